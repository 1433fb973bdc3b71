/*
 * Implements the provider contract on CryptoKeyManager and CryptoKeyOperation. RSA-2048 signing
 * keys are stored under their names, and each auth key is generated with askKeyName in its final
 * generateKey argument. Every method opens its own manager or operation with
 * Core.serviceProviderId and disposes it in finally, so no state is kept between calls. Key
 * creation and export both pass a Base64 SHA-256 hash of the key name, so the two derivations must
 * stay identical. Failures are reported as false or null instead of being thrown, except for the
 * typed-data decoding in sign.
 */
package app.seamless;

import android.util.Base64;

import com.fennetix.common.Core;
import com.fennetix.common.utils.JsonUtils;
import com.fennetix.crypto.CryptoException;
import com.fennetix.crypto.CryptoKeyExportationParam;
import com.fennetix.crypto.CryptoKeyManager;
import com.fennetix.crypto.CryptoKeyOperation;
import com.fennetix.crypto.params.KeyType;
import com.fennetix.crypto.params.OperationPurpose;
import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.BindingParameters;
import com.fennetix.uauth.model.CryptoPubKeyModel;
import com.fennetix.uauth.model.ISignatureResult;

import java.security.MessageDigest;

import app.keymaster.util.ApduReader;
import app.common.log.Logger;
import app.uauth.remote.model.SignedPayload;

public class CryptoAuthKeyProvider implements AuthKeyProvider {
    @Override
    public boolean ensureAskKey() {
        CryptoKeyManager manager = null;
        try {
            manager = new CryptoKeyManager(Core.serviceProviderId);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset, and the hash must be computed the same
            // way in getAskPubKey.
            digest.update(askKeyName.getBytes());
            // Base64.DEFAULT appends a trailing newline, so the 32-byte digest becomes 44
            // characters plus a line break, and that exact string is the hash passed on.
            String keyHash = Base64.encodeToString(digest.digest(), Base64.DEFAULT);

            if (!manager.haskey(askKeyName)) {
                // The last argument is null here, whereas auth keys pass askKeyName in that
                // position.
                manager.generateKey(KeyType.RSA_PRIVATE, 2048, OperationPurpose.KEY_PURPOSE_SIGN, keyHash, null, askKeyName, null, null);
            }

        } catch (Exception e) {
            return false;
        } finally {
            if (manager != null) {
                manager.dispose();
                manager = null;
            }
        }
        return true;
    }

    @Override
    public boolean createAuthKey(String authKeyName) {
        CryptoKeyManager manager = null;
        try {
            manager = new CryptoKeyManager(Core.serviceProviderId);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(authKeyName.getBytes());
            String keyHash = Base64.encodeToString(digest.digest(), Base64.DEFAULT);

            if (!manager.haskey(authKeyName)) {
                // This is the same RSA-2048 signing key as the ask key, but with askKeyName in the
                // last argument. This method does not itself check that the ask key exists.
                manager.generateKey(KeyType.RSA_PRIVATE, 2048, OperationPurpose.KEY_PURPOSE_SIGN, keyHash, null, authKeyName, null, askKeyName);
            }

        } catch (Exception e) {
            return false;
        } finally {
            if (manager != null) {
                manager.dispose();
                manager = null;
            }
        }
        return true;
    }

    @Override
    public boolean removeAuthKey(String authKeyName, boolean isRemoveASKKeyWhenRemoveAuthKey) {
        CryptoKeyManager manager = null;
        try {
            manager = new CryptoKeyManager(Core.serviceProviderId);

            // The result of deleting the ask key is ignored; only the auth key deletion decides
            // the return value.
            if (isRemoveASKKeyWhenRemoveAuthKey) {
                manager.deleteKey(askKeyName);
            }
            // A non-zero status is treated as failure. Returning here still runs finally, which
            // disposes the manager.
            if (manager.deleteKey(authKeyName) != 0) {
                return false;
            }

        } catch (CryptoException e) {
            return false;
        } finally {
            if (manager != null) {
                manager.dispose();
                manager = null;
            }
        }
        return true;
    }

    @Override
    public boolean hasAuthKey(String name) {
        CryptoKeyManager keyManager = null;
        try {
            keyManager = new CryptoKeyManager(Core.serviceProviderId);
            // A CryptoException from construction or lookup falls through to the false below.
            return keyManager.haskey(name);
        } catch (CryptoException e) {
        } finally {
            if (keyManager != null) {
                keyManager.dispose();
            }
        }
        return false;
    }

    @Override
    public ISignatureResult sign(String authKeyName, boolean isTypedData, byte[] data) {
        // A name that ApduReader.isEmpty rejects returns null before any crypto object is created.
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("SeamlessCryptoImpl", "checking key valid: authkey name not correct");
            return null;
        }
        byte[] challenge = data;
        // Typed data is Base64 text of a JSON Subject, and its Base64 nonce, once decoded, becomes
        // the challenge. This decoding runs outside the try, so only a CryptoException from attest
        // is turned into null.
        if (isTypedData) {
            String dataString = new String(data);
            dataString = new String(Base64.decode(dataString, Base64.DEFAULT));
            BindingParameters.Subject subject = JsonUtils.gson.fromJson(dataString, BindingParameters.Subject.class);
            String nonce = subject.getNonce();
            challenge = Base64.decode(nonce, Base64.DEFAULT);
        }

        CryptoKeyOperation operation = null;
        try {
            operation = new CryptoKeyOperation(Core.serviceProviderId);
            // The attestation covers the challenge, which is the raw data or the decoded nonce,
            // while message below keeps the original undecoded data.
            byte[] signature = operation.attest(authKeyName, null, challenge);
            SignedPayload result = new SignedPayload(authKeyName);
            result.message = new String(data);
            result.signature = Base64.encodeToString(signature, Base64.DEFAULT);
            return result;
        } catch (CryptoException e) {
            Logger.error("SeamlessCryptoImpl", "sign with auth key failed " + e.getMessage());
            return null;
        } finally {
            if (operation != null) {
                operation.dispose();
                operation = null;
            }
        }
    }

    @Override
    public AttestablePubKeyModel getAskPubKey() {
        CryptoKeyManager manager = null;
        try {
            manager = new CryptoKeyManager(Core.serviceProviderId);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(askKeyName.getBytes());
            String keyHash = Base64.encodeToString(digest.digest(), Base64.DEFAULT);

            CryptoKeyExportationParam param = manager.exportKey(KeyType.RSA_PUBLIC, keyHash, askKeyName, null);
            return new CryptoPubKeyModel(askKeyName, AttestablePubKeyModel.KeyType.CRYPTO_ASK, param.getAuthKeyId(), param.getKeyData());

        } catch (Exception e) {
            return null;
        } finally {
            if (manager != null) {
                manager.dispose();
                manager = null;
            }
        }
    }

    @Override
    public AttestablePubKeyModel getAuthPubKey(String authKeyName) {
        CryptoKeyManager manager = null;
        try {
            manager = new CryptoKeyManager(Core.serviceProviderId);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(authKeyName.getBytes());
            String keyHash = Base64.encodeToString(digest.digest(), Base64.DEFAULT);

            if (!manager.haskey(authKeyName)) {
                manager.generateKey(KeyType.RSA_PRIVATE, 2048, OperationPurpose.KEY_PURPOSE_SIGN, keyHash, null, authKeyName, null, askKeyName);
            }

            CryptoKeyExportationParam param = manager.exportKey(KeyType.RSA_PUBLIC, keyHash, authKeyName, null);
            return new CryptoPubKeyModel(authKeyName, AttestablePubKeyModel.KeyType.CRYPTO_AUTHK, param.getAuthKeyId(), param.getKeyData());

        } catch (Exception e) {
            return null;
        } finally {
            if (manager != null) {
                manager.dispose();
                manager = null;
            }
        }
    }


}
