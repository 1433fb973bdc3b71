/*
 * A promise step that ignores the previous value and passes on the authenticator type reported by
 * the owner's service.
 */
package app.ble.session;

import promise.SuccessHandler;

public class ReadyStep implements SuccessHandler {
    public final SkProbeFailureHandler owner;

    public ReadyStep(SkProbeFailureHandler owner) {
        this.owner = owner;
    }

    @Override
    public Object onSuccess(Object o) throws Exception {
        return owner.opManager.service.getAuthenticatorType();
    }
}
