package app.keymaster.wrapper.signer;

import android.os.CancellationSignal;

/**
 * One fingerprint signature in progress; cancel ends its prompt.
 */
public class SoterSigner {
    /**
     * One signal per signer. Once canceled it stays canceled, so each signature needs a new
     * signer.
     */
    public final CancellationSignal cancellationSignal = new CancellationSignal();

    public void cancel() {
        cancellationSignal.cancel();
    }
}
