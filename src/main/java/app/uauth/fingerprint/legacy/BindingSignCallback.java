/*
 * Finishes binding by attaching the signing result to the BindingParameters built by
 * BindingKeyPreparer and reporting a BindingResult through that preparer's callback. Signing
 * errors pass their code and message through to the caller. Only FINGERPRINT_ERROR is also
 * forwarded to the state callback. A success with no signing result is reported as -65529.
 */
package app.uauth.fingerprint.legacy;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.BindingParameters;
import com.fennetix.uauth.model.BindingResult;

import app.keymaster.wrapper.result.OperationCallback;
import app.keymaster.wrapper.result.OperationResult;
import app.keymaster.wrapper.result.SignResult;
import app.common.log.Logger;

// Handles the result of signing the binding subject with the business key
public class BindingSignCallback implements OperationCallback {
    public final BindingKeyPreparer keyTask;
    public final BindingParameters parameters;

    @Override
    public void onComplete(OperationResult result) {
        SignResult r = (SignResult) result;
        if (r.errorCode != 0) {
            Logger.error("LegacySecureFingerprintAuthenticator", "sign with BizKey failed with " +
                r.errorCode);
            // Other signing error codes reach only the result callback, so the state callback sees
            // no error for them.
            if (r.errorCode == OperationResult.FINGERPRINT_ERROR) {
                keyTask.stateCallback.onFingerprintAuthenticationError(
                    OperationResult.FINGERPRINT_ERROR, r.errorMessage);
            }
            // In the fingerprint-error case, the state callback is notified before this result
            // callback.
            keyTask.callback.onResult(new BindingResult(r.errorCode, r.errorMessage));
        } else {
            if (r.signingResult == null) {
                Logger.error("LegacySecureFingerprintAuthenticator", "Failed to sign with BizKey");
                keyTask.callback.onResult(new BindingResult(-65529,
                    "Empty signing result"));
            } else {
                // The whole signing result is stored on the parameters created before signing, so
                // the business key and application key set earlier travel with it.
                parameters.setSignatureResult(r.signingResult);
                keyTask.callback.onResult(new BindingResult(parameters));
            }
        }
    }

    public BindingSignCallback(BindingKeyPreparer task, BindingParameters parameters) {
        this.keyTask = task;
        this.parameters = parameters;
    }
}
