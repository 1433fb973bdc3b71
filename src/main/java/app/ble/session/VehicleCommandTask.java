/*
 * Task that sends command 0xe3 over the connected link with a two-byte body made from the
 * session's step and sequence. It uses a timeout handle whose action is NoResponseTimeout, with
 * the value 100L. The response promise goes to CalibrationResponseHandler and errors go to
 * KppFailureHandler, both given this task and its CallbackById.
 */
package app.ble.session;

import app.kpp.ipc.CallbackById;
import app.task.Task;
import promise.Promise;
import promise.timeout.TimeoutHandle;

import java.nio.ByteBuffer;

public class VehicleCommandTask extends Task {
    public final BleConnector session;
    public final CallbackById      callback;

    public VehicleCommandTask(BleConnector session, CallbackById callback) {
        this.session = session;
        this.callback = callback;
    }
    @Override
    public void doWork() throws Exception {

        byte[] content = new byte[2];
        // Each value is narrowed to one byte, so a step of 300 would be sent as 44.
        ByteBuffer.wrap(content).put((byte) session.step)
                .put((byte) session.sequence);


        TimeoutHandle timeout = new TimeoutHandle(session.handler);
        timeout.action = new NoResponseTimeout(this, timeout);
        Promise responsePromise = ((BleAuthBase)session.connectedLink.session).sendCommand(0xe3,content,
                100L, timeout);
        // The response is stored after sending so that NoResponseTimeout can reach the promise
        // when it fires.
        timeout.response=responsePromise;
        responsePromise.chain(
                new CalibrationResponseHandler(this, responsePromise),
                new KppFailureHandler(this)
        );

    }
}
