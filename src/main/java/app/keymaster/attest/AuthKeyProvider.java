package app.keymaster.attest;

import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.ISignatureResult;

import app.soter.core.keymaster.model.AuthSigner;
import app.soter.core.keymaster.model.KeyResult;

/**
 * One keymaster implementation (a KeymasterRouter slot): auth keys by name, and the application key
 * that attests them where the implementation needs one.
 */
public interface AuthKeyProvider {
    boolean isSoterSupported();

    /**
     * Names are those start registers, "UAUTH_" plus the uid, request name, "_FINGERPRINT_" and
     * scene id.
     */
    KeyResult generateAuthKey(String authKeyName);

    boolean isKeyValid(String authKeyName, boolean autoDelIfNotValid);

    boolean hasAuthKey(String authKeyName);

    KeyResult removeAuthKey(String authKeyName, boolean removeAppKey);

    /**
     * TaskDispatcher treats null as no auth key and reports code 3.
     */
    AuthSigner createSigner(String authKeyName);

    /** Turns the signer's output into the result sent to the verifier; null on failure. */
    ISignatureResult finishSignature(AuthSigner signer);

    AttestablePubKeyModel getAttestedKeyModel(String authKeyName);

    boolean hasAppKey();

    /** Makes the application key. */
    KeyResult generateRsaKey();

    /** The application key's model. */
    AttestablePubKeyModel exportPublicKey();

    /** Removes the application key. */
    KeyResult deleteKey();
}
