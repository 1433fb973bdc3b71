package app.ble.session;

import app.blelib.BleAdapterUtil;
import app.task.TaskFuture;
import promise.FailureHandler;

/**
 * Records the failure, then attaches a debug log listener for the session's VIN to capture BLE
 * library logs.
 */
public class ReportFailureHandler implements FailureHandler {

    public final CarCommander manager;
    public final TaskFuture  callback;

    public ReportFailureHandler( CarCommander manager, TaskFuture taskFuture ) {
        this.manager = manager;
        this.callback = taskFuture;
    }

    @Override
    public Object onFailure(Exception exception) throws Exception {
        callback.setError( exception );
        BleAdapterUtil.Holder.INSTANCE.attachLogListener(CarCommander.getSession(manager).vin, new DebugLogListener(this));
        return null;
    }
}
