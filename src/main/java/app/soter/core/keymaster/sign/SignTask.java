/*
 * Wraps the system FingerprintManager: it reports whether a sensor exists and has enrolled
 * fingers, and starts a prompt that unlocks a Signature held in a SignatureHandle.
 */
package app.soter.core.keymaster.sign;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import app.soter.core.auth.callback.AsyncCallbacks;

/**
 * The fingerprint sensor: whether it is there and has fingers enrolled, and the prompt that unlocks
 * a signature.
 */
public class SignTask {
    /** The signature a fingerprint prompt unlocks. */
    public static class SignatureHandle {
        public final Signature signature;

        public SignatureHandle(Signature signature) {
            this.signature = signature;
        }
    }

    public final FingerprintManager manager;

    public SignTask(Context context) {
        // Can be null when the system offers no fingerprint service, which is why the checks below
        // test it.
        manager = context.getSystemService(FingerprintManager.class);
    }

    public boolean isHardwareDetected() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolled() {
        // Calls isHardwareDetected first, so hasEnrolledFingerprints is reached only when manager
        // is non-null.
        return isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public void authenticate(SignatureHandle handle, int flags, CancellationSignal cancellationSignal,
                             AsyncCallbacks.SignCallback callback, Handler handler) {
        // Passes the Signature as the CryptoObject, so a successful prompt unlocks that Signature
        // for use. Results arrive at callback on the given handler.
        manager.authenticate(new FingerprintManager.CryptoObject(handle.signature), cancellationSignal, flags, callback, handler);
    }
}
