package app.uauth.remote.model;

import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.ISignatureResult;

/**
 * A message with its Base64 signature, made by a key of the crypto service; the verifier gets the
 * public key from the binding.
 */
public class SignedPayload implements ISignatureResult {
    /**
     * keyName is fixed at construction. message and signature stay null until they are assigned.
     */
    public final String keyName;
    public String message;
    public String signature;

    public SignedPayload(String keyName) {
        this.keyName = keyName;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getExtraData() {
        // The Base64 signature travels as the extra data.
        return signature;
    }

    @Override
    public SignatureType getSignatureType() {
        // Always PLAIN, with neither a public key model nor signing parameters attached.
        return SignatureType.PLAIN;
    }

    @Override
    public AttestablePubKeyModel getPubKeyModel() {
        return null;
    }

    @Override
    public String getKeyName() {
        return keyName;
    }

    @Override
    public ISigningParameters getSigningParameters() {
        return null;
    }
}
