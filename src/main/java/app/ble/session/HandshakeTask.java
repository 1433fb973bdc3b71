/*
 * Task that sends command 0x0c with a one-byte body over the connected link and blocks until the
 * exchange settles. On success, ResultForwarder resolves the caller's pendingCall. Errors are
 * swallowed by the two ignore handlers, and the chain ends in BooleanResultCallback, which holds
 * the TaskFuture that doWork waits on.
 */
package app.ble.session;

import app.task.Task;
import app.task.TaskFuture;
import promise.Promise;
import promise.timeout.TimeoutHandle;

public class HandshakeTask extends Task {
    public final BleConnector session;
    public final Promise pendingCall;

    public HandshakeTask(BleConnector session, Promise pendingCall) {
        this.session = session;
        this.pendingCall = pendingCall;
    }

    @Override
    public void doWork() throws Exception {

        TaskFuture taskFuture=new TaskFuture();
        TimeoutHandle request=new TimeoutHandle(session.handler);
        request.action = new ResponseTimeoutTask(this,request);
        Promise<byte[]> promise = ((BleAuthBase) session.connectedLink.session).sendCommand(0x0c,new byte[]{(byte) 0xB2},100L,request);

        promise
                .chain(new ResultForwarder(this),new IgnoreErrorHandler(this))
                .recover(new IgnoreFailureHandler( this))
                .done(new BooleanResultCallback(session, taskFuture));
        // The response promise must be stored before the timer fires, because ResponseTimeoutTask
        // rejects request.response when the timeout runs.
        request.response=promise;
        // Blocks until the handshake answered or failed.
        taskFuture.getValue();
    }
}
