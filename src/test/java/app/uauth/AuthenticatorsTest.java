/*
 * Checks every authenticator type through the manager, with one user enrolled in setUp against a
 * shadowed fingerprint sensor that has hardware and an enrolled finger. bind and authenticate
 * collect the callback into a Result, whose code stays null until the callback fires. The
 * fingerprint shadow or typePassword then completes the pending step. Each test decodes the
 * returned JSON and verifies its SHA256withRSA signatures with the public keys the binding
 * returned.
 */
package app.uauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import com.fennetix.uauth.UAuthApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import app.kpp.context.ContextHolder;
import app.uauth.remote.AuthenticatorManager;
import app.uauth.remote.RemoteAuthenticator;
import app.uauth.remote.RemoteAuthenticatorProxy;
import kpp.sdk.auth.UAuthClient;

/**
 * Each authenticator type through the manager the key service builds (RemoteAuthenticatorProxy over
 * the app-side RemoteAuthenticator and the service's UAuthClient): enroll, bind, authenticate, and
 * the signature checked with the key the binding returned.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorsTest {
    static final int SCENE = 2;
    static final String DID = "{\"deviceId\":\"dev-1\",\"userId\":\"u1\",\"subMobile\":\"13800000000\"}";
    static final String SHARE = "{\"vin\":\"LSGJA52U7BH000001\",\"count\":1}";

    Context context;
    AuthenticatorManager session;
    ShadowFingerprintManager sensor;

    /**
     * Callback capture: code null means the operation is still waiting for a finger or a password.
     */
    static class Result {
        Integer code;
        String data;
        String message;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        // enroll runs synchronously, so the enrolled flag is set by the time the next assertion
        // reads it.
        session = new RemoteAuthenticatorProxy(new RemoteAuthenticator(new ContextHolder(context)), new UAuthClient(context));
        Boolean[] enrolled = new Boolean[1];
        session.enroll("u1", new int[]{2, 3}, result -> enrolled[0] = result);
        assertEquals(Boolean.TRUE, enrolled[0]);
    }

    Result bind(UAuthApi.AuthenticatorType type) {
        Result r = new Result();
        session.bindAuthenticator(DID, "#########sampleNonce", SCENE, type, (code, data, message) -> {
            r.code = code;
            r.data = data;
            r.message = message;
        });
        return r;
    }

    Result authenticate(UAuthApi.AuthenticatorType type, String data) {
        Result r = new Result();
        session.authenticate(data, SCENE, type, (code, d, message) -> {
            r.code = code;
            r.data = d;
            r.message = message;
        });
        return r;
    }

    /**
     * Idles the main looper so the pad dialog is shown, then enters the text in the latest
     * dialog's EditText. The callers' assertions expect the result right after this, with no
     * further step.
     */
    static void typePassword(String password) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog pad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(pad.isShowing());
        ((EditText) shadowOf(pad).getView()).setText(password);
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static byte[] b64(JsonObject o, String field) {
        return Base64.decode(o.get(field).getAsString(), Base64.DEFAULT);
    }

    /**
     * Rebuilds an RSA public key from its X.509 SubjectPublicKeyInfo encoding, the form the
     * bindings return keys in.
     */
    static PublicKey rsa(byte[] x509) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(x509));
    }

    /**
     * The message is passed as raw bytes, so callers must hand over exactly the bytes that were
     * signed: Base64-decoded for some fields, UTF-8 of the text for others.
     */
    static boolean verifies(PublicKey key, byte[] message, byte[] signature) throws Exception {
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(message);
        return verifier.verify(signature);
    }

    /**
     * Binding stays pending until the finger succeeds and then chains two proofs. The application
     * key signed the business key's public key into authKeyData, and that auth key signed
     * signatureResult.data. Authentication returns data as Base64 of JSON whose accountId is the
     * SHARE text. The signature covers the UTF-8 of that Base64 text, not the decoded JSON.
     */
    @Test
    public void fingerprintBindsAKeyAttestedByTheAppKeyAndSignsAfterTheFinger() throws Exception {
        assertTrue(session.isSupported(UAuthApi.AuthenticatorType.FINGERPRINT, SCENE));
        Result bound = bind(UAuthApi.AuthenticatorType.FINGERPRINT);
        assertEquals("the key waits for the finger", null, bound.code);
        sensor.authenticationSucceeds();
        assertEquals(bound.message, Integer.valueOf(0), bound.code);
        assertTrue(session.isEnabled(UAuthApi.AuthenticatorType.FINGERPRINT, SCENE));

        // the application key attests the auth key's public key; the auth key signed the subject
        JsonObject binding = json(bound.data);
        PublicKey appKey = rsa(b64(binding.getAsJsonObject("applicationKey"), "publicKey"));
        JsonObject businessKey = binding.getAsJsonObject("businessKey");
        assertTrue(verifies(appKey, b64(businessKey, "publicKey"), b64(businessKey, "authKeyData")));
        PublicKey authKey = rsa(b64(businessKey, "publicKey"));
        JsonObject signed = binding.getAsJsonObject("signatureResult");
        assertTrue(verifies(authKey, signed.get("data").getAsString().getBytes(), b64(signed, "signatureData")));

        Result auth = authenticate(UAuthApi.AuthenticatorType.FINGERPRINT, SHARE);
        sensor.authenticationSucceeds();
        assertEquals(auth.message, Integer.valueOf(0), auth.code);
        JsonObject parameters = json(auth.data);
        String subject = parameters.get("data").getAsString();
        assertEquals(SHARE, json(new String(Base64.decode(subject, Base64.DEFAULT), StandardCharsets.UTF_8)).get("accountId").getAsString());
        assertTrue(verifies(authKey, subject.getBytes(StandardCharsets.UTF_8), b64(parameters, "signature")));
        // what the SDK packs for the car (CarOpSession.buildEndPackData): a keymaster key, the signed bytes
        assertEquals(2, parameters.getAsJsonObject("attestablePubKeyModel").get("keyType").getAsInt());
        assertEquals(subject, new String(b64(parameters.getAsJsonObject("signingParameters"), "rawMessage"), StandardCharsets.UTF_8));
    }

    /**
     * Binding asks for the password twice, new and repeat, and authenticating asks once. The
     * binding's message is signed into extraData, and the authenticated data comes back as the
     * SHARE text unchanged, signed directly.
     */
    @Test
    public void passwordBindsAKeyBehindTheRepeatedPasswordAndSignsWithIt() throws Exception {
        Result bound = bind(UAuthApi.AuthenticatorType.PASSWORD);
        typePassword("135790");
        typePassword("135790");
        assertEquals(bound.message, Integer.valueOf(0), bound.code);
        JsonObject binding = json(bound.data);
        PublicKey key = rsa(b64(binding.getAsJsonObject("businessKey"), "publicKey"));
        JsonObject signed = binding.getAsJsonObject("signatureResult");
        assertTrue(verifies(key, signed.get("message").getAsString().getBytes(StandardCharsets.UTF_8), b64(signed, "extraData")));

        Result auth = authenticate(UAuthApi.AuthenticatorType.PASSWORD, SHARE);
        typePassword("135790");
        assertEquals(auth.message, Integer.valueOf(0), auth.code);
        JsonObject parameters = json(auth.data);
        assertEquals(SHARE, parameters.get("data").getAsString());
        assertTrue(verifies(key, SHARE.getBytes(StandardCharsets.UTF_8), b64(parameters, "signature")));
    }

    /**
     * No prompt is needed, so both calls complete at once. The binding message is Base64 JSON
     * whose nonce, once decoded, is what the signature covers. Authentication signs the SHARE text
     * directly and reports keyType 1, where fingerprint reports 2.
     */
    @Test
    public void seamlessBindsACryptoServiceKeyThatSignsTheNonceAndThenTheData() throws Exception {
        assertTrue(session.isSupported(UAuthApi.AuthenticatorType.SEAMLESS, SCENE));
        Result bound = bind(UAuthApi.AuthenticatorType.SEAMLESS);
        assertEquals(bound.message, Integer.valueOf(0), bound.code);
        assertTrue(session.isEnabled(UAuthApi.AuthenticatorType.SEAMLESS, SCENE));
        JsonObject binding = json(bound.data);
        PublicKey key = rsa(b64(binding.getAsJsonObject("businessKey"), "publicKey"));
        JsonObject signed = binding.getAsJsonObject("signatureResult");
        JsonObject subject = json(new String(Base64.decode(signed.get("message").getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8));
        assertTrue(verifies(key, b64(subject, "nonce"), b64(signed, "signature")));

        Result auth = authenticate(UAuthApi.AuthenticatorType.SEAMLESS, SHARE);
        assertEquals(auth.message, Integer.valueOf(0), auth.code);
        JsonObject parameters = json(auth.data);
        assertEquals(SHARE, parameters.get("data").getAsString());
        assertEquals(1, parameters.getAsJsonObject("attestablePubKeyModel").get("keyType").getAsInt());
        assertTrue(verifies(key, SHARE.getBytes(StandardCharsets.UTF_8), b64(parameters, "signature")));
    }

    /**
     * With no enrolled finger the type still counts as supported, but binding fails with FAILED
     * and no data. Without sensor hardware the type is unsupported and authenticating fails at
     * once.
     */
    @Test
    public void fingerprintNeedsASensorWithAnEnrolledFinger() {
        sensor.setHasEnrolledFingerprints(false);
        assertTrue(session.isSupported(UAuthApi.AuthenticatorType.FINGERPRINT, SCENE));
        Result notEnrolled = bind(UAuthApi.AuthenticatorType.FINGERPRINT);
        assertEquals(Integer.valueOf(UAuthApi.FAILED), notEnrolled.code);
        assertEquals(null, notEnrolled.data);

        sensor.setIsHardwareDetected(false);
        assertFalse("no sensor: unsupported device", session.isSupported(UAuthApi.AuthenticatorType.FINGERPRINT, SCENE));
        assertEquals(Integer.valueOf(UAuthApi.FAILED), authenticate(UAuthApi.AuthenticatorType.FINGERPRINT, SHARE).code);
    }

    /**
     * Two different entries while binding give DIFFERENT_NEW_PASSWORDS. A later bind with matching
     * entries still succeeds, and a wrong password at authentication gives WRONG_PASSWORD with no
     * data.
     */
    @Test
    public void passwordRefusesADifferentRepeatAndAWrongPassword() {
        Result mismatch = bind(UAuthApi.AuthenticatorType.PASSWORD);
        typePassword("111111");
        typePassword("222222");
        assertEquals(Integer.valueOf(UAuthApi.DIFFERENT_NEW_PASSWORDS), mismatch.code);

        Result bound = bind(UAuthApi.AuthenticatorType.PASSWORD);
        typePassword("111111");
        typePassword("111111");
        assertEquals(Integer.valueOf(0), bound.code);
        Result wrong = authenticate(UAuthApi.AuthenticatorType.PASSWORD, SHARE);
        typePassword("222222");
        assertEquals(Integer.valueOf(UAuthApi.WRONG_PASSWORD), wrong.code);
        assertEquals(null, wrong.data);
    }
}
