package app.ble.session;

import app.storage.local.prefs.ApduReader;
import app.task.TaskFuture;
import promise.FailureHandler;

/**
 * Records the error on the task future and rethrows it, so the chain stays rejected.
 */
public class DisconnectHandler implements FailureHandler {
    public final SendInstructionTask owner;

    public final TaskFuture callback;

    public DisconnectHandler(SendInstructionTask task, TaskFuture future) {
        owner = task;
        this.callback = future;
    }

    @Override
    public Object onFailure(Exception e) throws Exception {
        String log = "Active or accidental disconnect";
        // The log entry is written only when no BLE device is connected; the error is always
        // passed on.
        if (ApduReader.getDeviceAddress() == null) {
            BleConnectionManager.getService(owner.sessionManager).logger.logErrorMessage(BleConnectionManager.TAG, log + ",return");
        }

        callback.setError(e);
        throw e;
    }
}
