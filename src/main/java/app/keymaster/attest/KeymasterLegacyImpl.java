/*
 * Implements AuthKeyProvider over two key stores: per-name RSA auth keys live in AndroidKeyStore,
 * while one app-wide RSA key named by SoterConfig's appKeyName is created, checked, exported,
 * deleted and used for attestation through CryptoKeyManager and CryptoKeyOperation.
 * generateAuthKey refuses to run until hasAppKey reports the app key, so generateRsaKey has to
 * succeed first. Signing runs createSigner, then update and signAsync on the returned
 * SignatureWrapper, then finishSignature. finishSignature unpacks the wrapper's length-prefixed
 * byte layout and attaches an attestation of the auth key's public key made with the app key. The
 * static prefixLength is the one piece of state both ends of that layout read.
 */
package app.keymaster.attest;

import app.common.log.Logger;
import app.soter.core.auth.callback.AsyncCallbacks;
import app.soter.core.keymaster.model.AuthSigner;
import app.soter.core.keymaster.model.KeyResult;
import app.soter.core.keymaster.model.SoterConfig;
import app.soter.core.keymaster.model.diagnostics.DiagnosticsReporter;
import app.soter.core.keymaster.sign.SignTask;
import app.keymaster.util.ApduReader;
import app.common.util.text.LogStrings;

import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.fennetix.common.Core;
import com.fennetix.crypto.CryptoException;
import com.fennetix.crypto.CryptoKeyExportationParam;
import com.fennetix.crypto.CryptoKeyManager;
import com.fennetix.crypto.CryptoKeyOperation;
import com.fennetix.crypto.params.KeyType;
import com.fennetix.crypto.params.OperationPurpose;
import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.CryptoPubKeyModel;
import com.fennetix.uauth.model.ISignatureResult;
import com.fennetix.uauth.model.KeymasterLegacyPubKeyModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;

/**
 * Every CryptoKeyManager or CryptoKeyOperation created here is disposed in a finally block, so
 * each call opens and releases its own handle rather than keeping one.
 */
public class KeymasterLegacyImpl implements AuthKeyProvider {

    /**
     * Size in bytes of the data-length header that getSignedBytes writes and finishSignature
     * reads; both read this field at run time, so changing it moves the boundaries on both sides
     * together. With a value of 4, 10 data bytes and a 256-byte RSA-2048 signature pack into 270
     * bytes.
     */
    public static int prefixLength = 4;

    @Override
    public KeyResult generateAuthKey(String authKeyName) {
        // An empty name returns code 1 with the message "no authKeyName" before any key store is
        // touched.
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("KeymasterLegacyImpl", "auth key name is null or nil. abort.");
            return new KeyResult(1, "no authKeyName");
        }
        // An unsupported platform yields code 2 and a missing app key code 3; the auth key is only
        // generated once the app-wide key exists, since finishSignature and getAttestedKeyModel
        // later attest the auth key with it.
        if (isSoterSupported()) {
            if (!hasAppKey()) {
                return new KeyResult(3, "app secure key not exist");
            }
            try {
                if (!hasAppKey()) {
                    return new KeyResult(3, "app secure key not exist");
                }
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // Taking the generator from the AndroidKeyStore provider makes the new pair land
                // in that store under authKeyName, where createSignature and hasAuthKey later look
                // it up by the same alias.
                KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

                // A 2048-bit modulus with public exponent F4 (65537) gives 256-byte signatures,
                // the tail that finishSignature cuts off after the data.
                try {
                    // purpose 4: signing
                    KeySpecBuilder builder = KeySpecBuilder
                            .forAlias(authKeyName, KeyProperties.PURPOSE_SIGN)
                            .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4));
                    // SHA-256 with PKCS1 padding matches the SHA256withRSA Signature built in
                    // createSignature; requiring user authentication means each signing must pass
                    // an authentication step, which is why SignatureWrapper.signAsync goes through
                    // SignTask.authenticate.
                    kpg.initialize(builder.setDigests(new String[]{"SHA-256"}).setUserAuthenticationRequired(true)
                            .setSignaturePaddings("PKCS1").build());

                    // The elapsed time logged covers only generateKeyPair.
                    long startTime = System.nanoTime();
                    kpg.generateKeyPair();
                    Logger.info("KeymasterLegacyImpl", "generate successfully, cost: %d ms", ApduReader.elapsedMillis(startTime));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("KeymasterLegacyImpl", "cause exception. maybe reflection exception: " + e.toString());
                    // Failures while building the spec or generating the pair return code 5 with
                    // the exception text; the outer catch gives the same code for key store load
                    // or provider lookup failures.
                    return new KeyResult(5, e.toString());
                }
            } catch (Exception e) {
                Logger.error("KeymasterLegacyImpl",
                        LogStrings.withMessage(e, LogStrings.builder("generate auth key failed: ")));
                return new KeyResult(5, e.toString());
            }

        } else {
            Logger.error("KeymasterLegacyImpl", "not support soter");
            return new KeyResult(2);
        }

        // Reached only after generateKeyPair returns, giving code 0.
        return new KeyResult(0);
    }

    @Override
    public AuthSigner createSigner(String authKeyName) {
        // Null comes back for an empty name, an unsupported platform, an absent key entry or any
        // failure, so callers can tell these cases apart only from the log.
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("KeymasterLegacyImpl", "auth key name is null or nil. abort.");
            return null;
        }
        if (isSoterSupported()) {
            Signature signature;
            try {
                // createSignature yields a Signature already initialised for signing, so the
                // wrapper accepts update calls straight away; null here means no entry exists
                // under that alias.
                signature = createSignature(authKeyName);
                if (signature == null) {
                    Logger.error("KeymasterLegacyImpl", "failed to get authkey");
                    return null;
                }
                return new SignatureWrapper(signature, authKeyName);
            } catch (UnrecoverableEntryException | InvalidKeyException e) {
                // These two exceptions mark a key that exists but cannot be used; isKeyValid can
                // delete such a key, whereas here it is only logged.
                Logger.error("KeymasterLegacyImpl", "key invalid. Advice remove the key");
            } catch (Exception e) {
                Logger.error("KeymasterLegacyImpl",
                        LogStrings.withMessage(e, LogStrings.builder("exception when getSignatureResult: ")));
                Logger.exception("KeymasterLegacyImpl", e, "exception when getSignatureResult");
            } catch (OutOfMemoryError throwable) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; it is
                // reported to DiagnosticsReporter and the method still returns null.
                Logger.exception("KeymasterLegacyImpl", throwable, "out of memory when getAuthInitAndSign!! maybe no attk inside");
                DiagnosticsReporter.onOutOfMemory();
            }
        } else {
            Logger.error("KeymasterLegacyImpl", "not support soterAndroidKeyStore");
        }

        return null;
    }

    @Override
    public KeyResult deleteKey() {
        // Deletes only the app-wide key named by appKeyName, never an auth key; the manager's
        // integer result becomes the KeyResult code unchanged, and a CryptoException maps to its
        // error code's b value plus its message.
        CryptoKeyManager rsaKeyManager = null;
        try {
            rsaKeyManager = new CryptoKeyManager(Core.serviceProviderId);
            int result = rsaKeyManager.deleteKey(SoterConfig.getInstance().appKeyName);
            return new KeyResult(result);

        } catch (CryptoException e) {
            return new KeyResult(e.getErrorCode().b, e.getMessage());

        } finally {
            if (rsaKeyManager != null) {
                rsaKeyManager.dispose();
            }
        }
    }

    @Override
    public KeyResult generateRsaKey() {
        CryptoKeyManager rsaKeyManager = null;
        try {
            rsaKeyManager = new CryptoKeyManager(Core.serviceProviderId);
            // The key id is ApduReader.toHexDigest of appKeyName's bytes in the platform default
            // charset; exportPublicKey derives it the same way, so both reach the same key. A null
            // id returns null rather than a KeyResult.
            String keyId = ApduReader.toHexDigest(SoterConfig.getInstance().appKeyName.getBytes());
            if (keyId == null) {
                return null;
            }
            // Requests a 2048-bit RSA private key for signing, stored under keyId and labelled
            // with appKeyName, with the remaining arguments left null.
            int result = rsaKeyManager.generateKey(
                    KeyType.RSA_PRIVATE, 2048, OperationPurpose.KEY_PURPOSE_SIGN, keyId, null, SoterConfig.getInstance().appKeyName, null, null
            );
            return new KeyResult(result);

        } catch (CryptoException e) {
            return new KeyResult(e.getErrorCode().b, e.getMessage());

        } finally {
            if (rsaKeyManager != null) {
                rsaKeyManager.dispose();
            }
        }
    }

    @Override
    public AttestablePubKeyModel exportPublicKey() {
        CryptoKeyManager rsaKeyManager = null;
        try {
            rsaKeyManager = new CryptoKeyManager(Core.serviceProviderId);
            // Same key id derivation as in generateRsaKey.
            String keyId = ApduReader.toHexDigest(SoterConfig.getInstance().appKeyName.getBytes());
            if (keyId == null) {
                return null;
            }
            CryptoKeyExportationParam exportParam =
                    rsaKeyManager.exportKey(KeyType.RSA_PUBLIC, keyId, SoterConfig.getInstance().appKeyName, null);

            // Missing export data and both caught exceptions all give null, so a caller sees one
            // result for an absent key and for a failure.
            if (exportParam == null) {
                return null;
            }
            // Wraps the exported key data and its auth key id as a CRYPTO_ASK model under
            // appKeyName.
            return new CryptoPubKeyModel(
                    SoterConfig.getInstance().appKeyName, AttestablePubKeyModel.KeyType.CRYPTO_ASK, exportParam.getAuthKeyId(), exportParam.getKeyData()
            );

        } catch (CryptoException e) {
            return null;

        } catch (InvalidKeyException e) {
            return null;

        } finally {
            if (rsaKeyManager != null) {
                rsaKeyManager.dispose();
            }
        }
    }

    @Override
    public ISignatureResult finishSignature(AuthSigner authSigner) {
        byte[] origin;
        KeymasterLegacyPubKeyModel authKeyModel = null;

        try {
            // getSignedBytes completes the signature; the JCA resets the Signature to its state
            // after initSign once sign() runs.
            origin = authSigner.getSignedBytes();
        } catch (SignatureException e) {
            Logger.error("KeymasterLegacyImpl", "finalSignature failed with " + e.getMessage());
            return null;
        }

        if (ApduReader.isEmpty(origin)) {
            Logger.error("KeymasterLegacyImpl", "origin is null or nil. abort");
            return null;
        }

        // The length checks run in order: first the header must fit, then the size it declares
        // must fit in what follows; failing either returns null.
        if (origin.length < prefixLength) {
            Logger.error("KeymasterLegacyImpl", "length too short for prefix");
            return null;
        }

        // layout: 4-byte data length, data, signature
        byte[] prefix = new byte[prefixLength];
        System.arraycopy(origin, 0, prefix, 0, prefixLength);
        // ApduReader.toInt decodes the header written by ApduReader.writeInt in getSignedBytes.
        // For a 270-byte origin whose header decodes to 10, data is bytes 4 to 13 and the
        // remaining 256 bytes are the signature.
        int dataSize = ApduReader.toInt(prefix);

        if (origin.length < prefixLength + dataSize) {
            Logger.error("KeymasterLegacyImpl", "length too short for data");
            return null;
        }

        byte[] data = new byte[dataSize];
        System.arraycopy(origin, prefixLength, data, 0, dataSize);

        SignatureResult signatureResult = new SignatureResult(authSigner.getKeyName());

        // The message is kept twice: as a String in the platform default charset for getMessage,
        // and as Base64 without line breaks for the raw message in the signing parameters.
        signatureResult.data = new String(data);
        signatureResult.parameters.rawMessage = Base64.encodeToString(data, Base64.NO_WRAP);

        // Attestation failures below are logged but do not abort; the result still carries data
        // and signature, and pubKeyModel stays null.
        String authKeyName = authSigner.getKeyName();
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("KeymasterLegacyImpl", "auth key name is null or nil. abort.");

        } else if (isSoterSupported()) {
            CryptoKeyOperation cryptoKeyOperation = null;
            try {
                KeyStore authKeyStore = KeyStore.getInstance("AndroidKeyStore");
                authKeyStore.load(null);
                // The first certificate of the chain holds the auth key's own public key, whose
                // encoded form is what gets attested.
                Certificate[] certs = authKeyStore.getCertificateChain(authKeyName);
                if (certs == null || certs.length == 0) {
                    Logger.error("KeymasterLegacyImpl", "certs is null or nil. abort");
                } else {
                    byte[] attestationKey = certs[0].getPublicKey().getEncoded();

                    cryptoKeyOperation = new CryptoKeyOperation(Core.serviceProviderId);

                    // attest receives appKeyName and the auth key's encoded public key; its
                    // returned bytes become the key model's payload.
                    byte[] authKeyData = cryptoKeyOperation.attest(SoterConfig.getInstance().appKeyName, null, attestationKey);

                    if (ApduReader.isEmpty(authKeyData)) {
                        Logger.error("KeymasterLegacyImpl", "auth key data is null or nil. abort");
                    } else {
                        // Base64.DEFAULT inserts line breaks, unlike the NO_WRAP encoding used for
                        // message and signature.
                        authKeyModel = new KeymasterLegacyPubKeyModel(
                                authKeyName, AttestablePubKeyModel.KeyType.KM,
                                SoterConfig.getInstance().appKeyName, Base64.encodeToString(authKeyData, Base64.DEFAULT), (short) 0
                        );
                    }
                }

            } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException | InvalidKeyException | CryptoException e) {
                Logger.error("KeymasterLegacyImpl", "get auth key failed with " + e.getMessage());
                Logger.exception("KeymasterLegacyImpl", e, "error in get auth key model");
            } finally {
                if (cryptoKeyOperation != null) {
                    cryptoKeyOperation.dispose();
                }
            }

        } else {
            Logger.error("KeymasterLegacyImpl", "not support soter AndroidKeyStore");
        }


        signatureResult.pubKeyModel = authKeyModel;

        // Bytes after the data are the signature; when none remain, signatureData stays null and
        // getExtraData returns null.
        if (origin.length > (prefixLength + dataSize)) {
            byte[] signature = new byte[origin.length - prefixLength - dataSize];
            System.arraycopy(origin, prefixLength + dataSize, signature, 0, signature.length);
            signatureResult.signatureData = Base64.encodeToString(signature, Base64.NO_WRAP);
        }

        return signatureResult;
    }

    /**
     * Performs the same attestation as finishSignature on its own, but returns null at every
     * failure instead of continuing; an unsupported platform also yields null because authKeyModel
     * is never assigned.
     */
    @Override
    public AttestablePubKeyModel getAttestedKeyModel(String authKeyName) {
        KeymasterLegacyPubKeyModel authKeyModel = null;
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("KeymasterLegacyImpl", "auth key name is null or nil. abort.");
            return null;
        }
        if (isSoterSupported()) {

            CryptoKeyOperation cryptoKeyOperation = null;
            try {
                KeyStore authKeyStore = KeyStore.getInstance("AndroidKeyStore");
                authKeyStore.load(null);
                Certificate[] certs = authKeyStore.getCertificateChain(authKeyName);
                if (certs == null || certs.length == 0) {
                    Logger.error("KeymasterLegacyImpl", "certs is null or nil. abort");
                    return null;
                }

                byte[] attestationKey = certs[0].getPublicKey().getEncoded();

                cryptoKeyOperation = new CryptoKeyOperation(Core.serviceProviderId);

                byte[] authKeyData = cryptoKeyOperation.attest(SoterConfig.getInstance().appKeyName, null, attestationKey);

                if (ApduReader.isEmpty(authKeyData)) {
                    Logger.error("KeymasterLegacyImpl", "auth key data is null or nil. abort");
                    return null;
                }
                authKeyModel = new KeymasterLegacyPubKeyModel(authKeyName,
                        AttestablePubKeyModel.KeyType.KM, SoterConfig.getInstance().appKeyName,
                        Base64.encodeToString(authKeyData, Base64.DEFAULT), (short) 0);

            } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException | InvalidKeyException | CryptoException e) {
                Logger.error("KeymasterLegacyImpl", "get auth key failed with " + e.getMessage());
                Logger.exception("KeymasterLegacyImpl", e, "error in get auth key model");
                return null;
            } finally {
                if (cryptoKeyOperation != null) {
                    cryptoKeyOperation.dispose();
                }
            }

        } else {
            Logger.error("KeymasterLegacyImpl", "not support soter AndroidKeyStore");
        }
        return authKeyModel;
    }

    @Override
    public boolean isKeyValid(String authKeyName, boolean autoDelIfNotValid) {
        Logger.info("KeymasterLegacyImpl",
                String.format("checking key valid: auth key name: %s, autoDelIfNotValid: %b ", authKeyName, autoDelIfNotValid)
        );
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("KeymasterLegacyImpl", "checking key valid: authkey name not correct");
            return false;
        }
        // Validity is judged by whether createSignature throws; a key that cannot be recovered or
        // initialised counts as invalid and, with autoDelIfNotValid, is removed while the app-wide
        // key is kept by passing removeGlobalRsaKey as false.
        try {
            createSignature(authKeyName);
            Logger.info("KeymasterLegacyImpl", "key valid");
            return true;
        } catch (UnrecoverableEntryException | InvalidKeyException e) {
            Logger.error("KeymasterLegacyImpl", "key invalid.");
            if (autoDelIfNotValid) {
                removeAuthKey(authKeyName, false);
            }
            return false;
        } catch (Exception e) {
            Logger.error("KeymasterLegacyImpl", "occurs other exceptions: %s", e.toString());
            Logger.exception("KeymasterLegacyImpl", e, "occurs other exceptions");
            return false;
        } catch (OutOfMemoryError throwable) {
            // As in createSigner, running out of memory is reported to DiagnosticsReporter and the
            // check answers false.
            Logger.exception("KeymasterLegacyImpl", throwable, "out of memory when isAuthKeyValid!! maybe no attk inside");
            DiagnosticsReporter.onOutOfMemory();
            return false;
        }
    }

    @Override
    public KeyResult removeAuthKey(String authKeyName, boolean removeGlobalRsaKey) {
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("KeymasterLegacyImpl", "auth key name is null or nil. abort.");
            return new KeyResult(1, "no authKeyName");
        }
        Logger.info("KeymasterLegacyImpl", "start remove key: " + authKeyName);
        if (isSoterSupported()) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // The auth key entry is deleted first; the app key is then deleted only when
                // requested and present, and deleteKey's result does not change the returned code
                // 0. Any exception gives code 6.
                keyStore.deleteEntry(authKeyName);
                if (removeGlobalRsaKey) {
                    Logger.info("KeymasterLegacyImpl", "auto delete ask");
                    if (hasAppKey()) {
                        deleteKey();
                    }
                }
                return new KeyResult(0);
            } catch (Exception ex) {
                Logger.error("KeymasterLegacyImpl", LogStrings.withMessage(ex, LogStrings.builder("removeAuthKey ")));
                return new KeyResult(6, ex.toString());
            }
        } else {
            Logger.error("KeymasterLegacyImpl", "not support soter");
            return new KeyResult(2);
        }
    }

    /**
     * Returns a SHA256withRSA Signature initialised with the alias's private key, or null for an
     * empty name or absent entry; key store, lookup and initialisation errors propagate, and
     * createSigner and isKeyValid split them into invalid-key and other cases.
     */
    public final Signature createSignature(String authKeyName) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("KeymasterLegacyImpl", "auth key name is null or nil. abort.");
            return null;
        }
        Signature signature = Signature.getInstance("SHA256withRSA");

        KeyStore authKeyStore = KeyStore.getInstance("AndroidKeyStore");
        authKeyStore.load(null);
        // getEntry is called without protection parameters; an entry that is not a PrivateKeyEntry
        // would fail this cast with a ClassCastException, which both callers catch as a general
        // Exception.
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) authKeyStore.getEntry(authKeyName, null);
        if (entry != null) {
            // initSign can throw InvalidKeyException, including Android's
            // KeyPermanentlyInvalidatedException subclass, when the key can no longer be used.
            signature.initSign(entry.getPrivateKey());
            return signature;
        } else {
            Logger.error("KeymasterLegacyImpl", "entry not exists");
        }
        return null;
    }

    @Override
    public boolean isSoterSupported() {
        // Build.VERSION_CODES.M is API level 23; the operations guarded by this check are refused
        // below it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public boolean hasAppKey() {
        CryptoKeyManager rsaKeyManager = null;
        try {
            rsaKeyManager = new CryptoKeyManager(Core.serviceProviderId);
            // Any CryptoException is read as the key being absent, so generateAuthKey and
            // removeAuthKey cannot tell a missing key from a failing query.
            return rsaKeyManager.haskey(SoterConfig.getInstance().appKeyName);
        } catch (CryptoException e) {
            return false;
        } finally {
            if (rsaKeyManager != null) {
                rsaKeyManager.dispose();
            }
        }
    }

    @Override
    public boolean hasAuthKey(String authKeyName) {
        if (ApduReader.isEmpty(authKeyName)) {
            Logger.error("KeymasterLegacyImpl", "authkey name not correct");
            return false;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Presence is judged by a certificate under the alias, which AndroidKeyStore keeps for
            // each generated key pair; any exception also reads as absent.
            Certificate c = keyStore.getCertificate(authKeyName);
            return c != null;
        } catch (Exception ex) {
            Logger.error("KeymasterLegacyImpl", LogStrings.withMessage(ex, LogStrings.builder("hasAppGlobalSecureKey exception: ")));
        }
        return false;
    }

    /**
     * Holder filled by finishSignature: data and signatureData back getMessage and getExtraData,
     * pubKeyModel is null when attestation failed, and getSignatureType always reports KM.
     */
    public static class SignatureResult implements ISignatureResult {

        public Keymaster3Impl.SignatureResult.SigningParameters parameters;
        public String data;
        public String signatureData;
        public KeymasterLegacyPubKeyModel pubKeyModel;
        public String authKeyName;

        public SignatureResult(String authKeyName) {
            this.authKeyName = authKeyName;
            // Created here so finishSignature can set rawMessage without a null check.
            parameters = new Keymaster3Impl.SignatureResult.SigningParameters();
        }

        @Override
        public String getMessage() {
            return this.data;
        }

        @Override
        public String getExtraData() {
            return this.signatureData;
        }

        @Override
        public ISignatureResult.SignatureType getSignatureType() {
            return ISignatureResult.SignatureType.KM;
        }

        @Override
        public AttestablePubKeyModel getPubKeyModel() {
            return pubKeyModel;
        }

        @Override
        public String getKeyName() {
            return this.authKeyName;
        }

        @Override
        public ISignatureResult.ISigningParameters getSigningParameters() {
            return this.parameters;
        }
    }

    /**
     * Keeps every byte fed to the Signature so that getSignedBytes can return the signed data
     * together with its signature in one array.
     */
    public static class SignatureWrapper implements AuthSigner {

        public Signature signature;
        public ByteArrayOutputStream buffer;
        public String keyName;

        public SignatureWrapper(Signature signature, String keyName) {
            this.signature = signature;
            this.keyName = keyName;
            this.buffer = new ByteArrayOutputStream();
        }

        @Override
        public void signAsync(SignTask task, CancellationSignal cancellationSignal, AsyncCallbacks.SignCallback callback) {
            // The wrapped Signature is handed to the task's authenticate step, which the
            // user-authentication requirement on the key calls for before sign() can succeed.
            task.authenticate(new SignTask.SignatureHandle(signature), 0, cancellationSignal, callback, null);
        }

        @Override
        public void update(byte[] b) throws SignatureException {
            try {
                signature.update(b);
                // ByteArrayOutputStream's write(byte[]) is declared to throw IOException, so it is
                // turned into the SignatureException the interface allows.
                this.buffer.write(b);
            } catch (IOException e) {
                throw new SignatureException("Api28SignatureWrapper failed to update signature");
            }
        }

        @Override
        public String getKeyName() {
            return keyName;
        }

        @Override
        public byte[] getSignedBytes() throws SignatureException {
            byte[] data = this.buffer.toByteArray();
            // sign() covers every byte passed to update since initSign.
            byte[] signatureBytes = this.signature.sign();

            // layout: 4-byte data length, data, signature
            byte[] origin = new byte[prefixLength + signatureBytes.length + data.length];
            // The length written here is read back by ApduReader.toInt in finishSignature, so
            // both sides must keep using the same pair of helpers and the same prefixLength.
            ApduReader.writeInt(data.length, origin, 0);
            // Data fills bytes prefixLength up to prefixLength + data.length and the signature
            // follows; with 10 data bytes the 256-byte signature starts at byte 14.
            System.arraycopy(data, 0, origin, prefixLength, data.length);
            System.arraycopy(signatureBytes, 0, origin, prefixLength + data.length, signatureBytes.length);
            return origin;
        }
    }

}
