/*
 * Failure step of VehicleCommandTask's chain that reports the error to the task's CallbackById.
 */
package app.ble.session;

import promise.FailureHandler;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class KppFailureHandler implements FailureHandler {
    public final VehicleCommandTask task;

    public KppFailureHandler(VehicleCommandTask task) {
        this.task=task;
    }

    @Override
    public Object onFailure(Exception exception) throws Exception {
        if (exception instanceof KPPException) {
            task.callback.onFailure((KPPException) exception);
        } else {
            // Any other error is wrapped with code 0xff and the text of its cause, which reads
            // "null" when there is no cause.
            task.callback.onFailure(new KPPException(0xff,""+exception.getCause()));
        }
        return null;
    }
}
