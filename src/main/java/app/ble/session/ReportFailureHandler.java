/*
 * Failure step for a CarOpSession request. It fails the TaskFuture with the error, then attaches a
 * DebugLogListener for the session's vehicleId to the shared BleManager, so later BLE library logs
 * appear as debug entries.
 */
package app.ble.session;

import app.blesdk.BleManager;
import app.task.TaskFuture;
import promise.FailureHandler;

public class ReportFailureHandler implements FailureHandler {

    public final CarOpSession manager;
    public final TaskFuture  callback;

    public ReportFailureHandler( CarOpSession manager, TaskFuture taskFuture ) {
        this.manager = manager;
        this.callback = taskFuture;
    }

    @Override
    public Object onFailure(Exception exception) throws Exception {
        callback.setError( exception );
        BleManager.Holder.INSTANCE.attachLogListener(manager.vehicleId, new DebugLogListener(this));
        return null;
    }
}
