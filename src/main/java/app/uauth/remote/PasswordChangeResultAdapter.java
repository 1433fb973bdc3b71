/*
 * Turns a PasswordChangeResult into a ResultCallback call carrying its error code and message. The
 * data argument is null whatever the code.
 */
package app.uauth.remote;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.PasswordChangeResult;

public class PasswordChangeResultAdapter implements IAuthenticatorCallback {
    public final ResultCallback callback;

    public PasswordChangeResultAdapter(RemoteAuthenticator owner, ResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // com.fennetix.uauth.authenticator.IAuthenticatorCallback
    public void onResult(Object result) {
        PasswordChangeResult changeResult = ((PasswordChangeResult)result);
        this.callback.onResult(changeResult.getErrorCode(), null, changeResult.getErrorMsg());
    }
}
