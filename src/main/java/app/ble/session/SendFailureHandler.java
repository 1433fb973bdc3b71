/*
 * Failure step of KeyBuildTask's send. It fails the TaskFuture, rejects the task's promise, and
 * reports the OTA failure to the listener. KPP errors are passed on as they are, while any other
 * error is wrapped with code 0xff and its message, so the listener always receives a KPPException.
 */
package app.ble.session;

import app.task.TaskFuture;
import promise.FailureHandler;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class SendFailureHandler implements FailureHandler {
    public final KeyBuildTask context;
    public final TaskFuture callback;

    public SendFailureHandler(KeyBuildTask context, TaskFuture taskFuture) {
        this.context =context;
        this.callback = taskFuture;
    }

    @Override
    public Object onFailure(Exception exception) throws Exception {
        callback.setError(exception);
        context.callback.rejectDirect( exception );
        if (exception instanceof KPPException) {
            context.listener.updateOtaFailure(((KPPException) exception));
        } else {
            context.listener.updateOtaFailure(new KPPException(0xff,exception.getMessage()));
        }
        return null;
    }
}
