/*
 * Reacts to a Boolean result. On true it builds a LegacyFingerprintAuthenticator for the stored
 * context, stores it in UAuthApi.d and starts biometric enrollment for the stored user name and
 * types, with EnrollResultCallback reporting back to this task's callback. On false nothing is
 * started and the callback is not called.
 */
package app.uauth.remote;

import app.uauth.fingerprint.legacy.LegacyFingerprintAuthenticator;
import app.common.log.Logger;

import android.content.Context;

import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.UAuthException;

public final class BiometricEnrollTask implements IAuthenticatorCallback {
    public final Context context;
    public final IAuthenticatorCallback callback;
    public final String userName;
    public final int[] types;

    public BiometricEnrollTask(Context context, IAuthenticatorCallback callback, String userName, int[] types) {
        super();
        this.context = context;
        this.callback = callback;
        this.userName = userName;
        this.types = types;
    }

    @Override  // com.fennetix.uauth.authenticator.IAuthenticatorCallback
    public void onResult(Object result) {
        if(((Boolean)result).booleanValue()) {
            try {
                UAuthApi.d = new LegacyFingerprintAuthenticator(this.context);
            }
            catch(UAuthException e) {
                // If construction throws UAuthException, the error is logged, UAuthApi.a() is
                // called and the callback gets false, so enrollment never starts.
                Logger.error("UAuthClientSDK.UAuthApi", "Failed to build biometric Authenticator with ", e.getMessage());
                UAuthApi.a();
                this.callback.onResult(Boolean.valueOf(false));
                return;
            }

            UAuthApi.d.startBiometric(this.userName, this.types, new EnrollResultCallback(this));
        }
    }
}
