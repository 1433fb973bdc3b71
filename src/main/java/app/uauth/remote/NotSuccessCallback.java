/*
 * Filters Boolean results so that only false reaches the wrapped callback. True is dropped without
 * any call, so the wrapped callback hears only of failures.
 */
package app.uauth.remote;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;

public final class NotSuccessCallback implements IAuthenticatorCallback {
    public final IAuthenticatorCallback callback;

    public NotSuccessCallback(IAuthenticatorCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // com.fennetix.uauth.authenticator.IAuthenticatorCallback
    public void onResult(Object result) {
        Boolean success = (Boolean)result;
        if(!success.booleanValue()) {
            this.callback.onResult(success);
        }
    }
}
