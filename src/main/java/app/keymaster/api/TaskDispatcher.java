/*
 * start and submit share SoterManager's scene map. start fills it with an auth key name for each
 * scene and makes sure the keymaster has an application key; submit later looks a scene up there
 * to get a signer. Each path reports through callback.onComplete, with 0 for success or an error
 * code and a message.
 */
package app.keymaster.api;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Process;

import com.fennetix.uauth.model.ISignatureResult;

import java.nio.charset.StandardCharsets;

import app.keymaster.attest.KeymasterRouter;
import app.keymaster.wrapper.manager.SoterManager;
import app.keymaster.wrapper.result.InitResult;
import app.keymaster.wrapper.result.OperationCallback;
import app.keymaster.wrapper.result.OperationResult;
import app.keymaster.wrapper.result.SignResult;
import app.keymaster.wrapper.task.BiometricRequest;
import app.keymaster.wrapper.task.TaskManager;
import app.keymaster.wrapper.task.TaskRequest;
import app.soter.core.auth.callback.AsyncCallbacks;
import app.soter.core.keymaster.model.AuthSigner;
import app.soter.core.keymaster.model.KeyResult;
import app.soter.core.keymaster.sign.SignTask;

/**
 * Starts the fingerprint keymaster work: registering scenes, and signing a subject once the user's
 * finger unlocks the scene's auth key.
 */
public final class TaskDispatcher {
    private TaskDispatcher() {
    }

    /**
     * Null and whitespace-only text both count as blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Registers an auth key name for each scene of the request (per user) and makes the application
     * key when the keymaster needs one.
     */
    public static void start(Context context, OperationCallback callback, BiometricRequest request) {
        // This also fails while the router has not yet picked a provider.
        if (!KeymasterRouter.isSupported()) {
            callback.onComplete(new InitResult(2, "keymaster not supported"));
            return;
        }
        SoterManager manager = SoterManager.getInstance();
        for (int id : request.ids) {
            // Names depend on the app uid, e.g. uid 10123, name pay and id 1 give
            // UAUTH_10123_pay_FINGERPRINT_1; an id that is already present is overwritten.
            manager.sceneMap().put(id, "UAUTH_" + Process.myUid() + "_" + request.name + "_FINGERPRINT_" + id);
        }
        // The application key is made only when the keymaster lacks one; if that fails,
        // initialized stays false but the scene names remain in the map.
        if (!KeymasterRouter.isAuthReady()) {
            KeyResult appKey = KeymasterRouter.generateAppKey();
            if (appKey.errorCode != 0) {
                callback.onComplete(new InitResult(appKey.errorCode, appKey.errorMessage));
                return;
            }
        }
        manager.initialized = true;
        callback.onComplete(new InitResult(0, null));
    }

    /**
     * Asks for the finger, then signs the subject with the scene's auth key.
     */
    public static void submit(OperationCallback callback, TaskRequest request) {
        String name = SoterManager.getInstance().sceneMap().get(request.sceneId);
        if (isBlank(name)) {
            callback.onComplete(new SignResult(OperationResult.NO_SCENE, "scene not registered: " + request.sceneId));
            return;
        }
        // Null when the router is not ready or the delegate gives no signer; both cases end with
        // code 3.
        AuthSigner signer = KeymasterRouter.isReady() ? KeymasterRouter.delegate.createSigner(name) : null;
        if (signer == null) {
            callback.onComplete(new SignResult(3, "no auth key for " + name));
            return;
        }
        // The request's signer is kept on TaskManager, and its cancellationSignal goes to
        // signAsync, so cancelling that signal ends the fingerprint wait.
        TaskManager.getInstance().signer = request.signer;
        signer.signAsync(new SignTask(request.context), request.signer.cancellationSignal, new AsyncCallbacks.SignCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                try {
                    // The subject is signed as its UTF-8 bytes only after the finger unlocks the
                    // key; a null signature or any exception becomes code 5.
                    signer.update(request.subject.getBytes(StandardCharsets.UTF_8));
                    ISignatureResult signature = KeymasterRouter.delegate.finishSignature(signer);
                    callback.onComplete(signature != null ? new SignResult(signature) : new SignResult(5, "signing failed"));
                } catch (Exception e) {
                    callback.onComplete(new SignResult(5, e.toString()));
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence message) {
                // System and user cancels both map to CANCELED; every other error code becomes
                // FINGERPRINT_ERROR with the system message.
                boolean canceled = errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED;
                callback.onComplete(new SignResult(canceled ? OperationResult.CANCELED : OperationResult.FINGERPRINT_ERROR, String.valueOf(message)));
            }
        });
    }
}
