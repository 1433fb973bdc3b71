/*
 * Handles one calibration reply from the vehicle. It reads three header bytes, reports the step's
 * success or failure to the task callback, and advances the session's step counter. Once the
 * counter passes stepCount, it starts fetching the calibration data.
 */
package app.ble.session;

import promise.Promise;
import promise.SuccessHandler;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.nio.ByteBuffer;

public class CalibrationResponseHandler implements SuccessHandler {
    public final VehicleCommandTask context;
    public final Promise promise;

    public CalibrationResponseHandler(VehicleCommandTask vehicleCommandTask, Promise promise) {
        this.context = vehicleCommandTask;
        this.promise = promise;
    }

    @Override
    public Object onSuccess(Object o) throws Exception {
        byte[] data = (byte[]) o;
        ByteBuffer buffer = ByteBuffer.wrap(data);
        byte command = buffer.get();
        byte type = buffer.get();
        // The bytes are read in order: command, type, result. A reply shorter than three bytes
        // throws BufferUnderflowException.
        byte result = buffer.get();
        // command 13 answered with result 0 means this calibration step succeeded
        if (command == 13 && result == 0) {
            context.callback.onSuccess(context.session.sequence);
            // Example with stepCount 3: replies for sequence 1, 2 and 3 only increment the
            // counter. The successful reply for sequence 4 resets the counter to 1 and starts the
            // data fetch, with CalibrationDataHandler and CalibrationFailureHandler attached.
            if (context.session.sequence > context.session.stepCount) {
                context.session.sequence = 1;
                context.session.fetchCalibrationData()
                    .chain(new CalibrationDataHandler(this), new CalibrationFailureHandler(this));
            } else {
                context.session.sequence++;
            }
        } else {
            // Any other command, or a nonzero result, fails the whole calibration with code 255.
            context.callback.onFailure(new KPPException(255, "Calibration failed :result" + result));
        }
        return null;
    }
}
