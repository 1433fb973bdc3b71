// Stand-in for the platform's "AndroidKeyStore" (hardware: a device's keystore, which Robolectric
// doesn't provide). A JCA provider under that name: KeyPairGenerator RSA/EC read the
// KeyGenParameterSpec (alias, size), make the key with the JDK (EC with Bouncy Castle for curves the
// JDK lacks) and store it with a self-signed X.509 certificate as its chain; KeyStore lists, reads
// and deletes the entries. Keys live as long as the process. User authentication is not enforced
// (the callers gate signing with the fingerprint prompt themselves), and the chain has no hardware
// attestation root, so code that checks for one reports the device unsupported.
// On a device the platform installs its provider at start; here UAuthApi calls install().
package platform.keystore;

import android.security.keystore.KeyGenParameterSpec;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps every entry in one static map that lives as long as its class loader. Unlike the platform
 * store, the private keys here are plain exportable software keys, and the spec's purposes and
 * digests are not applied to them.
 */
public class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";
    static final Provider bouncyCastle = new BouncyCastleProvider();
    static final Map<String, KeyStore.PrivateKeyEntry> entries = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "stand-in for the platform keystore");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        put("KeyPairGenerator.EC", EcGenerator.class.getName());
    }

    public static synchronized void install() {
        Provider installed = Security.getProvider(NAME);
        if (installed != null && installed.getClass() != AndroidKeyStoreProvider.class) {
            Security.removeProvider(NAME);  // one from another class loader (another test sandbox)
            installed = null;
        }
        if (installed == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    abstract static class Generator extends KeyPairGeneratorSpi {
        KeyGenParameterSpec spec;

        abstract KeyPair generate(KeyGenParameterSpec spec) throws Exception;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPair pair = generate(spec);
                String signer = pair.getPrivate().getAlgorithm().equals("RSA") ? "SHA256withRSA" : "SHA256withECDSA";
                // The certificate's subject is CN= plus the alias, with its serial from the
                // current time and ten years' validity. The spec's certificate subject, serial and
                // dates are ignored, though the platform store uses them for its self-signed
                // certificate.
                X500Name subject = new X500Name("CN=" + spec.getKeystoreAlias());
                Date now = new Date();
                Certificate certificate = new JcaX509CertificateConverter().setProvider(bouncyCastle).getCertificate(
                        new JcaX509v3CertificateBuilder(subject, BigInteger.valueOf(now.getTime()), now,
                                new Date(now.getTime() + 3650L * 86400000L), subject, pair.getPublic())
                                .build(new JcaContentSignerBuilder(signer).setProvider(bouncyCastle).build(pair.getPrivate())));
                entries.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{certificate}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("key generation failed for " + spec.getKeystoreAlias(), e);
            }
        }
    }

    public static class RsaGenerator extends Generator {
        @Override
        KeyPair generate(KeyGenParameterSpec spec) throws Exception {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            if (spec.getAlgorithmParameterSpec() != null) {
                generator.initialize(spec.getAlgorithmParameterSpec());
            } else {
                generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
            }
            return generator.generateKeyPair();
        }
    }

    public static class EcGenerator extends Generator {
        @Override
        KeyPair generate(KeyGenParameterSpec spec) throws Exception {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", bouncyCastle);
            generator.initialize(spec.getAlgorithmParameterSpec() != null ? spec.getAlgorithmParameterSpec()
                    : new ECGenParameterSpec("secp" + (spec.getKeySize() > 0 ? spec.getKeySize() : 256) + "r1"));
            return generator.generateKeyPair();
        }
    }

    public static class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyStore.PrivateKeyEntry entry = entries.get(alias);
            return entry == null ? null : entry.getPrivateKey();
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            return entries.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.PrivateKeyEntry entry = entries.get(alias);
            return entry == null ? null : entry.getCertificateChain();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyStore.PrivateKeyEntry entry = entries.get(alias);
            return entry == null ? null : entry.getCertificate();
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation date is kept, so this gives null, while the platform store answers the
            // date the entry was made.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            entries.put(alias, new KeyStore.PrivateKeyEntry((PrivateKey) key, chain));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            // The platform store accepts trusted-certificate entries; this one throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(entries.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            // Gives null for any certificate, where the platform store looks up the alias that
            // holds it.
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
