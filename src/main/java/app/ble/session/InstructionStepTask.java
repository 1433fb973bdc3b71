package app.ble.session;

import app.task.DelayedTask;

/**
 * Delayed task that refreshes the session once its delay has passed.
 */
public class InstructionStepTask extends DelayedTask {
    public final CarOpSession manager4;

    public InstructionStepTask(CarOpSession mgr4, long delayTime) {
        super(delayTime);
        this.manager4 = mgr4;
    }

    @Override
    public void doWork() throws Exception {
        this.manager4.refreshSession();
    }
}
