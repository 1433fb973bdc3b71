package app.soter.core.auth.callback;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Callbacks of the asynchronous keymaster operations.
 */
public final class AsyncCallbacks {
    /**
     * Only a holder of callback types, never instantiated.
     */
    private AsyncCallbacks() {
    }

    /** What the fingerprint prompt of a signature reports. */
    public abstract static class SignCallback extends FingerprintManager.AuthenticationCallback {
    }
}
