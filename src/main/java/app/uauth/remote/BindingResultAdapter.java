/*
 * Converts a BindingResult from IAuthenticatorCallback into a ResultCallback call. The serialized
 * parameters go through only for error code 0; any other code passes null data together with the
 * error message.
 */
package app.uauth.remote;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.BindingResult;

public class BindingResultAdapter implements IAuthenticatorCallback {
    public final ResultCallback callback;

    public BindingResultAdapter(RemoteAuthenticator owner, ResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // com.fennetix.uauth.authenticator.IAuthenticatorCallback
    public void onResult(Object result) {
        // The cast assumes a BindingResult; any other type throws ClassCastException.
        BindingResult bindingResult = ((BindingResult)result);
        if(bindingResult.getErrorCode() == 0) {
            this.callback.onResult(bindingResult.getErrorCode(), bindingResult.getSerializedParameters(), bindingResult.getErrorMsg());
        }
        else {
            this.callback.onResult(bindingResult.getErrorCode(), null, bindingResult.getErrorMsg());
        }
    }
}
