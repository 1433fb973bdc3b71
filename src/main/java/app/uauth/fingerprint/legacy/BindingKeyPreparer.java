/*
 * Resumes fingerprint binding after the auth-key preparation task reports back. On success it
 * Base64-encodes a UTF-8 JSON subject made of account id, account name, scene and the fingerprint
 * type. It fills a BindingParameters with the prepared business key and the router's application
 * key, then submits a signing request through TaskDispatcher. BindingSignCallback handles the
 * signing outcome and reports through this object's public callback fields. A preparation error
 * code goes straight to the result callback without touching the state callback.
 */
package app.uauth.fingerprint.legacy;

import android.content.Context;
import android.util.Base64;

import com.fennetix.common.utils.JsonUtils;
import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.BindingParameters;
import com.fennetix.uauth.model.BindingResult;

import java.nio.charset.StandardCharsets;

import app.keymaster.api.TaskDispatcher;
import app.keymaster.attest.KeymasterRouter;
import app.keymaster.wrapper.result.OperationCallback;
import app.keymaster.wrapper.result.OperationResult;
import app.keymaster.wrapper.result.PrepareResult;
import app.keymaster.wrapper.task.TaskRequest;
import app.common.log.Logger;

// Continues binding once the auth key has been prepared
public class BindingKeyPreparer implements OperationCallback {
    /**
     * Needed as the enclosing instance for StateCallbackWrapper, which is a non-static inner class
     * of LegacyFingerprintAuthenticator.
     */
    public final LegacyFingerprintAuthenticator owner;
    /**
     * Public so that BindingSignCallback can deliver the final BindingResult through it after
     * signing.
     */
    public final IAuthenticatorCallback callback;
    public final String accountId;
    public final String accountName;
    public final Integer sceneId;
    public final Context context;
    public final SigningContext signerHolder;
    /**
     * Also read by BindingSignCallback, which forwards fingerprint errors from the signing step to
     * it.
     */
    public final UAuthApi.IAuthenticatorStateCallback stateCallback;

    @Override
    public void onComplete(OperationResult result) {
        PrepareResult r = (PrepareResult) result;
        // A failed preparation ends the flow here with the preparer's own error code; no signing
        // request is submitted.
        if (r.errorCode != 0) {
            Logger.error("LegacySecureFingerprintAuthenticator", r.errorMessage);
            callback.onResult(new BindingResult(r.errorCode));
        } else {
            // Generate binding parameters
            BindingParameters.Subject subject = new BindingParameters.Subject(
                accountId, accountName, sceneId, UAuthApi.AuthenticatorType.FINGERPRINT);
            BindingParameters bindingParameters = new BindingParameters();
            // Android's Base64.DEFAULT wraps output into lines, so a long subject string contains
            // line breaks and a trailing newline; the authentication flow encodes its subject the
            // same way.
            final String subjectJson = Base64.encodeToString(
                JsonUtils.gson.toJson(
                    subject, BindingParameters.Subject.class).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            if (subjectJson == null) {
                Logger.error("LegacySecureFingerprintAuthenticator", "build binding Subject failed");
                callback.onResult(new BindingResult(-65531,
                    "Failed to convert binding subject into json"));
                return;
            }

            // Attach business key information into binding parameters
            bindingParameters.setBusinessKey(r.businessKey);

            // Assign the application key to the parameters
            AttestablePubKeyModel appKeyModel = KeymasterRouter.appKeyModel();
            // A NullPointerException raised while assigning the application key becomes a -65529
            // result, and the flow stops before any signing request is made; the state callback is
            // not notified.
            try {
                bindingParameters.setApplicationKey(appKeyModel);
            } catch (NullPointerException e) {
                Logger.error("LegacySecureFingerprintAuthenticator", "Unexpected null application Key");
                callback.onResult(new BindingResult(-65529,
                    "Invalid Application Key"));
                return;
            }

            TaskRequest request = new TaskRequest();
            request.context = context;
            request.sceneId = sceneId;
            request.subject = subjectJson;
            // The signer is read from the holder when the request is built, so this is the
            // SoterSigner that prepareAuthKey placed in the SigningContext.
            request.signer = signerHolder.signer;
            // The qualified owner.new form is required because StateCallbackWrapper needs an
            // enclosing authenticator instance.
            request.stateListener = owner.new StateCallbackWrapper(stateCallback);

            // Passing this preparer lets the sign callback reach callback and stateCallback
            // through its keyTask field, while bindingParameters receives the signature.
            TaskDispatcher.submit(
                new BindingSignCallback(BindingKeyPreparer.this, bindingParameters),
                request
            );
        }
    }

    /**
     * The caller argument becomes owner and scene becomes sceneId; every value is kept unchanged
     * for the signing step.
     */
    public BindingKeyPreparer(LegacyFingerprintAuthenticator caller,
        IAuthenticatorCallback callback,
        String accountId,
        String accountName,
        Integer scene,
        Context context,
        SigningContext signerHolder,
        UAuthApi.IAuthenticatorStateCallback stateCallback)
    {
        this.owner = caller;
        this.callback = callback;
        this.accountId = accountId;
        this.accountName = accountName;
        this.sceneId = scene;
        this.context = context;
        this.signerHolder = signerHolder;
        this.stateCallback = stateCallback;
    }
}
