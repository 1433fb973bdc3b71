/*
 * Finishes a BiometricEnrollTask. A true result sets UAuthApi.b, UAuthApi.a() is then called for
 * true and false alike, and the Boolean is forwarded to the task's callback.
 */
package app.uauth.remote;

import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;

public class EnrollResultCallback implements IAuthenticatorCallback {
    public final BiometricEnrollTask owner;

    public EnrollResultCallback(BiometricEnrollTask owner) {
        super();
        this.owner = owner;
    }

    @Override  // com.fennetix.uauth.authenticator.IAuthenticatorCallback
    public void onResult(Object result) {
        Boolean success = (Boolean)result;
        if(success.booleanValue()) {
            UAuthApi.b = true;
        }

        UAuthApi.a();
        this.owner.callback.onResult(success);
    }
}
