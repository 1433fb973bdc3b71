/*
 * Casts each IAuthenticatorCallback result to Boolean and passes it to the wrapped
 * BooleanCallback, in the same way as BooleanAdapter.
 */
package app.uauth.remote;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;

public class BooleanResultAdapter implements IAuthenticatorCallback {
	public final BooleanCallback callback;

    public BooleanResultAdapter(RemoteAuthenticator owner, BooleanCallback callback) {
        super();
        this.callback = callback;
    }

    public void onResult(Object result) {
        this.callback.onResult(((Boolean)result));
    }
}
