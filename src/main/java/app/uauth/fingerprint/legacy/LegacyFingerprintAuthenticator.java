/*
 * Implements the fingerprint operations on top of keymaster task machinery. Only a weak reference
 * to the Android Context is kept, and the public operations that read it fail early, with false or
 * -65531, once it has been cleared. Initialisation goes through TaskDispatcher.start and
 * InitResultCallback. Binding runs a PrepareAuthKeyTask whose completion goes to
 * BindingKeyPreparer and then BindingSignCallback. Authentication submits a signing request
 * answered by AuthenticateSignCallback. Key checks read SoterManager's scene-to-key-name map and
 * ask KeymasterRouter to verify the key. Binding can switch KeymasterRouter's shared current
 * implementation and retry once.
 */
package app.uauth.fingerprint.legacy;

import android.content.Context;
import android.util.Base64;

import com.fennetix.common.utils.JsonUtils;
import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AuthenticateParameters;
import com.fennetix.uauth.model.AuthenticateResult;
import com.fennetix.uauth.model.BindingResult;
import com.fennetix.uauth.model.PasswordChangeResult;
import com.fennetix.uauth.model.UAuthException;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import app.keymaster.api.TaskDispatcher;
import app.keymaster.attest.HardwareChecker;
import app.keymaster.attest.Keymaster3Impl;
import app.keymaster.attest.KeymasterLegacyImpl;
import app.keymaster.attest.KeymasterRouter;
import app.keymaster.attest.SoterEnvChecker;
import app.keymaster.attest.TrustedExecChecker;
import app.keymaster.wrapper.manager.SoterManager;
import app.keymaster.wrapper.result.PrepareResult;
import app.keymaster.wrapper.signer.SoterSigner;
import app.keymaster.wrapper.signer.SoterStateListener;
import app.keymaster.wrapper.task.BiometricRequest;
import app.keymaster.wrapper.task.PrepareAuthKeyTask;
import app.keymaster.wrapper.task.SoterTask;
import app.keymaster.wrapper.task.TaskManager;
import app.keymaster.wrapper.task.TaskRequest;
import app.soter.core.keymaster.sign.SignTask;
import app.common.log.Logger;

public class LegacyFingerprintAuthenticator implements FingerprintAuthenticator {

    /**
     * Non-static, so each instance is tied to an authenticator; it adapts the UAuth state callback
     * to the SoterStateListener type that task requests carry.
     */
    public class StateCallbackWrapper implements SoterStateListener {
        public UAuthApi.IAuthenticatorStateCallback stateCallback;

        public StateCallbackWrapper(UAuthApi.IAuthenticatorStateCallback callback) {
            stateCallback = callback;
        }
    }

    /**
     * Weak so the authenticator does not keep the Context alive; set once in the constructor.
     */
    public WeakReference<Context> contextRef;

    @Override
    public void release() {
        // Stops the TaskManager singleton, the same one prepareAuthKey adds preparation tasks to.
        TaskManager.getInstance().stop();
    }

    @Override
    public void startBiometric(String name, int[] sceneIds,
        IAuthenticatorCallback<Boolean> callback)
    {
        Context ctx = contextRef.get();
        if (ctx == null) {
            Logger.error("LegacySecureFingerprintAuthenticator", "Reference to context is not valid");
            callback.onResult(false);
            return;
        }

        // Existing tasks are stopped and SoterManager is initialised before the new start;
        // initBiometric skips both steps.
        TaskManager.getInstance().stop();
        SoterManager.getInstance().init();

        BiometricRequest request = new BiometricRequest();
        // Both branches set the same ids; name is assigned only when non-null, otherwise the
        // request's name is left as constructed.
        if (name == null) {
            request.ids = sceneIds;
        } else {
            request.ids = sceneIds;
            request.name = name;
        }

        TaskDispatcher.start(ctx, new InitResultCallback(this, callback), request);
    }

    public final void prepareAuthKey(Context ctx, String accountId, String accountName,
        Integer scene, IAuthenticatorCallback<BindingResult> cb,
        UAuthApi.IAuthenticatorStateCallback statusCallback)
    {
        // Each call creates a fresh signer and holder, so a retried preparation signs with its own
        // SoterSigner.
        SigningContext signingContext = new SigningContext(new SoterSigner());
        BindingKeyPreparer task = new BindingKeyPreparer(this, cb, accountId,
            accountName, scene, ctx, signingContext, statusCallback);

        Logger.info("Soter.SoterWrapperApi", "soter: starting prepare auth key: %d", scene);
        // The auth key result reaches BindingKeyPreparer through the completion listener. A failed
        // add is logged and reported to the callback.
        SoterTask genTask = new PrepareAuthKeyTask(scene, false, true);
        // The preparer is attached before the task is handed to the manager, so the task already
        // carries its listener when added.
        genTask.onCompletionListener = task;

        // When add fails, -65529 goes to cb, the preparer never runs and the state callback is not
        // told.
        if (!TaskManager.getInstance().add(genTask, new PrepareResult())) {
            Logger.warn("Soter.SoterWrapperApi", "soter: add prepareAuthKey task failed.");
            cb.onResult(new BindingResult(-65529, "add prepareAuthKey task failed."));
        }
    }

    @Override
    public void authenticate(String accountId, Integer scene,
        IAuthenticatorCallback<AuthenticateResult> callback,
        UAuthApi.IAuthenticatorStateCallback stateCallback)
    {
        SoterSigner soterSigner = new SoterSigner();
        AuthenticateParameters authParameters = new AuthenticateParameters();

        Context ctx = contextRef.get();
        if (ctx == null) {
            // Logged at debug level here, while startBiometric and initBiometric log the same
            // condition as an error.
            Logger.debug("LegacySecureFingerprintAuthenticator", "Reference to context is not valid");
            callback.onResult(new AuthenticateResult(-65531,
                "Reference to context is not valid"));
            stateCallback.onFingerprintAuthenticationError(
                -65531, null);
            return;
        }

        // SignTask is used here only to check that the system has an enrolled fingerprint.
        SignTask signTask = new SignTask(ctx);
        if (!signTask.hasEnrolled()) {
            Logger.debug("LegacySecureFingerprintAuthenticator",
                "user has not enrolled any fingerprint in system.");
            // The result callback gets -65529 while the state callback gets 104 with the message.
            callback.onResult(new AuthenticateResult(-65529,
                "user has not enrolled any fingerprint in system."));
            stateCallback.onFingerprintAuthenticationError(
                104,
                "user has not enrolled any fingerprint in system.");
        } else {
            final AuthenticateParameters.Subject
                subject = new AuthenticateParameters.Subject(accountId, scene);
            // Encoded the same way as the binding subject: Base64 of the UTF-8 JSON of account id
            // and scene.
            final String subjectJson = Base64.encodeToString(
                JsonUtils.gson.toJson(
                    subject, AuthenticateParameters.Subject.class)
                    .getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

            TaskRequest request = new TaskRequest();
            request.context = ctx;
            request.sceneId = scene;
            request.subject = subjectJson;
            request.signer = soterSigner;
            request.stateListener = new StateCallbackWrapper(stateCallback);

            TaskDispatcher.submit(
                new AuthenticateSignCallback(this, callback, stateCallback, authParameters),
                request
            );
        }
    }

    /**
     * Checks whether the auth key registered for the scene can be retrieved without error.
     *
     * @param scene the scene id of the key to be checked
     */
    @Override
    public boolean isKeyValid(Integer scene) {
        // Starts false, so an uninitialised manager or a scene without a key name yields false
        // without verification.
        boolean result = false;
        boolean isInitialized = SoterManager.getInstance().isInitialized();
        String authKeyName = SoterManager.getInstance().sceneMap().get(scene);
        // Example: initialised, scene 7 mapped to a non-blank name, so the result is
        // KeymasterRouter.verify for that name. Unlike isSceneReady, hasKey is not checked first.
        if (isInitialized && !TaskDispatcher.isBlank(authKeyName)) {
            result = KeymasterRouter.verify(authKeyName, false);
        } else if (!isInitialized) {
            Logger.debug("Soter.SoterWrapperApi", "soter: not initialized yet");
        } else {
            Logger.debug("Soter.SoterWrapperApi", "soter: scene not registered in init. please make sure");
        }
        return result;
    }

    /**
     * Prepares an auth key for the scene and reports the binding result. When key preparation
     * fails with a keymaster error, the next enabled keymaster implementation is selected and
     * the preparation is retried once.
     */
    @Override
    public void bindFingerprint(String accountId,
        String accountName,
        Integer scene,
        IAuthenticatorCallback<BindingResult> callback,
        UAuthApi.IAuthenticatorStateCallback stateCallback)
    {
        Context ctx = contextRef.get();
        if (ctx == null) {
            Logger.debug("LegacySecureFingerprintAuthenticator", "Reference to context is not valid");
            callback.onResult(new BindingResult(-65531,
                "Reference to context is not valid"));
            stateCallback.onFingerprintAuthenticationError(
                -65531, null
            );
            return;
        }

        SignTask signTask = new SignTask(ctx);
        if (!signTask.hasEnrolled()) {
            Logger.debug("LegacySecureFingerprintAuthenticator",
                "user has not enrolled any fingerprint in system.");
            callback.onResult(new BindingResult(-65529,
                "user has not enrolled any fingerprint in system."));
            stateCallback.onFingerprintAuthenticationError(
                104,
                "user has not enrolled any fingerprint in system.");
        } else {
            // Help code 1024 is sent before the first preparation; 1025 marks the retry.
            stateCallback.onFingerprintAuthenticationHelp(
                1024, null
            );
            // Only error codes 4, 5 and 22 start a fallback; any other code, including success,
            // goes straight to the callback below.
            prepareAuthKey(ctx, accountId, accountName, scene, result -> {
                if(result.getErrorCode() == 4 ||
                    result.getErrorCode() == 5 ||
                    result.getErrorCode() == 22) {
                    // currentIndex is shared static router state, and the search below changes it
                    // for every later caller.
                    int current = KeymasterRouter.currentIndex;
                    int next = -1;
                    // Move on to the next enabled keymaster implementation
                    if(current >= 1 && current < 5) {
                        do {
                            // The pre-increment advances the shared index even past disabled
                            // entries, and a missing entry reads as disabled. Example: current 2,
                            // index 3 disabled and index 4 enabled gives Keymaster3Impl with next
                            // set to 4.
                            if(KeymasterRouter.enabledImpls.get(++KeymasterRouter.currentIndex, false)) {
                                switch (KeymasterRouter.currentIndex) {
                                    case 1:
                                        KeymasterRouter.setCurrent(new HardwareChecker());
                                        break;
                                    case 2:
                                        KeymasterRouter.setCurrent(new TrustedExecChecker());
                                        break;
                                    case 3:
                                        KeymasterRouter.setCurrent(new SoterEnvChecker());
                                        break;
                                    case 4:
                                        KeymasterRouter.setCurrent(new Keymaster3Impl());
                                        break;
                                    case 5:
                                        KeymasterRouter.setCurrent(new KeymasterLegacyImpl());
                                        break;
                                    // Reached for an index above 5; it clears the router and sets
                                    // the index to -1, so next becomes -1 and no retry happens.
                                    default:
                                        KeymasterRouter.setCurrent(null);
                                        KeymasterRouter.currentIndex = -1;
                                        break;
                                }
                                next = KeymasterRouter.currentIndex;
                                break;
                            }
                        } while (KeymasterRouter.currentIndex < KeymasterRouter.enabledImpls.size());
                    }
                    // Retries exactly once; the second attempt's lambda does not fall back again,
                    // and it reports success or error to the state callback, which the first
                    // attempt never does.
                    if (next >= 0) {
                        stateCallback.onFingerprintAuthenticationHelp(
                                1025,
                                null);
                        prepareAuthKey(ctx, accountId, accountName, scene, r -> {
                            if(r.getErrorCode() == 0) {
                                stateCallback.onFingerprintAuthenticationSucceed();
                            } else {
                                stateCallback.onFingerprintAuthenticationError(
                                        r.getErrorCode(), null
                                );
                            }
                            callback.onResult(r);
                        }, stateCallback);
                        // Returning prevents the first, failed result from also reaching the
                        // callback.
                        return;
                    }
                }

                callback.onResult(result);
            }, stateCallback);
        }
    }

    @Override
    public void initBiometric(String name, int[] sceneIds,
        IAuthenticatorCallback<Boolean> callback)
    {
        Context ctx = contextRef.get();
        if (ctx == null) {
            Logger.error("LegacySecureFingerprintAuthenticator", "Reference to context is not valid");
            callback.onResult(false);
            return;
        }

        // Same request setup as startBiometric, but running tasks are not stopped and SoterManager
        // is not re-initialised first.
        BiometricRequest request = new BiometricRequest();
        if (name == null) {
            request.ids = sceneIds;
        } else {
            request.ids = sceneIds;
            request.name = name;
        }

        TaskDispatcher.start(ctx, new InitResultCallback(this, callback), request);
    }

    public LegacyFingerprintAuthenticator(Context context) {
        // Construction fails with UAuthException unless the router is ready, so every instance was
        // created while KeymasterRouter reported ready.
        if (!KeymasterRouter.isReady()) {
            throw new UAuthException(-65529,
                "Failed to construct authenticator");
        }
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void changePassword(Integer scene,
        IAuthenticatorCallback<PasswordChangeResult> callback,
        UAuthApi.IAuthenticatorStateCallback stateCallback)
    {
        // Always answers -65526 without touching the state callback.
        callback.onResult(new PasswordChangeResult(-65526,
            "Fingerprint doesn't support to change password!"));
    }

    @Override
    public boolean isSceneReady(Integer sceneId) {
        // intValue() means a null sceneId throws NullPointerException; the "" default makes an
        // unregistered scene read as blank.
        String keyName = SoterManager.getInstance().sceneMap().get(sceneId.intValue(), "");
        if (TaskDispatcher.isBlank(keyName)) {
            Logger.error("LegacySecureFingerprintAuthenticator", "Bad scene");
            return false;
        }

        // Short-circuit: verify runs only when the router already has a key under that name.
        return KeymasterRouter.hasKey(keyName) && KeymasterRouter.verify(keyName, false);
    }


}
