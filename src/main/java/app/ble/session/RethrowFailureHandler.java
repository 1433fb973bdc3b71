/*
 * Failure step that records the error in the TaskFuture and then rethrows it, so the promise chain
 * stays rejected.
 */
package app.ble.session;

import app.task.TaskFuture;
import promise.FailureHandler;

public class RethrowFailureHandler implements FailureHandler<byte[]> {

    public final TaskFuture callback;

    public RethrowFailureHandler(CarOpSession carCommander,TaskFuture taskFuture) {
        this.callback = taskFuture;
    }

    @Override
    public byte[] onFailure(Exception exception) throws Exception {
        callback.setError(exception);
        throw exception;
    }
}
