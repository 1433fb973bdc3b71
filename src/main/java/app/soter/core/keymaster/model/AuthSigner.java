package app.soter.core.keymaster.model;

import android.os.CancellationSignal;

import java.security.SignatureException;

import app.soter.core.auth.callback.AsyncCallbacks;
import app.soter.core.keymaster.sign.SignTask;

/**
 * A signature with an auth key that needs the user: signAsync unlocks it through the fingerprint
 * prompt, update feeds the data, getSignedBytes returns 4-byte length, data, signature.
 */
public interface AuthSigner {
    /**
     * update and getSignedBytes need the key that this prompt unlocks through the callback.
     */
    void signAsync(SignTask task, CancellationSignal cancellationSignal, AsyncCallbacks.SignCallback callback);

    void update(byte[] data) throws SignatureException;

    /**
     * Layout is a 4-byte length, then the data, then the signature.
     */
    byte[] getSignedBytes() throws SignatureException;

    String getKeyName();
}
