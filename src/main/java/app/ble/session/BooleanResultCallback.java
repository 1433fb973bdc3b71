/*
 * Bridges a promise VoidCallback into a TaskFuture. Success stores true and failure stores false,
 * and the exception is dropped. A thread waiting on the future therefore gets only a Boolean.
 */
package app.ble.session;

import app.task.TaskFuture;
import promise.VoidCallback;

public class BooleanResultCallback implements VoidCallback {

    public final TaskFuture future;

    public BooleanResultCallback(BleConnector bleConnector, TaskFuture taskFuture) {
        this.future = taskFuture;
    }

    @Override
    public void onFailure(Exception e) {
        this.future.setValue(Boolean.valueOf(false));
    }

    @Override
    public void onSuccess() {
        this.future.setValue(Boolean.valueOf(true));
    }
}
