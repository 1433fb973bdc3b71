/*
 * A promise step run after the secure session is built; it reports success to the SkEndStep's
 * callback and yields null.
 */
package app.ble.session;

import promise.SuccessHandler;

public class SecureSessionStep implements SuccessHandler {
    public final SkEndStep next;

    public SecureSessionStep(SkEndStep next) {
        this.next = next;
    }

    @Override
    public Object onSuccess(Object value) throws Exception {
        next.callback.buildSecureSessionSuccess();
        return null;
    }
}
