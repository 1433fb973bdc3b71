/*
 * Wraps another IAuthenticatorCallback. Each result is cast to AuthenticateResult, UAuthApi.b() is
 * called, and only then is the same result object forwarded to the wrapped callback.
 */
package app.uauth.remote;

import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AuthenticateResult;

public final class AuthenticateResultCallback implements IAuthenticatorCallback {
    public final IAuthenticatorCallback callback;

    public AuthenticateResultCallback(IAuthenticatorCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // com.fennetix.uauth.authenticator.IAuthenticatorCallback
    public void onResult(Object result) {
        AuthenticateResult authenticateResult = (AuthenticateResult)result;
        // Placed ahead of the forward, so on every result this call happens before the wrapped
        // callback runs.
        UAuthApi.b();
        this.callback.onResult(authenticateResult);
    }
}
