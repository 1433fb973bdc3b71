/*
 * Receives the result of a signing request and completes a TaskFuture. The signature is handed
 * back in slot 0 of an array the caller supplies, so the caller reads it there once the future
 * completes.
 */
package app.card.sign;

import app.card.util.HexCodec;
import app.kpp.ipc.NfcSignCallback;
import app.task.TaskFuture;

import android.util.Log;

import com.fennetix.kppnfc.applet.KppApplet;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class SignCallback extends NfcSignCallback.Stub {
    public final TaskFuture resultCallback;
    public final byte[][] signatures;

    public SignCallback(KppApplet kppApplet, byte[][] signatures, TaskFuture future) {
        this.signatures = signatures;
        this.resultCallback = future;
    }

    @Override // app.kpp.ipc.NfcSignCallback.Stub
    public void onSignSuccess(byte[] signature) {
        Log.e(KppApplet.TAG, "sign success: " + HexCodec.toHex(signature));
        // Stored before setValue so the value is in place when a waiter wakes. The array needs at
        // least one element.
        this.signatures[0] = signature;
        this.resultCallback.setValue(null);
    }

    @Override // app.kpp.ipc.NfcSignCallback.Stub
    public void onSignFailure(KPPException exception) {
        Log.e(KppApplet.TAG, "sign fail: " + exception.getMessage());
        // On failure the signatures array is left unchanged, and only the future carries the
        // error.
        this.resultCallback.setError(exception);
    }
}
