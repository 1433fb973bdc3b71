package app.ble.session;

import promise.SuccessHandler;

/**
 * Replaces the previous result with the current authenticator type for the next step.
 */
public class ReadyStep implements SuccessHandler {
    public final SkSessionHolder owner;

    public ReadyStep(SkSessionHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object onSuccess(Object o) throws Exception {
        return owner.opManager.getAuthenticatorType();
    }
}
