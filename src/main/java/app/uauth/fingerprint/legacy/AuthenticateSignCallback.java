/*
 * Turns the outcome of a fingerprint-authentication signing operation into an AuthenticateResult
 * for the caller. A nonzero error code sends code 101 to the result callback and the signer's own
 * code and message to the state callback. A success with no signing result sends -65529 to both.
 * On success, the signed message, signing parameters, signature, key name and public key model are
 * copied into the AuthenticateParameters instance passed at construction, and that same instance
 * is returned inside the result.
 */
package app.uauth.fingerprint.legacy;

import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AuthenticateParameters;
import com.fennetix.uauth.model.AuthenticateResult;

import app.keymaster.wrapper.result.OperationCallback;
import app.keymaster.wrapper.result.OperationResult;
import app.keymaster.wrapper.result.SignResult;
import app.common.log.Logger;

public class AuthenticateSignCallback implements OperationCallback {
    public final IAuthenticatorCallback callback;
    public final UAuthApi.IAuthenticatorStateCallback stateCallback;
    public final AuthenticateParameters authParameters;

    @Override
    public void onComplete(OperationResult result) {
        // The cast requires that the dispatcher complete this callback with a SignResult; any
        // other OperationResult subtype would throw ClassCastException here.
        SignResult r = (SignResult) result;
        if (r.errorCode != 0) {
            Logger.error("LegacySecureFingerprintAuthenticator", "sign with BizKey failed with " +
                r.errorCode);
            // The result callback gets the fixed code 101 rather than the signer's code; only the
            // state callback sees the original code and message, and it is told after the result
            // callback.
            callback.onResult(new AuthenticateResult(101));
            stateCallback.onFingerprintAuthenticationError(r.errorCode, r.errorMessage);
        } else {
            if (r.signingResult == null) {
                Logger.error("LegacySecureFingerprintAuthenticator", "Failed to sign with BizKey");
                callback.onResult(new AuthenticateResult(-65529,
                    "Empty signing result"));
                stateCallback.onFingerprintAuthenticationError(-65529, null);
            } else {
                authParameters.setData(r.signingResult.getMessage());
                authParameters.setSigningParameters(r.signingResult.getSigningParameters());
                // The signature stored for the caller comes from the signing result's extra data
                // field, not from a separate signature getter.
                authParameters.setSignature(r.signingResult.getExtraData());
                authParameters.setSigningKeyName(r.signingResult.getKeyName());
                authParameters.setAttestablePubKeyModel(r.signingResult.getPubKeyModel());
                callback.onResult(new AuthenticateResult(authParameters));
            }
        }
    }

    /**
     * The params instance is the object filled on success, so the caller's AuthenticateParameters
     * and the one inside the result are the same object.
     */
    public AuthenticateSignCallback(LegacyFingerprintAuthenticator caller,
        IAuthenticatorCallback callback,
        UAuthApi.IAuthenticatorStateCallback stateCallback,
        AuthenticateParameters params)
    {
        this.callback = callback;
        this.stateCallback = stateCallback;
        this.authParameters = params;
    }
}
