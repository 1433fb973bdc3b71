/*
 * Bridges IAuthenticatorCallback to BooleanCallback by casting each result to Boolean and handing
 * it on unchanged; a non-Boolean result throws ClassCastException.
 */
package app.uauth.remote;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;

public class BooleanAdapter implements IAuthenticatorCallback {
	public final BooleanCallback callback;
	
	public BooleanAdapter(RemoteAuthenticator owner, BooleanCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // com.fennetix.uauth.authenticator.IAuthenticatorCallback
    public void onResult(Object result) {
        this.callback.onResult(((Boolean)result));
    }
}
