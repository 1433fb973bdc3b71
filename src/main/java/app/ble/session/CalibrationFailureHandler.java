/*
 * Failure step for the calibration-data fetch. It reports the error to the calibration task's
 * callback.
 */
package app.ble.session;

import promise.FailureHandler;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class CalibrationFailureHandler implements FailureHandler {
    public final CalibrationResponseHandler step;

    public CalibrationFailureHandler(CalibrationResponseHandler step) {
        this.step = step;
    }

    @Override
    public Object onFailure(Exception e) throws Exception {
        // A KPPException is passed on unchanged. Any other exception is replaced by code 255 with
        // a fixed message, so the callback always receives a KPPException.
        if (e instanceof KPPException) {
            step.context.callback.onFailure((KPPException) e);
        } else {
            step.context.callback.onFailure(new KPPException(255, "Get calibration data failure"));
        }

        return null;
    }
}
