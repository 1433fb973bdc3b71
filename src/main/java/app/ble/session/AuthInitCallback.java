/*
 * Receives the result of UAuth initialization, logs whether biometrics are available, and then
 * reports success to the waiting callback, whatever that result was.
 */
package app.ble.session;

import app.uauth.remote.BooleanCallback;
import promise.VoidCallback;

public class AuthInitCallback implements BooleanCallback {
    public final StartBleTask manager;
    public final VoidCallback callback;

    public AuthInitCallback(StartBleTask manager, VoidCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean initialized) {
        KppLogger.logInfo("KPP-AuthManager", "UAuth initialized, biometric=" + initialized);
        initialized.booleanValue();
        callback.onSuccess();
    }
}
