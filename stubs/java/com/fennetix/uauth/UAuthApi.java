// Stand-in for the authenticator library's front (outside code that can't be had here; its own
// members are obfuscated, so the names the project calls are kept). It hands each authenticator
// type on to the project's classes: FINGERPRINT to KeymasterRouter and the fingerprint
// authenticator (app.uauth.fingerprint.legacy, made by BiometricEnrollTask), SEAMLESS to
// SeamlessManager, PASSWORD to PasswordAuthenticator with the project's password prompt contexts.
// One binding or authentication runs at a time (103 "busy" otherwise).
package com.fennetix.uauth;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Base64;

import com.fennetix.common.utils.JsonUtils;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.AuthenticateParameters;
import com.fennetix.uauth.model.AuthenticateResult;
import com.fennetix.uauth.model.BindingParameters;
import com.fennetix.uauth.model.BindingResult;
import com.fennetix.uauth.model.ISignatureResult;
import com.fennetix.uauth.model.PasswordChangeResult;
import com.fennetix.uauth.view.PayPassView;

import java.nio.charset.StandardCharsets;

import app.common.log.Logger;
import app.keymaster.attest.KeymasterRouter;
import app.seamless.SeamlessManager;
import app.soter.core.keymaster.sign.SignTask;
import app.uauth.fingerprint.legacy.FingerprintAuthenticator;
import app.uauth.remote.AuthenticateResultCallback;
import app.uauth.remote.BindingResultCallback;
import app.uauth.remote.BiometricEnrollTask;
import app.uauth.remote.NotSuccessCallback;
import app.uauth.remote.PayPassCallback;
import platform.keystore.AndroidKeyStoreProvider;

public class UAuthApi {
    public enum AuthenticatorType { PASSWORD, FINGERPRINT, SEAMLESS }

    public static final int BUSY = 103;
    public static final int WRONG_PASSWORD = 106;
    public static final int DIFFERENT_NEW_PASSWORDS = 108;
    public static final int CANCELED = -65525;
    public static final int NOT_SUPPORTED = -65526;
    public static final int NOT_BOUND = -65528;
    public static final int FAILED = -65529;

    /** What the fingerprint authenticator reports while it waits for a finger. */
    public interface IAuthenticatorStateCallback {
        void onFingerprintAuthenticationError(int code, String message);

        void onFingerprintAuthenticationHelp(int code, String message);

        void onFingerprintAuthenticationSucceed();

        /** Receives a password entry, or a code when there is none (1: the repeat didn't match). */
        interface PasswordContext {
            void a(int code);

            void a(String password);
        }
    }

    /**
     * The password pad: shows a PayPassView with a hint (on the main thread) and hands the entry to a
     * PasswordContext.
     */
    public static class a_2 {
        public final Context c_3;

        public a_2(Context context) {
            c_3 = context;
        }

        public void a(IAuthenticatorStateCallback.PasswordContext callback, String hint) {
            new Handler(Looper.getMainLooper()).post(() -> show(callback, hint));
        }

        void show(IAuthenticatorStateCallback.PasswordContext callback, String hint) {
            PayPassView view = new PayPassView(c_3);
            AlertDialog dialog = new AlertDialog.Builder(c_3).setTitle(hint).setView(view).create();
            PayPassCallback listener = new PayPassCallback(this, callback, dialog);
            view.listener = listener;
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, c_3.getString(android.R.string.cancel), (d, which) -> listener.onPayClose());
            dialog.setOnCancelListener(d -> listener.onPayClose());
            dialog.show();
        }
    }

    /** The fingerprint authenticator, made by BiometricEnrollTask once the keymaster is ready. */
    public static FingerprintAuthenticator d;
    /** Whether the fingerprint scenes are enrolled. */
    public static boolean b;
    public static boolean busy;
    /** The enrolled user, whose name the seamless and password keys carry. */
    public static String userName;
    public static Context appContext;

    static {
        AndroidKeyStoreProvider.install();
    }

    /** Ends an enrollment. */
    public static void a() {
        busy = false;
    }

    /** Ends a binding or an authentication. */
    public static void b() {
        busy = false;
    }

    static synchronized boolean begin() {
        if (busy) {
            return false;
        }
        busy = true;
        return true;
    }

    public static String keyName(AuthenticatorType type, int scene) {
        return "UAUTH_" + Process.myUid() + "_" + userName + "_" + type + "_" + scene;
    }

    /**
     * Prepares the seamless keys and the fingerprint keymaster for the user's scenes; reports
     * whether fingerprint scenes are ready.
     */
    public static void enroll(Context context, String user, int[] scenes, IAuthenticatorCallback<Boolean> callback) {
        if (!begin()) {
            callback.onResult(false);
            return;
        }
        appContext = context.getApplicationContext();
        AndroidKeyStoreProvider.install();  // again: a test sandbox of another configuration may have put its own
        if (user != null) {
            userName = user;
        }
        SeamlessManager.initialize(ready -> Logger.info("UAuthClientSDK.UAuthApi", "seamless ready: %s", ready));
        IAuthenticatorCallback<Boolean> next = supported -> {
            if (!supported) {
                a();
            }
            new NotSuccessCallback(callback).onResult(supported);
            new BiometricEnrollTask(context, callback, userName, scenes).onResult(supported);
        };
        if (KeymasterRouter.isReady()) {
            next.onResult(KeymasterRouter.supported);
        } else {
            KeymasterRouter.init(context, next);
        }
    }

    public static boolean isSupported(Context context, AuthenticatorType type, int scene) {
        switch (type) {
            case FINGERPRINT:
                return KeymasterRouter.isSupported() && new SignTask(context).isHardwareDetected();
            case SEAMLESS:
                return SeamlessManager.isInitialized() && SeamlessManager.impl != null;
            default:
                return true;
        }
    }

    /** Whether a key is bound for the type and scene. */
    public static boolean isEnabled(Context context, AuthenticatorType type, int scene) {
        switch (type) {
            case FINGERPRINT:
                return d != null && d.isSceneReady(scene);
            case SEAMLESS:
                return SeamlessManager.impl != null && SeamlessManager.impl.hasAuthKey(keyName(type, scene));
            default:
                return PasswordAuthenticator.isBound(context, keyName(type, scene));
        }
    }

    public static boolean removeAuthenticator(AuthenticatorType type, int scene) {
        switch (type) {
            case FINGERPRINT:
                String name = KeymasterRouter.isReady() ? app.keymaster.wrapper.manager.SoterManager.getInstance().sceneMap().get(scene) : null;
                return name != null && KeymasterRouter.delegate.removeAuthKey(name, false).errorCode == 0;
            case SEAMLESS:
                return SeamlessManager.impl != null && SeamlessManager.impl.removeAuthKey(keyName(type, scene), false);
            default:
                return PasswordAuthenticator.remove(appContext, keyName(type, scene));
        }
    }

    /**
     * Makes a new key for the scene and returns it with the key that attests it and its signature
     * over a fresh binding subject.
     */
    public static void bind(Context context, String user, String data, int scene, AuthenticatorType type,
                            IAuthenticatorCallback<BindingResult> callback) {
        if (!begin()) {
            callback.onResult(new BindingResult(BUSY, "authenticate is busy"));
            return;
        }
        IAuthenticatorCallback<BindingResult> done = new BindingResultCallback(callback);
        BindingParameters.Subject subject = new BindingParameters.Subject(user, data, scene, type);
        String typedSubject = Base64.encodeToString(JsonUtils.gson.toJson(subject).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        switch (type) {
            case FINGERPRINT:
                if (d == null) {
                    done.onResult(new BindingResult(NOT_SUPPORTED, "fingerprint not enrolled"));
                } else {
                    d.bindFingerprint(user, data, scene, done, new FingerprintStateLog());
                }
                break;
            case SEAMLESS:
                if (SeamlessManager.impl == null) {
                    done.onResult(new BindingResult(NOT_SUPPORTED, "seamless not supported"));
                    break;
                }
                String alias = keyName(type, scene);
                SeamlessManager.impl.removeAuthKey(alias, false);
                SeamlessManager.impl.ensureAskKey();
                SeamlessManager.impl.createAuthKey(alias);
                AttestablePubKeyModel key = SeamlessManager.createAuthKey(alias);
                ISignatureResult signature = SeamlessManager.sign(alias, true, typedSubject.getBytes(StandardCharsets.UTF_8));
                done.onResult(binding(key, SeamlessManager.impl.getAskPubKey(), signature));
                break;
            default:
                new PasswordAuthenticator(context, keyName(type, scene)).bind(typedSubject, done);
        }
    }

    public static BindingResult binding(AttestablePubKeyModel key, AttestablePubKeyModel applicationKey, ISignatureResult signature) {
        if (key == null || applicationKey == null || signature == null) {
            return new BindingResult(FAILED, "key generation or signing failed");
        }
        BindingParameters parameters = new BindingParameters();
        parameters.setBusinessKey(key);
        parameters.setApplicationKey(applicationKey);
        parameters.setSignatureResult(signature);
        return new BindingResult(parameters);
    }

    /** Signs data with the scene's bound key, once the user passed the type's check. */
    public static void authenticate(Context context, String data, int scene, AuthenticatorType type,
                                    IAuthenticatorCallback<AuthenticateResult> callback) {
        if (!begin()) {
            callback.onResult(new AuthenticateResult(BUSY, "authenticate is busy"));
            return;
        }
        IAuthenticatorCallback<AuthenticateResult> done = new AuthenticateResultCallback(callback);
        switch (type) {
            case FINGERPRINT:
                if (d == null) {
                    done.onResult(new AuthenticateResult(NOT_SUPPORTED, "fingerprint not enrolled"));
                } else {
                    d.authenticate(data, scene, done, new FingerprintStateLog());
                }
                break;
            case SEAMLESS:
                String alias = keyName(type, scene);
                if (!isEnabled(context, type, scene)) {
                    done.onResult(new AuthenticateResult(NOT_BOUND, "no key bound for " + alias));
                } else {
                    done.onResult(authentication(SeamlessManager.sign(alias, false, data.getBytes(StandardCharsets.UTF_8)),
                            SeamlessManager.impl.getAuthPubKey(alias)));
                }
                break;
            default:
                new PasswordAuthenticator(context, keyName(type, scene)).authenticate(data, done);
        }
    }

    /** The authentication of a signature; key stands for a signature that names no key model. */
    public static AuthenticateResult authentication(ISignatureResult signature, AttestablePubKeyModel key) {
        if (signature == null) {
            return new AuthenticateResult(FAILED, "signing failed");
        }
        AuthenticateParameters parameters = new AuthenticateParameters();
        parameters.setData(signature.getMessage());
        parameters.setSigningParameters(signature.getSigningParameters());
        parameters.setSignature(signature.getExtraData());
        parameters.setSigningKeyName(signature.getKeyName());
        parameters.setAttestablePubKeyModel(signature.getPubKeyModel() != null ? signature.getPubKeyModel() : key);
        return new AuthenticateResult(parameters);
    }

    public static void changePassword(Context context, int scene, IAuthenticatorCallback<PasswordChangeResult> callback) {
        if (!begin()) {
            callback.onResult(new PasswordChangeResult(BUSY, "authenticate is busy"));
            return;
        }
        new PasswordAuthenticator(context, keyName(AuthenticatorType.PASSWORD, scene)).changePassword(result -> {
            b();
            callback.onResult(result);
        });
    }

    /** The state callback of a fingerprint operation: logged. */
    public static class FingerprintStateLog implements IAuthenticatorStateCallback {
        @Override
        public void onFingerprintAuthenticationError(int code, String message) {
            Logger.error("UAuthClientSDK.UAuthApi", "fingerprint error %d: %s", code, message);
        }

        @Override
        public void onFingerprintAuthenticationHelp(int code, String message) {
            Logger.info("UAuthClientSDK.UAuthApi", "fingerprint help %d: %s", code, message);
        }

        @Override
        public void onFingerprintAuthenticationSucceed() {
            Logger.info("UAuthClientSDK.UAuthApi", "fingerprint succeeded");
        }
    }
}
