/*
 * Success step that casts the resolved value to a byte array, passes it to the session's
 * handleReply, and resolves to null.
 */
package app.ble.session;

import promise.SuccessHandler;

public class ReplyHandler implements SuccessHandler {
    public final CarOpSession deviceManager;

    public ReplyHandler(CarOpSession deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public Object onSuccess(Object o) throws Exception {
        // A resolved value that is not a byte array makes this cast throw ClassCastException.
        byte[] data = (byte[]) o;
        deviceManager.handleReply(data);

        return null;
    }
}
