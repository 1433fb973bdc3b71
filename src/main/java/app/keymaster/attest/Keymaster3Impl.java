/*
 * Manages RSA signing keys in AndroidKeyStore and packages what they sign together with their
 * attestation certificate chains. Before touching a key, most operations call isSoterSupported,
 * which makes sure an EC judgement key exists and compares its attestation root with
 * judgementKeyDigest. generateAuthKey creates a 2048-bit RSA key that needs user authentication
 * and carries magicChallenge in its attestation, and createSigner wraps the loaded key in a
 * SignatureWrapper. Once the data has gone through update and the signer has been authorized
 * through signAsync, finishSignature splits the length-prefixed output of getSignedBytes into a
 * SignatureResult holding the message, the certificate chain and the trailing signature bytes.
 */
package app.keymaster.attest;

import static app.common.util.text.LogStrings.builder;
import static app.common.util.text.LogStrings.withMessage;
import static app.keymaster.util.ApduReader.elapsedMillis;
import static app.keymaster.util.ApduReader.isEmpty;
import static app.keymaster.util.ApduReader.fingerprint;
import static app.keymaster.util.ApduReader.toInt;
import static app.keymaster.util.ApduReader.writeInt;

import app.common.log.Logger;
import app.soter.core.auth.callback.AsyncCallbacks;
import app.soter.core.keymaster.model.AuthSigner;
import app.soter.core.keymaster.model.KeyResult;
import app.soter.core.keymaster.model.diagnostics.DiagnosticsReporter;
import app.soter.core.keymaster.sign.SignTask;

import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.ISignatureResult;
import com.fennetix.uauth.model.Keymaster3PubKeyModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;

/**
 * Auth key provider backed by AndroidKeyStore that needs API 26 or later; every keystore operation
 * first passes isSoterSupported, except hasAuthKey.
 */
public class Keymaster3Impl implements AuthKeyProvider {

    /**
     * generateAuthKey places this fixed attestation challenge in every auth key it creates. The
     * field is static and not final, so a reassignment affects only keys generated afterwards.
     */
    public static byte[] magicChallenge = "uauth-magic-challenge".getBytes(StandardCharsets.UTF_8);

    /**
     * SHA-256 of the expected attestation root; compared in Base64 against the fingerprint of the
     * judgement key's root certificate in isSoterSupported.
     */
    public static byte[] judgementKeyDigest = {-42, -113, 98, 28, -29, 94, 73, 110, -15, -50, 38, -25, 59, 12, 12, -121, -18, 6, 80, 73, 23, -96, -116, 106, -13, 44, 38, -117, -49, 56, -63, -16};

    /**
     * Size of the big-endian-style length header written by getSignedBytes and read back by
     * finishSignature; both sides must agree.
     */
    public static int prefixLength = 4;


    /**
     * Result codes are 1 for a missing name, 2 when isSoterSupported fails, 5 when keystore setup
     * or key generation throws, and 0 on success.
     */
    @Override
    public KeyResult generateAuthKey(String authKeyName) {
        if (isEmpty(authKeyName)) {
            Logger.error("Keymaster3Impl", "auth key name is null or nil. abort.");
            return new KeyResult(1, "no authKeyName");
        }

        if (!isSoterSupported()) {
            Logger.error("Keymaster3Impl", "not support soter");
            return new KeyResult(2);
        }
        KeyPairGenerator kpg;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded before use. A failure here returns code 5
            // before any key spec is built.
            keyStore.load(null);

            kpg = KeyPairGenerator.getInstance("RSA",
                    "AndroidKeyStore");
        } catch (Exception e) {
            Logger.error("Keymaster3Impl", withMessage(e, builder("generate auth key failed: ")));
            return new KeyResult(5, e.toString());
        }

        try {
            // The spec asks for a 2048-bit RSA signing key with public exponent F4 (65537), a
            // SHA-256 digest and PKCS#1 padding. It also requires user authentication, so each
            // signature made with this key needs an authentication step such as signAsync.
            KeySpecBuilder builder = KeySpecBuilder
                    .forAlias(authKeyName, KeyProperties.PURPOSE_SIGN)
                    .setAlgorithmParameterSpec(
                            new RSAKeyGenParameterSpec(2048,
                                    RSAKeyGenParameterSpec.F4))
                    .setDigests(new String[]{KeyProperties.DIGEST_SHA256})
                    .setUserAuthenticationRequired(true).setSignaturePaddings("PKCS1");
            kpg.initialize(builder.setAttestationChallenge(
                    magicChallenge).build());

            // The start time comes from nanoTime, and elapsedMillis turns it into the milliseconds
            // that are logged.
            long startTime = System.nanoTime();
            kpg.generateKeyPair();
            Logger.info("Keymaster3Impl", "generate successfully, cost: %d ms", elapsedMillis(startTime));
            return new KeyResult(0);
        } catch (Exception e) {
            Logger.error("Keymaster3Impl", "cause exception. maybe reflection exception: " + e.toString());
            return new KeyResult(5, e.toString());
        }
    }


    /**
     * A key counts as valid when loadSignature returns an initialized Signature, and a missing
     * entry gives false without any deletion. Only UnrecoverableEntryException or
     * InvalidKeyException can lead to removal, and only when autoDelIfNotValid is set. Other
     * exceptions and OutOfMemoryError just return false.
     */
    @Override
    public boolean isKeyValid(String authKeyName, boolean autoDelIfNotValid) {
        Logger.info("Keymaster3Impl", String.format("checking key valid: auth key name: %s, autoDelIfNotValid: %b ", authKeyName,
                autoDelIfNotValid));
        if (isEmpty(authKeyName)) {
            Logger.error("Keymaster3Impl", "checking key valid: authkey name not correct");
            return false;
        }

        boolean valid;
        try {
            valid = loadSignature(authKeyName) != null;
            Logger.info("Keymaster3Impl", valid ? "key valid" : "key not exists");
        } catch (UnrecoverableEntryException | InvalidKeyException e) {
            Logger.error("Keymaster3Impl", "key invalid.");
            if (autoDelIfNotValid) {
                // Deletion goes through removeAuthKey, so nothing is deleted when isSoterSupported
                // fails there, and the returned KeyResult is ignored.
                removeAuthKey(authKeyName, false);
            }
            valid = false;
        } catch (Exception e) {
            Logger.error("Keymaster3Impl", "occurs other exceptions: %s", e.toString());
            Logger.exception("Keymaster3Impl", e, "occurs other exceptions");
            valid = false;
        } catch (OutOfMemoryError e) {
            Logger.exception("Keymaster3Impl", e, "out of memory when isAuthKeyValid!! maybe no attk inside");
            DiagnosticsReporter.onOutOfMemory();
            valid = false;
        }
        return valid;
    }

    /**
     * Returns null for an empty name, a failed support check, a missing entry or any failure while
     * loading. Otherwise the Signature is already initialized for signing and gets an empty
     * buffer. Unlike isKeyValid, an invalid key is only logged here and never deleted.
     */
    @Override
    public AuthSigner createSigner(String authKeyName) {
        if (isEmpty(authKeyName)) {
            Logger.error("Keymaster3Impl", "auth key name is null or nil. abort.");
            return null;
        }

        if (!isSoterSupported()) {
            Logger.error("Keymaster3Impl", "not support soterAndroidKeyStore");
            return null;
        }
        try {
            Signature signature = loadSignature(authKeyName);
            if (signature == null) {
                Logger.error("Keymaster3Impl", "failed to get authkey");
                return null;
            }

            return new SignatureWrapper(authKeyName, signature);
        } catch (UnrecoverableEntryException | InvalidKeyException e) {
            Logger.error("Keymaster3Impl", "key invalid. Advice remove the key");

        } catch (Exception e) {
            Logger.error("Keymaster3Impl", withMessage(e, builder("exception when getSignatureResult: ")));
            Logger.exception("Keymaster3Impl", e, "exception when getSignatureResult");
        } catch (OutOfMemoryError e) {
            Logger.exception("Keymaster3Impl", e, "out of memory when getAuthInitAndSign!! maybe no attk inside");
            DiagnosticsReporter.onOutOfMemory();
        }

        return null;
    }


    /**
     * Decodes the layout written by getSignedBytes. For example, with a 5-byte message and a
     * 256-byte signature, origin is 265 bytes long: the prefix decodes to 5, the message is bytes
     * 4 to 8, and the 256 bytes starting at offset 9 become extraData. If the certificate lookup
     * fails, a result is still returned, with pubKeyModel left null.
     */
    @Override
    public ISignatureResult finishSignature(AuthSigner signer) {

        byte[] origin;
        try {
            origin = signer.getSignedBytes();
        } catch (SignatureException e) {
            Logger.error("Keymaster3Impl", builder("finalSignature failed with ").append(e.getMessage()).toString());
            return null;
        }


        if (isEmpty(origin)) {
            Logger.error("Keymaster3Impl", "origin is null or nil. abort");
            return null;
        }

        // This check comes before the prefix copy so that arraycopy never reads past the end of a
        // short array.
        if (origin.length < prefixLength) {
            Logger.error("Keymaster3Impl", "length too short for prefix");
            return null;
        }

        // layout: 4-byte message length, message, signature
        byte[] prefix = new byte[prefixLength];
        System.arraycopy(origin, 0, prefix, 0, prefixLength);
        int messageLength = toInt(prefix);
        // A declared length larger than what follows the prefix means the bytes do not follow the
        // layout of getSignedBytes, so the message copy is skipped.
        if (origin.length < prefixLength + messageLength) {
            Logger.error("Keymaster3Impl", "length too short for data");
            return null;
        }
        byte[] message = new byte[messageLength];
        System.arraycopy(origin, prefixLength, message, 0, messageLength);
        SignatureResult signatureResult = new SignatureResult(signer.getKeyName());
        // The text is decoded with the platform default charset, while rawMessage keeps the exact
        // bytes as Base64, so binary data survives there.
        signatureResult.message = new String(message);
        signatureResult.signingParameters.rawMessage = Base64.encodeToString(message, Base64.NO_WRAP);


        Keymaster3PubKeyModel keyModel = null;
        String name = signer.getKeyName();
        if (isEmpty(name)) {
            Logger.error("Keymaster3Impl", "auth key name is null or nil. abort.");
        } else {
            // The certificate chain is attached only if the support check passes again. Each call
            // reopens the keystore and creates the judgement key if it is missing.
            if (!isSoterSupported()) {
                Logger.error("Keymaster3Impl", "not support soter AndroidKeyStore");
            } else {
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);

                    Certificate[] certs = keyStore.getCertificateChain(name);
                    keyModel = new Keymaster3PubKeyModel(name, certs, (short) 0);
                } catch (KeyStoreException | IOException | NoSuchAlgorithmException | InvalidKeyException | CertificateException e) {
                    Logger.error("Keymaster3Impl", builder("get auth key failed with ").append(e.getMessage()).toString());
                    Logger.exception("Keymaster3Impl", e, "error in get auth key model");
                }
            }
        }
        signatureResult.pubKeyModel = keyModel;

        // Everything after the message is the signature. It is stored as Base64 extraData, and
        // extraData stays null when nothing follows the message.
        if (origin.length > prefixLength + messageLength) {
            byte[] extraData = new byte[origin.length - prefixLength - messageLength];
            System.arraycopy(origin, prefixLength + messageLength, extraData, 0, extraData.length);
            signatureResult.extraData = Base64.encodeToString(extraData, Base64.NO_WRAP);
        }
        return signatureResult;
    }

    /**
     * Requires API 26 (O) or later. On first use it creates a 224-bit EC signing key with an empty
     * attestation challenge so that the keystore attaches an attestation chain to it. The last
     * certificate in that chain is treated as the root. Any exception returns false.
     */
    @Override
    public boolean isSoterSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);

                if (keyStore.getCertificate("keymaster3_judgement_key") == null) {
                    // if the key not exists, generate one.
                    KeyPairGenerator keyGen = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
                    keyGen.initialize(new KeyGenParameterSpec.Builder("keymaster3_judgement_key", KeyProperties.PURPOSE_SIGN).setKeySize(224).setDigests("SHA-256").setSignaturePaddings("PKCS1").setAttestationChallenge(new byte[0]).build());
                    keyGen.generateKeyPair();
                }

                Certificate[] certificateChain = keyStore.getCertificateChain("keymaster3_judgement_key");
                // A chain with no certificates has no root to compare, so it counts as
                // unsupported. A null chain throws NullPointerException here, and the catch below
                // turns that into false.
                if (certificateChain.length < 1) {
                    Logger.info("Keymaster3Impl", "CertificateChain is too short : %d", certificateChain.length);
                    return false;
                }

                // the root of the attestation chain must match the expected digest
                Certificate rootCert = certificateChain[certificateChain.length - 1];
                // Base64.DEFAULT wraps its output, so equals succeeds only if fingerprint returns
                // text in exactly that same form.
                String certInBase64 = fingerprint(rootCert.getEncoded());
                return certInBase64 != null && certInBase64.equals(Base64.encodeToString(judgementKeyDigest, Base64.DEFAULT));
            } catch (Exception e) {
                Logger.info("Keymaster3Impl", "generate %s failed, %s", "keymaster3_judgement_key", e.getMessage());
            }
        }
        return false;
    }

    /**
     * Result codes are 1 for a missing name, 2 when unsupported, 6 when a keystore call throws,
     * and 0 otherwise. The removeAppKey flag only adds a log line; no other key is deleted.
     */
    @Override
    public KeyResult removeAuthKey(String authKeyName, boolean removeAppKey) {
        if (isEmpty(authKeyName)) {
            Logger.error("Keymaster3Impl", "auth key name is null or nil. abort.");
            return new KeyResult(1, "no authKeyName");
        }
        Logger.info("Keymaster3Impl", "start remove key: " + authKeyName);
        if (!isSoterSupported()) {
            Logger.error("Keymaster3Impl", "not support soter");
            return new KeyResult(2);
        }

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(authKeyName);
            if (removeAppKey) {
                Logger.info("Keymaster3Impl", "auto delete ask");
            }
            return new KeyResult(0);
        } catch (Exception e) {
            Logger.error("Keymaster3Impl", withMessage(e, builder("removeAuthKey ")));

            return new KeyResult(6, e.toString());
        }
    }

    /**
     * Checks existence through the certificate only, so it answers even where isSoterSupported
     * would fail. Any keystore exception counts as the key being absent.
     */
    @Override
    public boolean hasAuthKey(String name) {
        if (isEmpty(name)) {
            Logger.error("Keymaster3Impl", "authkey name not correct");
            return false;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.getCertificate(name) != null;
        } catch (Exception e) {
            Logger.error("Keymaster3Impl", withMessage(e, builder("hasAppGlobalSecureKey exception: ")));
            return false;
        }
    }

    /**
     * Always returns code 2, the code used elsewhere for an unsupported environment, and deletes
     * nothing.
     */
    @Override
    public KeyResult deleteKey() {
        return new KeyResult(2);
    }

    /**
     * Performs the same chain lookup as finishSignature, but here a failure returns null. For an
     * alias that does not exist, getCertificateChain yields null, and that null is passed on to
     * Keymaster3PubKeyModel as is.
     */
    @Override
    public AttestablePubKeyModel getAttestedKeyModel(String name) {
        if (isEmpty(name)) {
            Logger.error("Keymaster3Impl", "auth key name is null or nil. abort.");
            return null;
        }
        if (!isSoterSupported()) {
            Logger.error("Keymaster3Impl", "not support soter AndroidKeyStore");
            return null;
        }

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            Certificate[] certs = keyStore.getCertificateChain(name);
            return new Keymaster3PubKeyModel(name, certs, (short) 0);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | InvalidKeyException | CertificateException e) {
            Logger.error("Keymaster3Impl", builder("get auth key failed with ").append(e.getMessage()).toString());
            Logger.exception("Keymaster3Impl", e, "error in get auth key model");
        }
        return null;
    }

    /**
     * Reports an app key as present without checking the keystore. exportPublicKey likewise
     * returns the fixed Keymaster3PubKeyModel.Stub.
     */
    @Override
    public boolean hasAppKey() {
        return true;
    }

    @Override
    public AttestablePubKeyModel exportPublicKey() {
        return Keymaster3PubKeyModel.Stub;
    }

    /**
     * Returns a SHA256withRSA Signature already initialized with the private key, or null when the
     * name is empty or no entry exists. Keystore and key errors propagate to the caller, which is
     * how isKeyValid and createSigner tell an invalid key from a missing one.
     */
    public final Signature loadSignature(String keyName) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        if (isEmpty(keyName)) {
            Logger.error("Keymaster3Impl", "auth key name is null or nil. abort.");
            return null;
        }
        //IO, InvalidKey, KeyStore, NoSuchAlgo, Unrecoverable, CertExcep
        Signature signature = Signature.getInstance("SHA256withRSA");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        KeyStore.Entry keyEntry = keyStore.getEntry(keyName, null);
        if (keyEntry != null) {
            // The entry is cast straight to a private key entry because auth keys are created by
            // the RSA key pair generator.
            PrivateKey key = ((KeyStore.PrivateKeyEntry) keyEntry).getPrivateKey();
            signature.initSign(key);
            return signature;
        }
        Logger.error("Keymaster3Impl", "entry not exists");
        return null;
    }

    /**
     * Like deleteKey, this always returns code 2 and creates no key.
     */
    @Override
    public KeyResult generateRsaKey() {
        return new KeyResult(2);
    }

    /**
     * A plain holder that finishSignature fills field by field; its getters return the fields
     * directly, and its signature type is always KM3.
     */
    public static class SignatureResult implements ISignatureResult {
        public String keyName;
        public String message;
        public String extraData;
        public Keymaster3PubKeyModel pubKeyModel;


        public SigningParameters signingParameters;

        public SignatureResult(String keyName) {
            this.keyName = keyName;
            // Creating signingParameters here lets finishSignature set rawMessage right after
            // construction.
            signingParameters = new SigningParameters();
        }

        @Override
        public String getMessage() {
            return message;
        }


        @Override
        public String getExtraData() {
            return extraData;
        }

        @Override
        public SignatureType getSignatureType() {
            return SignatureType.KM3;
        }


        @Override
        public AttestablePubKeyModel getPubKeyModel() {
            return pubKeyModel;
        }


        @Override
        public String getKeyName() {
            return keyName;
        }

        @Override
        public ISigningParameters getSigningParameters() {
            return signingParameters;
        }

        /**
         * rawMessage: Base64 of the bytes the signature covers, which the key SDK packs for the car.
         */
        public static class SigningParameters implements ISigningParameters {
            public String rawMessage;
        }

    }

    /**
     * Buffers every chunk passed to update so getSignedBytes can return the signed
     * message next to the signature.
     */
    private static class SignatureWrapper implements AuthSigner {
        public String keyName;
        public Signature signature;
        public ByteArrayOutputStream buffer;

        public SignatureWrapper(String keyName, Signature signature) {
            this.signature = signature;
            this.keyName = keyName;
            this.buffer = new ByteArrayOutputStream();
        }

        @Override
        public void signAsync(SignTask signTask, CancellationSignal cancellationSignal, AsyncCallbacks.SignCallback callback) {
            // Hands this same Signature to SignTask inside a SignatureHandle, so the
            // authentication it performs applies to the object that getSignedBytes later calls
            // sign on.
            signTask.authenticate(new SignTask.SignatureHandle(signature), 0, cancellationSignal, callback, null);
        }

        @Override
        public void update(byte[] message) throws SignatureException {
            try {
                signature.update(message);
                buffer.write(message);
            } catch (IOException e) {
                throw new SignatureException("Api28SignatureWrapper failed to update signature");
            }
        }

        /**
         * For example, a 3-byte message and a 256-byte signature give a 263-byte array: writeInt
         * stores 3 in bytes 0 to 3, the message fills bytes 4 to 6, and the signature starts at
         * byte 7. The buffer is never cleared, so the message always holds every chunk passed to
         * update.
         */
        @Override
        public byte[] getSignedBytes() throws SignatureException {
            byte[] message = buffer.toByteArray();

            byte[] signatureBytes = signature.sign();
            // layout: 4-byte message length, message, signature
            byte[] ret = new byte[prefixLength + signatureBytes.length + message.length];
            writeInt(message.length, ret, 0);
            System.arraycopy(message, 0, ret, prefixLength, message.length);
            System.arraycopy(signatureBytes, 0, ret, prefixLength + message.length, signatureBytes.length);
            return ret;
        }

        @Override
        public String getKeyName() {
            return keyName;
        }

    }
}
