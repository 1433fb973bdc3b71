/*
 * Success step in HandshakeTask's chain that resolves the caller's pendingCall with the response
 * bytes and then returns null.
 */
package app.ble.session;

import promise.SuccessHandler;

public class ResultForwarder implements SuccessHandler {

    public final HandshakeTask task;

    public ResultForwarder(HandshakeTask task) {
        this.task = task;
    }

    @Override
    public Object onSuccess(Object value) throws Exception {
        byte[] result = (byte[]) value;
        task.pendingCall.resolveDirect(result);
        return null;
    }
}
