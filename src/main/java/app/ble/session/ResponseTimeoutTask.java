/*
 * Timeout action for HandshakeTask. It cancels the pending command 0x0c on the link session, then
 * rejects the stored response promise with code 7014001 and the text "No response".
 */
package app.ble.session;

import promise.timeout.TimeoutHandle;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class ResponseTimeoutTask implements Runnable {
    public final HandshakeTask task;
    public final TimeoutHandle request;

    public ResponseTimeoutTask(HandshakeTask task, TimeoutHandle request) {
        this.task=task;
        this.request=request;
    }

    @Override
    public void run() {
        ((BleAuthBase)task.session.connectedLink.session).cancelCommand(0x0c);
        request.response.rejectDirect(new KPPException(7014001, "No response"));
    }
}
