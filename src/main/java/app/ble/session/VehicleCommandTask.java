package app.ble.session;

import app.kpp.ipc.CallbackById;
import app.task.Task;
import promise.Promise;
import promise.timeout.TimeoutHandle;

import java.nio.ByteBuffer;

/**
 * Sends command 0xe3 carrying the session's current step and sequence, and routes the response or
 * failure to the callback.
 */
public class VehicleCommandTask extends Task {
    public final BleConnector session;
    public final CallbackById      callback;

    public VehicleCommandTask(BleConnector session, CallbackById callback) {
        this.session = session;
        this.callback = callback;
    }
    @Override
    public void doWork() throws Exception {

        // The payload is two bytes, step then sequence, each cut down to its low 8 bits by the
        // byte cast.
        byte[] content = new byte[2];
        ByteBuffer.wrap(content).put((byte) BleConnector.getStep(session))
                .put((byte) BleConnector.getSequence(session));


        TimeoutHandle timeout = new TimeoutHandle(BleConnector.getHandler(session));
        VehicleCommandTask context = this;
        timeout.timeoutAction = new NoResponseTimeout(context, timeout);
        Promise responsePromise = ((BleAuthBase)BleConnector.getConnectedLink(session).protocol).sendCommand(0xe3,content,
                100L, timeout);
        // The promise is stored on the timeout handle after sending so that NoResponseTimeout can
        // reject it.
        timeout.response=responsePromise;
        responsePromise.chain(
                new CalibrationResponseHandler(context, responsePromise),
                new KppFailureHandler(context)
        );

    }
}
