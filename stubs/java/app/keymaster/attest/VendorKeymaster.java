// Stand-in for the vendor keymasters of KeymasterRouter's slots 1 to 3 (device-specific secure
// hardware this host doesn't have): each reports itself unsupported, so the router never picks it
// and none of its operations runs.
package app.keymaster.attest;

import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.ISignatureResult;

import app.soter.core.keymaster.model.AuthSigner;
import app.soter.core.keymaster.model.KeyResult;

public abstract class VendorKeymaster implements AuthKeyProvider {
    @Override
    public boolean isSoterSupported() {
        return false;
    }

    @Override
    public KeyResult generateAuthKey(String authKeyName) {
        return new KeyResult(2);
    }

    @Override
    public boolean isKeyValid(String authKeyName, boolean autoDelIfNotValid) {
        return false;
    }

    @Override
    public boolean hasAuthKey(String authKeyName) {
        return false;
    }

    @Override
    public KeyResult removeAuthKey(String authKeyName, boolean removeAppKey) {
        return new KeyResult(2);
    }

    @Override
    public AuthSigner createSigner(String authKeyName) {
        return null;
    }

    @Override
    public ISignatureResult finishSignature(AuthSigner signer) {
        return null;
    }

    @Override
    public AttestablePubKeyModel getAttestedKeyModel(String authKeyName) {
        return null;
    }

    @Override
    public boolean hasAppKey() {
        return false;
    }

    @Override
    public KeyResult generateRsaKey() {
        return new KeyResult(2);
    }

    @Override
    public AttestablePubKeyModel exportPublicKey() {
        return null;
    }

    @Override
    public KeyResult deleteKey() {
        return new KeyResult(2);
    }
}
