/*
 * Converts the completion of a biometric initialisation into a boolean for the caller: true when
 * the error code is zero, otherwise false after logging. Both startBiometric and initBiometric use
 * it.
 */
package app.uauth.fingerprint.legacy;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;

import app.keymaster.wrapper.result.InitResult;
import app.keymaster.wrapper.result.OperationCallback;
import app.keymaster.wrapper.result.OperationResult;
import app.common.log.Logger;

public class InitResultCallback implements OperationCallback {
    public final IAuthenticatorCallback callback;

    @Override
    public void onComplete(OperationResult result) {

        // Assumes the dispatcher completes initialisation with an InitResult; another subtype
        // would throw ClassCastException.
        InitResult r = (InitResult) result;

        if (r.errorCode != 0) {
            Logger.error("LegacySecureFingerprintAuthenticator", "init biometric failed");
            // The error code and message are dropped; the caller learns only that initialisation
            // failed.
            callback.onResult(false);
        } else {
            callback.onResult(true);
        }
    }

    public InitResultCallback(LegacyFingerprintAuthenticator caller, IAuthenticatorCallback callback) {
        this.callback = callback;
    }
}
