/*
 * Wraps another IAuthenticatorCallback for binding results. Each result is cast to BindingResult,
 * UAuthApi.b() is called, and the same object is then forwarded unchanged.
 */
package app.uauth.remote;

import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.BindingResult;

public final class BindingResultCallback implements IAuthenticatorCallback {
    public final IAuthenticatorCallback callback;

    public BindingResultCallback(IAuthenticatorCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // com.fennetix.uauth.authenticator.IAuthenticatorCallback
    public void onResult(Object result) {
        BindingResult bindingResult = (BindingResult)result;
        // Kept ahead of the forward, so this call always precedes the wrapped callback.
        UAuthApi.b();
        this.callback.onResult(bindingResult);
    }
}
