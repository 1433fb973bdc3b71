/*
 * Runs when the vehicle answers the calibration write. It hands the answer to the task's waiting
 * TaskFuture, then resets the service's session if logged in, or stops BLE events if not.
 */
package app.ble.session;

import app.task.TaskFuture;
import promise.SuccessHandler;

/**
 * The vehicle took the calibration: the link goes on as one without calibration does.
 */
public class CalibrateSuccessCallback implements SuccessHandler {
    public final CalibrateTask owner;
    public final TaskFuture callback;

    public CalibrateSuccessCallback(CalibrateTask owner, TaskFuture callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Object onSuccess(Object answer) throws Exception {
        // Set before the service calls, so the waiting task has the answer even if those calls
        // throw.
        callback.setValue(answer);
        if (owner.connector.service.isLoggedIn()) {
            owner.connector.service.resetSession();
        } else {
            owner.connector.service.stopBleEvents();
        }
        return null;
    }
}
