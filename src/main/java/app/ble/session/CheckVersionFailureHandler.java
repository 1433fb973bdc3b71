/*
 * Failure step of KeyBuildTask's vehicle-version check. It fails the waiting TaskFuture, rejects
 * the task's own promise and logs the message. It then tells the OTA listener about a fixed
 * KPPException with code 7014001 and the text "Send failed", whatever the original error was.
 */
package app.ble.session;

import app.common.util.text.LogStrings;

import app.task.TaskFuture;
import promise.FailureHandler;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class CheckVersionFailureHandler implements FailureHandler {
    public final KeyBuildTask context;
    public final TaskFuture callback;

    public CheckVersionFailureHandler(KeyBuildTask context, TaskFuture taskFuture) {
        this.context =context;
        this.callback = taskFuture;
    }

    @Override
    public Object onFailure(Exception exception) throws Exception {
        callback.setError( exception );
        context.callback.rejectDirect( exception );
        context.manager.service.logger.logErrorMessage(BleConnector.TAG, LogStrings.builder( "Check vehicle version failed" ).append(exception.getMessage()).toString());
        context.listener.updateOtaFailure(new KPPException(7014001, "Send failed"));
        return null;
    }
}
