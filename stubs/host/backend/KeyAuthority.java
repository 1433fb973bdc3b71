/*
 * Stand-in for the backend servers (which can't be had here): the certificate authority of the
 * digital-key backend. It makes its own EC P-256 root at start, turns a key holder's binding
 * (its business public key) into a certificate (Bouncy Castle builds it) once the binding's signature
 * verifies with that key, and signs digital-key blobs.
 */
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Date;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

class KeyAuthority {
    private static final String ALG = "SHA256withECDSA";
    private static final long DAY = 24L * 3600 * 1000;
    private final SecureRandom random = new SecureRandom();
    private final KeyPair root;
    private final X509Certificate rootCert;

    KeyAuthority() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        root = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Backend KSS Root CA");
        rootCert = issue(name, root.getPublic(), 3650,
                new BasicConstraints(true), KeyUsage.keyCertSign | KeyUsage.cRLSign);
    }

    /** Base64 DER of the root certificate. */
    String rootBase64() throws Exception {
        return Base64.getEncoder().encodeToString(rootCert.getEncoded());
    }

    /**
     * Certifies the business key of the key holder's binding (the JSON that the key SDK sends as
     * "csr": businessKey.publicKey is a Base64 X.509 public key, RSA or EC) for CN=mobile, once the
     * binding's signature verifies with that key: a keystore key signs the message (extraData; a legacy
     * keystore key its data, signatureData), a crypto service key the nonce of the subject that the
     * message holds in Base64 (signature).
     */
    X509Certificate certify(String bindingJson, String mobile) throws Exception {
        JsonObject binding = JsonParser.parseString(bindingJson).getAsJsonObject();
        byte[] encoded = Base64.getDecoder().decode(
                binding.getAsJsonObject("businessKey").get("publicKey").getAsString());
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (InvalidKeySpecException notRsa) {
            key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
        }
        JsonObject signed = binding.getAsJsonObject("signatureResult");
        boolean legacy = signed.has("signatureData");
        String message = signed.get(legacy ? "data" : "message").getAsString();
        boolean keystore = legacy || signed.has("extraData");
        Signature verifier = Signature.getInstance(key.getAlgorithm().equals("RSA") ? "SHA256withRSA" : ALG);
        verifier.initVerify(key);
        verifier.update(keystore ? message.getBytes(StandardCharsets.UTF_8) : Base64.getMimeDecoder().decode(JsonParser.parseString(
                new String(Base64.getMimeDecoder().decode(message), StandardCharsets.UTF_8)).getAsJsonObject().get("nonce").getAsString()));
        if (!verifier.verify(Base64.getMimeDecoder().decode(signed.get(legacy ? "signatureData" : keystore ? "extraData" : "signature").getAsString()))) {
            throw new SignatureException("the binding's signature does not verify with its business key");
        }
        X500Name subject = new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, mobile).build();
        return issue(subject, key, 730, new BasicConstraints(false), KeyUsage.digitalSignature);
    }

    /** Base64 DER signature by the root key over the UTF-8 text. */
    String sign(String text) throws Exception {
        Signature signature = Signature.getInstance(ALG);
        signature.initSign(root.getPrivate());
        signature.update(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    private X509Certificate issue(X500Name subject, PublicKey key, int days, BasicConstraints constraints, int usage)
            throws Exception {
        long now = System.currentTimeMillis();
        BigInteger serial = new BigInteger(63, random).setBit(62);
        X500Name issuer = rootCert == null ? subject : X500Name.getInstance(rootCert.getSubjectX500Principal().getEncoded());
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(issuer, serial,
                new Date(now - 60_000), new Date(now + days * DAY), subject, key)
                .addExtension(Extension.basicConstraints, true, constraints)
                .addExtension(Extension.keyUsage, true, new KeyUsage(usage));
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder(ALG).build(root.getPrivate())));
    }
}
