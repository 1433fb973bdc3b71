/*
 * Success step for the Sk begin request: it casts the reply to bytes and hands it to the session's
 * onSkBeginResponse.
 */
package app.ble.session;

import promise.SuccessHandler;

public class HandshakeResultHandler implements SuccessHandler {
    public final SkBeginTask parent;

    public HandshakeResultHandler(SkBeginTask task) {
        this.parent = task;
    }

    @Override
    public Object onSuccess(Object obj) throws Exception {
        parent.manager.onSkBeginResponse((byte[]) obj);
        return null;
    }
}
