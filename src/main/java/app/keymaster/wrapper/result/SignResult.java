package app.keymaster.wrapper.result;

import com.fennetix.uauth.model.ISignatureResult;

/**
 * Outcome of a fingerprint signature: on success, what the keymaster made of it.
 */
public class SignResult extends OperationResult {
    public final ISignatureResult signingResult;

    /**
     * Failure form: signingResult stays null.
     */
    public SignResult(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
        signingResult = null;
    }

    /**
     * Success form, always with code 0 and no message.
     */
    public SignResult(ISignatureResult signingResult) {
        super(0, null);
        this.signingResult = signingResult;
    }
}
