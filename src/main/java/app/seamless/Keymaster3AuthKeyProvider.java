/*
 * Implements the provider contract on AndroidKeyStore. Each auth key is an RSA-2048 key pair
 * stored under its alias with an attestation challenge, and its certificate chain forms the
 * exported public key model. This backend has no ask key, so ensureAskKey always succeeds and
 * getAskPubKey returns a stub model. isKeymaster3Supported gates creation, removal and export,
 * accepting the device only if a probe key's attestation root matches judgementDigest. Signing
 * goes through initSignature, which loads the private key entry from the keystore afresh on each
 * call.
 */
package app.seamless;

import app.keymaster.attest.Keymaster3Impl;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.fennetix.common.utils.JsonUtils;
import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.BindingParameters;
import com.fennetix.uauth.model.ISignatureResult;
import com.fennetix.uauth.model.Keymaster3PubKeyModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

import app.common.util.text.LogStrings;
import app.keymaster.util.ApduReader;
import app.common.log.Logger;

public class Keymaster3AuthKeyProvider implements AuthKeyProvider {

    /**
     * This fixed attestation challenge is set on every auth key. It is encoded as UTF-8 so the
     * bytes do not depend on the platform charset.
     */
    public static byte[] challengeBytes = "uauth-magic-challenge".getBytes(StandardCharsets.UTF_8);
    /**
     * A 32-byte value; isKeymaster3Supported compares its Base64.DEFAULT form with the fingerprint
     * of the probe key's root certificate.
     */
    public static byte[] judgementDigest = new byte[]{-63, -104, 74, 62, -12, 92, 30, 42, -111, -123, 81, -34, 16, 96, 60, -122, -9, 5, 27, 34, 73, -60, -119, 28, -82, 50, 48, -22, -67, 12, -105, -43};

    @Override
    public boolean ensureAskKey() {
        // No ask key is kept in AndroidKeyStore, so there is nothing to prepare.
        return true;
    }

    @Override
    public boolean createAuthKey(String authKeyName) {
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("SeamlessKeymaster3Impl", "auth key name is null or nil. abort.");
            return false;
        }

        // Requires the attestation probe to pass and API level O or later; either failure is
        // logged and reported as false.
        if (!isKeymaster3Supported() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.error("SeamlessKeymaster3Impl", "not support seamless");
            return false;
        }

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore is loaded with null parameters, as it takes no input stream.
            keyStore.load(null);

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            try {
                // The alias is the auth key name. Unlike the crypto provider, this method makes no
                // existence check before generating.
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(authKeyName, KeyProperties.PURPOSE_SIGN);
                // The key is RSA 2048 with public exponent F4 (65537). It signs only with SHA-256
                // and PKCS#1 v1.5 padding, needs no user authentication, and takes challengeBytes
                // as its attestation challenge.
                builder.setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4));
                builder.setDigests(KeyProperties.DIGEST_SHA256).setUserAuthenticationRequired(false).setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1).setAttestationChallenge(challengeBytes);
                AlgorithmParameterSpec algorithmParameterSpec = builder.build();

                keyPairGenerator.initialize(algorithmParameterSpec);
                long now = System.nanoTime();

                // Only generation is timed, because now is taken after initialize; the logged
                // value is ApduReader.elapsedMillis from that start.
                keyPairGenerator.generateKeyPair();
                Logger.info("SeamlessKeymaster3Impl", "generate successfully, cost: %d ms", ApduReader.elapsedMillis(now));

                return true;
            } catch (Exception e) {
                Logger.error("SeamlessKeymaster3Impl", "cause exception. maybe reflection exception: " + e.toString());
                return false;
            }

        } catch (Exception e) {
            Logger.error("SeamlessKeymaster3Impl", LogStrings.withMessage(e, LogStrings.builder("generate auth key failed: ")));
            return false;
        }
    }

    @Override
    public boolean removeAuthKey(String authKeyName, boolean isRemoveASKKeyWhenRemoveAuthKey) {
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("SeamlessKeymaster3Impl", "auth key name is null or nil. abort.");
            return false;
        }

        Logger.info("SeamlessKeymaster3Impl", "start remove key: " + authKeyName);
        // Removal is refused on devices that fail the probe, even if a key with this alias exists.
        boolean isSupported = isKeymaster3Supported();
        if (!isSupported) {
            Logger.error("SeamlessKeymaster3Impl", "not support seamless");
            return false;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Only the auth key entry is deleted. The ask flag merely logs, since this backend has
            // no ask key.
            keyStore.deleteEntry(authKeyName);
            if (isRemoveASKKeyWhenRemoveAuthKey) {
                Logger.info("SeamlessKeymaster3Impl", "auto delete ask");
            }
            return true;

        } catch (Exception e) {
            Logger.error("SeamlessKeymaster3Impl", LogStrings.withMessage(e, LogStrings.builder("removeAuthKey ")));
        }
        return false;

    }

    @Override
    public boolean hasAuthKey(String authKeyName) {
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("SeamlessKeymaster3Impl", "auth key name not correct");
            return false;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Presence is judged by whether the keystore returns a certificate for the alias, and
            // no support probe runs here.
            Certificate certificate = keyStore.getCertificate(authKeyName);
            if (certificate != null) {
                return true;
            }
        } catch (Exception e) {
            Logger.error("SeamlessKeymaster3Impl", LogStrings.withMessage(e, LogStrings.builder("hasAppGlobalSecureKey exception: ")));
            return false;
        }
        return false;
    }

    @Override
    public ISignatureResult sign(String authKeyAlias, boolean isTypedData, byte[] data) {
        try {
            // Null from initSignature means an empty alias or no entry. Exceptions it throws,
            // including one from a missing chain, land in the catch below.
            Signature signature = initSignature(authKeyAlias);
            if (signature == null) {
                Logger.error("SeamlessKeymaster3Impl", "init signature failed");
                return null;
            }
            byte[] challenge = data;
            // Typed data is Base64 text of a JSON Subject whose Base64 nonce, once decoded, is
            // what gets signed. Any decoding or parse error is caught and returns null.
            if (isTypedData) {
                String dataString = new String(data);
                dataString = new String(Base64.decode(dataString, Base64.DEFAULT));
                BindingParameters.Subject subject = JsonUtils.gson.fromJson(dataString, BindingParameters.Subject.class);
                String nonce = subject.getNonce();
                challenge = Base64.decode(nonce, Base64.DEFAULT);
            }

            signature.update(challenge);
            byte[] result = signature.sign();
            Keymaster3Impl.SignatureResult signatureResult = new Keymaster3Impl.SignatureResult(authKeyAlias);
            signatureResult.message = new String(data);
            // rawMessage holds the signed challenge in Base64 without line breaks. extraData holds
            // the signature in Base64.DEFAULT form with a trailing newline, and message holds the
            // original data as text.
            signatureResult.signingParameters.rawMessage = Base64.encodeToString(challenge, Base64.NO_WRAP);
            signatureResult.extraData = Base64.encodeToString(result, Base64.DEFAULT);
            return signatureResult;
        } catch (Exception e) {
            Logger.error("SeamlessKeymaster3Impl", e.getMessage());
            return null;
        }
    }

    @Override
    public AttestablePubKeyModel getAskPubKey() {
        // Returns the shared stub model, matching ensureAskKey's lack of an ask key.
        return Keymaster3PubKeyModel.Stub;
    }

    @Override
    public AttestablePubKeyModel getAuthPubKey(String authKeyName) {
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("SeamlessKeymaster3Impl", "auth key name is null or nil. abort.");
            return null;
        } else {
            boolean isSupported = isKeymaster3Supported();
            if (!isSupported) {
                Logger.error("SeamlessKeymaster3Impl", "not support seamless AndroidKeyStore");
                return null;
            }
            try {

                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // A missing key is not generated here. The chain is passed to the model as the
                // keystore returns it, with the trailing argument fixed at 0.
                Certificate[] certificateChain = keyStore.getCertificateChain(authKeyName);

                return new Keymaster3PubKeyModel(authKeyName, certificateChain, (short) 0);
            } catch (KeyStoreException | IOException | NoSuchAlgorithmException | InvalidKeyException | CertificateException e) {
                Logger.error("SeamlessKeymaster3Impl", LogStrings.builder("get auth key failed with ").append(e.getMessage()).toString());
                Logger.exception("SeamlessKeymaster3Impl", e, "error in get auth key model");
            }
        }
        return null;
    }

    public final Signature initSignature(String authKeyAlias) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        if (ApduReader.isEmpty(authKeyAlias)) {
            Logger.error("SeamlessKeymaster3Impl", "auth key name is null or nil. abort.");
            return null;
        }

        // SHA256withRSA matches the SHA-256 digest and PKCS#1 padding the auth key was generated
        // with.
        Signature signature = Signature.getInstance("SHA256withRSA");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Certificate[] certificateChain = keyStore.getCertificateChain(authKeyAlias);
        // Logs the leaf certificate in Base64 at debug level. For an alias without a chain this
        // indexing throws, and sign turns that into null.
        Log.d("SeamlessKeymaster3Impl", Base64.encodeToString(certificateChain[0].getEncoded(), Base64.DEFAULT));

        // No protection parameter is passed, and the cast assumes the alias holds a private key
        // entry.
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(authKeyAlias, null);
        if (entry == null) {
            Logger.error("SeamlessKeymaster3Impl", "entry not exists");
            return null;
        }
        signature.initSign(entry.getPrivateKey());

        return signature;
    }

    // Creates a probe key if needed and compares the fingerprint of its attestation root certificate.
    public boolean isKeymaster3Supported() {
        // Below API level O the check is skipped and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String keyAlias = "keymaster3_judgement_key";
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // The probe key is generated only when its alias has no certificate, so later
                // calls reuse it without generating again.
                if (keyStore.getCertificate(keyAlias) == null) {
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
                    // This is an EC key of size 224 with an empty, non-null attestation challenge;
                    // the chain read below belongs to this key.
                    KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec
                            .Builder(keyAlias, KeyProperties.PURPOSE_SIGN)
                            .setKeySize(224)
                            .setDigests("SHA-256")
                            .setSignaturePaddings("PKCS1")
                            .setAttestationChallenge(new byte[0])
                            .build();
                    keyPairGenerator.initialize(keyGenParameterSpec);
                    keyPairGenerator.generateKeyPair();
                }
                Certificate[] certificateChain = keyStore.getCertificateChain(keyAlias);
                // An empty chain leaves no root to compare, and a null chain throws and is caught
                // as false.
                if (certificateChain.length < 1) {
                    Logger.info("SeamlessKeymaster3Impl", "CertificateChain is too short : %d", certificateChain.length);
                    return false;
                }
                // The last certificate in the chain is the root, and its fingerprint decides
                // support.
                String judgementCaDigest = ApduReader.fingerprint(certificateChain[certificateChain.length - 1].getEncoded());
                // The comparison is exact string equality with the Base64.DEFAULT form of the 32
                // bytes, which is 44 characters plus a trailing newline. The fingerprint must
                // produce that same format.
                if (judgementCaDigest != null && judgementCaDigest.equals(Base64.encodeToString(judgementDigest, Base64.DEFAULT))) {
                    return true;
                }
            } catch (Exception e) {
                // Keystore or generation errors are logged at info level and fall through to
                // false.
                Logger.info("SeamlessKeymaster3Impl", "generate %s failed, %s", keyAlias, e.getMessage());
            }
        }

        return false;
    }

}
