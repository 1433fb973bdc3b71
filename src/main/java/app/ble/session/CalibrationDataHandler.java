/*
 * Final success step of calibration. It stores the fetched bytes as the session's custom
 * calibration, then reports overall completion to the task's callback.
 */
package app.ble.session;

import promise.SuccessHandler;

public class CalibrationDataHandler implements SuccessHandler {
    public final CalibrationResponseHandler step;

    public CalibrationDataHandler(CalibrationResponseHandler step) {
        this.step = step;
    }

    @Override
    public Object onSuccess(Object o) throws Exception {
        byte[] data = (byte[]) o;
        step.context.session.saveCustomCalibration(data);

        // Completion is reported only after the data has been saved.
        step.context.callback.onAllSuccess();

        return null;
    }
}
