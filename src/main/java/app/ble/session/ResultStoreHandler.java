/*
 * Success step that hands the response bytes to CarOpSession.storeResult, then completes the
 * TaskFuture with them. The bytes are returned unchanged for later steps, and they are stored
 * before the future is completed.
 */
package app.ble.session;

import app.task.TaskFuture;
import promise.SuccessHandler;

public class ResultStoreHandler implements SuccessHandler {
    public final CarOpSession manager;
    public final TaskFuture callback;

    public ResultStoreHandler(CarOpSession carCommander, TaskFuture taskFuture) {
        this.manager = carCommander;
        this.callback = taskFuture;
    }

    @Override
    public Object onSuccess(Object value) throws Exception {
        byte[] result = (byte[]) value;
        manager.storeResult( result );
        callback.setValue( result );
        return result;
    }
}
