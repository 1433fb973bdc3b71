/*
 * Delayed task whose only work is a refreshSession call on the CarOpSession; the delay is handed
 * to DelayedTask unchanged.
 */
package app.ble.session;

import app.task.DelayedTask;

public class InstructionStepTask extends DelayedTask {
    public final CarOpSession manager;

    public InstructionStepTask(CarOpSession manager, long delayTime) {
        super(delayTime);
        this.manager = manager;
    }

    @Override
    public void doWork() throws Exception {
        this.manager.refreshSession();
    }
}
