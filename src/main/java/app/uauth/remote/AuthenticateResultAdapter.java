/*
 * Adapts an AuthenticateResult from IAuthenticatorCallback into the three-argument ResultCallback
 * form. The error code and message are passed either way, and the serialized parameters only when
 * the code is 0.
 */
package app.uauth.remote;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AuthenticateResult;

public class AuthenticateResultAdapter implements IAuthenticatorCallback {
    public final ResultCallback callback;
    
    public AuthenticateResultAdapter(final RemoteAuthenticator owner, final ResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // com.fennetix.uauth.authenticator.IAuthenticatorCallback
    public void onResult(final Object result) {
        // Any other result type fails here with ClassCastException before the wrapped callback
        // runs.
        final AuthenticateResult authenticateResult = (AuthenticateResult)result;
        if (authenticateResult.getErrorCode() == 0) {
            this.callback.onResult(authenticateResult.getErrorCode(), authenticateResult.getSerializedParameters(), authenticateResult.getErrorMsg());
        } else {
            this.callback.onResult(authenticateResult.getErrorCode(), null, authenticateResult.getErrorMsg());
        }
    }
}
