/*
 * Drives KPPManager end to end under Robolectric: each test resets the singleton, runs init and
 * the trusted-certificate step, then login or initDKD, and checks what the manager reports
 * afterwards. Callbacks are captured into one-element arrays, and waitFor idles the main looper
 * until they arrive, because the bound service answers there. The inner EnrolHook and Backend play
 * the backend. The first certifies the bound key with a freshly generated EC test CA and records
 * each enrolment request in csrs. The second serves the blobs that issue signs into keys. The dkd
 * field links them, since every issued key names its serial number.
 */
package com.fennetix.kppsdkv2.digitalkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.EditText;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.kppsdkv2.digitalkey.callback.AuthenticateCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.ChangePassWordCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKDInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPDkdInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPSdkInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPUpdateDkListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.LogInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.LoginSdkCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.RootCACallback;
import com.fennetix.kppsdkv2.digitalkey.callback.TrustedCertListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.uauth.RemoteAuthenticatorType;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The key SDK's account jobs through KPPManager as the app's BlueControlHelpUtils calls it, with
 * KPPService bound by Robolectric: init and trusted certificates, login, logout, clean, close,
 * key-holder certificate enrolment through the app's enrol hook, the key list through the
 * app's list hook, the password change. The hooks do what the app's hooks do against the
 * backend, signing with a test CA.
 */
@RunWith(RobolectricTestRunner.class)
public class KPPManagerTest {
    /**
     * Fixed user id, mobile and two vehicle identifiers; MOBILE becomes the CN of every
     * certificate EnrolHook issues.
     */
    static final String USER = "u-1001";
    static final String MOBILE = "13800001111";
    static final String VIN1 = "LSGJA52U7BH000001";
    static final String VIN2 = "LSGJA52U7BH000002";

    Application app;
    KPPManager manager;
    /**
     * Test CA key pair, regenerated before each test; it signs the root, every enrolled
     * certificate and every issued key blob.
     */
    KeyPair ca;
    X509Certificate root;
    /** The enrolments the app's hook saw, and the certificate it got for each. */
    final List<JSONObject> csrs = new ArrayList<>();
    /**
     * Last certificate EnrolHook issued; issue and Backend read its serial number, so both need an
     * enrolment to have run first.
     */
    X509Certificate dkd;
    /** What the backend holds for the certificate: dkId -> blob. */
    final Map<String, String> keys = new HashMap<>();
    /**
     * Messages collected by the custom logger in the init test.
     */
    final List<String> logs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The manager is a singleton that outlives each test, so its service binding and logger
        // are put back by hand before anything else runs.
        manager = KPPManager.getInstance();
        manager.remoteService = null;
        manager.logger = manager.defaultLog;
        // DkfBase is reset as well, so no state from an earlier test leaks into this one.
        DkfBase.reset();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        ca = generator.generateKeyPair();
        // Self-signed root under the CA's own key; trust() installs its base64 DER in the tests
        // that need certificates.
        root = certificate(new X500Name("CN=Test KSS Root"), ca.getPublic());
    }

    // ---- the jobs ----

    @Test
    public void initBindsTheServiceTrustsTheCertificatesAndForwardsTheLog() throws Exception {
        init();
        assertEquals("2.0.19-139-g46b5454-dev", manager.getVERSION());
        // Swapping the logger after init still routes the SDK's messages to it, as the check two
        // lines down shows.
        manager.setLogImpl(new LogInterface() {
            @Override
            public void logDebugMessage(String tag, String message) {
                logs.add(message);
            }
        });
        // trust returns without waiting, so a null here means onSuccess ran before
        // setTrustedCertList returned.
        assertNull(trust(Base64.getEncoder().encodeToString(root.getEncoded())));
        assertTrue(logs.toString(), logs.contains("set trusted certList success"));
        // A base64 string that does not parse as a certificate is expected to fail with code
        // 1002001.
        assertEquals(1002001, trust("bm90IGEgY2VydGlmaWNhdGU=").getCode());
        // Same subject and key as the root, but valid only from the epoch for one day (86400000
        // ms), so it is long expired and the test expects code 1002002.
        X509Certificate expiredRoot = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name("CN=Test KSS Root"), BigInteger.ONE, new Date(0), new Date(86400000L),
                new X500Name("CN=Test KSS Root"), ca.getPublic()).build(new JcaContentSignerBuilder("SHA256withECDSA").build(ca.getPrivate())));
        assertEquals(1002002, trust(Base64.getEncoder().encodeToString(expiredRoot.getEncoded())).getCode());
    }

    @Test
    public void enrolmentInstallsTheKeyHolderCertificateAndBindsTheAuthenticator() throws Exception {
        enrol(2);
        JSONObject csr = csrs.get(0);
        // A scene-2 enrolment sends isHce false and a businessKey object, which EnrolHook
        // certifies.
        assertFalse(csr.getBoolean("isHce"));
        assertTrue(csr.has("businessKey"));
        // The stored certificate number is the serial in upper-case hex; for example, serial 255
        // becomes "FF".
        assertEquals(dkd.getSerialNumber().toString(16).toUpperCase(), manager.getDkdCertNum(app, USER, 2));
        assertTrue(manager.isUserBind(2));
        assertFalse(manager.isUserBind(3));
        // the scene-3 (card) authenticator enrols its own certificate
        assertNull(authenticator(3, true));
        assertTrue(csrs.get(1).getBoolean("isHce"));
        assertTrue(manager.isUserBind(3));
        // turning it off removes the authenticator's key and the certificate record
        assertNull(authenticator(3, false));
        assertFalse(manager.isUserBind(3));
        assertNull(manager.getDkdCertNum(app, USER, 3));
        // removeDdkByType drops the scene-2 certificate record on its own.
        manager.removeDdkByType(app, USER, 2);
        assertNull(manager.getDkdCertNum(app, USER, 2));
    }

    @Test
    public void keyListUpdateInstallsTheCheckedKeysAndDropsRevokedOnes() throws Exception {
        enrol(2);
        // Two keys are signed for the enrolled certificate; the second id is kept so it can be
        // revoked later.
        issue(VIN1);
        String second = issue(VIN2);
        manager.setUpdateDKListImpl(new Backend());
        // Backend checks the certificate number against dkd's serial, then returns every key the
        // map holds.
        assertNull(updateDkList());
        assertTrue(manager.checkDkExist(app, USER, VIN1, 2));
        assertTrue(manager.checkDkExist(app, USER, VIN2, 2));
        assertFalse(manager.checkDkExist(app, USER, "LSGJA52U7BH000003", 2));
        // Removing the id from the backend map acts as revocation: the next update must delete
        // VIN2's key and keep VIN1's.
        keys.remove(second);
        assertNull(updateDkList());
        assertTrue(manager.checkDkExist(app, USER, VIN1, 2));
        assertFalse(manager.checkDkExist(app, USER, VIN2, 2));
    }

    @Test
    public void logoutCleanAndCloseClearWhatTheyOwn() throws Exception {
        enrol(2);
        issue(VIN1);
        manager.setUpdateDKListImpl(new Backend());
        assertNull(updateDkList());
        // With the key installed and the service up, connect returns null: no immediate failure
        // was posted.
        assertNull(connect(VIN1));
        manager.logout();
        // After logout a connect fails with code 1001002, while the key store is left alone.
        assertEquals(1001002, connect(VIN1).getCode());
        assertTrue("logout keeps the keys", manager.checkDkExist(app, USER, VIN1, 2));
        assertNull(login(USER, MOBILE));
        // closeSDK runs from a logged-in state; it drops installed keys but keeps the certificate
        // record, which only cleanUserData removes along with the binding.
        manager.closeSDK();
        assertFalse("close drops the keys", manager.checkDkExist(app, USER, VIN1, 2));
        assertNotNull(manager.getDkdCertNum(app, USER, 2));
        manager.cleanUserData(USER);
        assertNull(manager.getDkdCertNum(app, USER, 2));
        assertFalse(manager.isUserBind(2));
    }

    @Test
    public void changePasswordNeedsTheOldPasswordAndTheNewOneTwice() throws Exception {
        init();
        assertNull(trust(Base64.getEncoder().encodeToString(root.getEncoded())));
        manager.setDKDEnrollImpl(new EnrolHook());
        assertNull(login(USER, MOBILE));
        // Binding the password authenticator (type 0) shows the pad twice, once for the new
        // password and once for its confirmation.
        KPPException[] bound = authenticatorAsync(0, true);
        typePassword("246810");
        typePassword("246810");
        waitFor(() -> bound[0] != null);
        assertEquals(0, bound[0].getCode());
        // A wrong old password ends the change after one entry, with the message "wrong password".
        String[] changed = changePassword();
        typePassword("000000");
        waitFor(() -> changed[0] != null);
        assertEquals("wrong password", changed[0]);
        // The second attempt types the old password, then the new one twice, and succeeds.
        String[] again = changePassword();
        typePassword("246810");
        typePassword("135791");
        typePassword("135791");
        waitFor(() -> again[0] != null);
        assertEquals("ok", again[0]);
    }

    @Test
    public void removeUserBindRemovesThatAuthenticatorAndLeavesTheOther() throws Exception {
        // The shadow sensor must report hardware and an enrolled finger before the fingerprint
        // authenticator (type 1) can be bound.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        init();
        assertNull(trust(Base64.getEncoder().encodeToString(root.getEncoded())));
        manager.setDKDEnrollImpl(new EnrolHook());
        assertNull(login(USER, MOBILE));
        KPPException[] password = authenticatorAsync(0, true);
        typePassword("246810");
        typePassword("246810");
        waitFor(() -> password[0] != null);
        assertEquals(0, password[0].getCode());
        KPPException[] fingerprint = authenticatorAsync(1, true);
        // authenticationSucceeds throws IllegalStateException until the SDK has started listening,
        // so it is retried on every looper pass until a prompt exists.
        waitFor(() -> {
            try {
                sensor.authenticationSucceeds();
                return true;
            } catch (IllegalStateException noPrompt) {
                return false;
            }
        });
        waitFor(() -> fingerprint[0] != null);
        assertEquals(0, fingerprint[0].getCode());
        assertTrue(manager.isUserBind(0) && manager.isUserBind(1));
        // Removing type 1 reports true and leaves type 0 bound.
        assertTrue(manager.removeUserBind(1));
        assertFalse(manager.isUserBind(1));
        assertTrue(manager.isUserBind(0));
    }

    @Test
    public void fingerprintIsSupportedOnAPhoneWithASensor() throws Exception {
        init();
        assertNull(login(USER, MOBILE));
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // Support follows hardware detection alone; no finger is enrolled here, and the
        // authenticator stays disabled.
        assertFalse(manager.isSupportFingerPrint(1));
        sensor.setIsHardwareDetected(true);
        assertTrue(manager.isSupportFingerPrint(1));
        assertFalse("supported, not yet bound", manager.remoteService.isAuthenticatorEnabled(new RemoteAuthenticatorType(1)));
    }

    // ---- error paths ----

    @Test
    public void callsBeforeTheServiceIsBoundReportSdkNotInit() throws Exception {
        // No init ran, so remoteService is still null from setUp; all three failures must arrive
        // synchronously, since nothing waits before the loop.
        KPPException[] failures = new KPPException[3];
        manager.login(app, USER, MOBILE, new LoginSdkCallback() {
            public void onSuccess() {
            }

            public void onFailure(KPPException e) {
                failures[0] = e;
            }
        });
        manager.updateDkList(new KPPUpdateDkListCallback() {
            public void onUpdateListSuccess() {
            }

            public void onUpdateListFailure(KPPException e) {
                failures[1] = e;
            }
        });
        manager.setTrustedCertList(new String[0], new TrustedCertListCallback() {
            public void onSuccess() {
            }

            public void onFailure(KPPException e) {
                failures[2] = e;
            }
        });
        // Each slot must hold code 1001001; a callback that never ran leaves null and throws here.
        for (KPPException failure : failures) {
            assertEquals(1001001, failure.getCode());
        }
    }

    @Test
    public void loginWithoutUserFailsAndSoDoesTheEnrolment() throws Exception {
        init();
        // An empty user id fails login with code 2001001.
        assertEquals(2001001, login("", MOBILE).getCode());
        KPPException[] failed = new KPPException[1];
        // initDKD with an empty user fails asynchronously with the same code, and csrs stays
        // empty, so no enrolment request was recorded.
        manager.initDKD(app, "dkd", 2, "", MOBILE, new KPPDkdInitCallback() {
            public void onDKDInitStart(RootCACallback callback) {
            }

            public void onDKDInitSuccess() {
            }

            public void onDKDInitFailure(KPPException e) {
                failed[0] = e;
            }
        });
        waitFor(() -> failed[0] != null);
        assertEquals(2001001, failed[0].getCode());
        assertTrue(csrs.isEmpty());
    }

    @Test
    public void keysThatDoNotCheckAreNotInstalled() throws Exception {
        enrol(2);
        // An id whose blob is not a key makes the whole update fail with code 10009001.
        keys.put("not-a-key-id", "x");
        manager.setUpdateDKListImpl(new Backend());
        assertEquals(10009001, updateDkList().getCode());
        keys.clear();
        String forged = issue(VIN1);
        // Rewrites the vin of a properly signed blob to VIN2 without signing again, so the
        // signature no longer matches its fields.
        JSONObject blob = new JSONObject(new String(Base64.getDecoder().decode(keys.get(forged)), StandardCharsets.UTF_8));
        keys.put(forged, Base64.getEncoder().encodeToString(blob.put("vin", VIN2).toString().getBytes(StandardCharsets.UTF_8)));
        // The tampered blob is refused, and neither vehicle gets a key.
        assertEquals(10009001, updateDkList().getCode());
        assertFalse(manager.checkDkExist(app, USER, VIN1, 2));
        assertFalse(manager.checkDkExist(app, USER, VIN2, 2));
    }

    // ---- the app's side ----

    /** The app's enrol hook: the backend certifies the key the authenticator bound (CN = mobile). */
    class EnrolHook implements DKDInterface {
        @Override
        public void onDKDEnroll(String csr, RootCACallback callback) {
            try {
                JSONObject request = new JSONObject(csr);
                csrs.add(request);
                JSONObject key = request.getJSONObject("businessKey");
                // The bound key arrives in one of three forms: RSA keyData, a certificate chain
                // whose first entry carries the key, or an RSA publicKey. The MIME decoder
                // tolerates line breaks in the base64.
                PublicKey publicKey = key.has("keyData")
                        ? KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(key.getString("keyData"))))
                        : key.has("certChain") ? certificateOf(key.getJSONArray("certChain").getString(0)).getPublicKey()
                        : KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(key.getString("publicKey"))));
                // Certifies that key under the test CA with CN set to MOBILE, and keeps it in dkd
                // for Backend and issue.
                dkd = certificate(new X500Name("CN=" + MOBILE), publicKey);
                callback.onEnrollSuccess(Base64.getEncoder().encodeToString(dkd.getEncoded()));
            } catch (Exception e) {
                // Any parse or key error is reported through the callback with code 1 rather than
                // thrown, so the SDK sees an enrolment failure.
                callback.onEnrollFailure(new KPPException(1, e.toString()));
            }
        }
    }

    /** The app's list hook: key ids, then the keys, of the certificate number (any case). */
    class Backend implements DKListInterface {
        @Override
        public void downLoadDKIdList(String certNo, DKListCallback callback) {
            // certNo is parsed as hex, so upper or lower case both match dkd's serial; a mismatch
            // fails the test inside the hook.
            assertEquals(dkd.getSerialNumber(), new BigInteger(certNo, 16));
            callback.onGetDkIdListSuccess(new ArrayList<>(keys.keySet()));
        }

        @Override
        public void downLoadDKList(String certNo, List<String> dkIds, DKListCallback callback) {
            ArrayList<String> blobs = new ArrayList<>();
            for (String id : dkIds) {
                // An id the map does not hold adds a null entry to the list.
                blobs.add(keys.get(id));
            }
            callback.onGetDkListSuccess(blobs);
        }
    }

    /** A key for the vehicle, as the backend issues it for the enrolled certificate. */
    String issue(String vin) throws Exception {
        byte[] id = new byte[16];
        new SecureRandom().nextBytes(id);
        // Adding 2^128 makes a 129-bit number whose hex starts with "1", so dropping that digit
        // leaves exactly 32 hex digits with leading zeros kept; for example, id 0x5 becomes 31
        // zeros followed by 5.
        String dkId = new BigInteger(1, id).add(BigInteger.ONE.shiftLeft(128)).toString(16).substring(1);
        // certNo is lower-case hex here, unlike the upper-case form the manager reports.
        String certNo = dkd.getSerialNumber().toString(16);
        // Valid from one minute ago for one day, so a small clock difference cannot make the key
        // not yet valid.
        long notBefore = System.currentTimeMillis() - 60000;
        long notAfter = notBefore + 86400000L;
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(ca.getPrivate());
        // The CA signs the five fields joined with "|" in this order; changing any field, as the
        // forged-key test does, breaks the signature.
        signature.update((dkId + "|" + vin + "|" + certNo + "|" + notBefore + "|" + notAfter).getBytes(StandardCharsets.UTF_8));
        JSONObject blob = new JSONObject().put("dkId", dkId).put("vin", vin).put("certNo", certNo).put("notBefore", notBefore)
                .put("notAfter", notAfter).put("sig", Base64.getEncoder().encodeToString(signature.sign()));
        // The blob is JSON, then UTF-8 bytes, then base64, stored under its id.
        keys.put(dkId, Base64.getEncoder().encodeToString(blob.toString().getBytes(StandardCharsets.UTF_8)));
        return dkId;
    }

    X509Certificate certificate(X500Name subject, PublicKey key) throws Exception {
        long now = System.currentTimeMillis();
        // Issued under the root's name with a random non-negative 63-bit serial, valid from one
        // minute ago for one day, and signed by the CA key.
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name("CN=Test KSS Root"), new BigInteger(63, new SecureRandom()), new Date(now - 60000),
                new Date(now + 86400000L), subject, key).build(new JcaContentSignerBuilder("SHA256withECDSA").build(ca.getPrivate())));
    }

    static X509Certificate certificateOf(String base64) throws Exception {
        // Decodes base64 DER, line breaks allowed, into an X.509 certificate.
        return (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
    }

    // ---- the calls, as BlueControlHelpUtils makes them ----

    void init() throws Exception {
        // The callbacks fill these one-element arrays because anonymous classes can only capture
        // effectively final locals.
        KPPException[] result = new KPPException[1];
        boolean[] done = new boolean[1];
        manager.initSDK(app, new KPPSdkInitCallback() {
            // onGetRootCA is left empty; init is expected to succeed without a root being supplied
            // here.
            public void onGetRootCA(RootCACallback callback) {
            }

            public void onKppSdkInitSuccess() {
                done[0] = true;
            }

            public void onKppSdkInitFailure(KPPException e) {
                result[0] = e;
                done[0] = true;
            }
        });
        // done is kept separately, since a success leaves result null.
        waitFor(() -> done[0]);
        assertNull(result[0]);
        // Success must leave the manager bound to the service.
        assertNotNull(manager.remoteService);
    }

    KPPException trust(String cert) {
        // Starts as a "no answer" error, so a callback that never runs, or runs only later, counts
        // as a failure; there is no wait, so the answer must come before the call returns.
        KPPException[] result = {new KPPException(-1, "no answer")};
        manager.setTrustedCertList(new String[]{cert}, new TrustedCertListCallback() {
            public void onSuccess() {
                result[0] = null;
            }

            public void onFailure(KPPException e) {
                result[0] = e;
            }
        });
        return result[0];
    }

    KPPException login(String user, String mobile) throws Exception {
        KPPException[] result = {new KPPException(-1, "no answer")};
        boolean[] done = new boolean[1];
        manager.login(app, user, mobile, new LoginSdkCallback() {
            public void onSuccess() {
                result[0] = null;
                done[0] = true;
            }

            public void onFailure(KPPException e) {
                result[0] = e;
                done[0] = true;
            }
        });
        // Waits on done rather than result, because success sets result to null.
        waitFor(() -> done[0]);
        return result[0];
    }

    /** init -> trusted certificates -> initDKD (login, then the authenticator with its enrolment). */
    void enrol(int type) throws Exception {
        init();
        assertNull(trust(Base64.getEncoder().encodeToString(root.getEncoded())));
        manager.setDKDEnrollImpl(new EnrolHook());
        KPPException[] result = {new KPPException(-1, "no answer")};
        boolean[] done = new boolean[1];
        // The enrolment through EnrolHook happens inside this call, so csrs and dkd are filled
        // once it succeeds.
        manager.initDKD(app, "dkd", type, USER, MOBILE, new KPPDkdInitCallback() {
            public void onDKDInitStart(RootCACallback callback) {
            }

            public void onDKDInitSuccess() {
                result[0] = null;
                done[0] = true;
            }

            public void onDKDInitFailure(KPPException e) {
                result[0] = e;
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        // The failure's text is the assertion message, so a failing enrolment shows its code.
        assertNull(String.valueOf(result[0]), result[0]);
    }

    KPPException[] authenticatorAsync(int type, boolean enable) {
        // Returns the array without waiting, so the caller can type into the password pad while
        // the bind runs; success is stored as a code-0 exception to tell it apart from the empty
        // slot.
        KPPException[] result = new KPPException[1];
        manager.setAuthenticator(app, type, enable, new AuthenticateCallback() {
            public void onSuccess() {
                result[0] = new KPPException(0, "ok");
            }

            public void onFailure(KPPException e) {
                result[0] = e;
            }
        });
        return result;
    }

    KPPException authenticator(int type, boolean enable) throws Exception {
        KPPException[] result = authenticatorAsync(type, enable);
        waitFor(() -> result[0] != null);
        // Maps the code-0 success marker back to null, so callers can use assertNull.
        return result[0].getCode() == 0 ? null : result[0];
    }

    KPPException updateDkList() throws Exception {
        KPPException[] result = {new KPPException(-1, "no answer")};
        boolean[] done = new boolean[1];
        manager.updateDkList(new KPPUpdateDkListCallback() {
            public void onUpdateListSuccess() {
                result[0] = null;
                done[0] = true;
            }

            public void onUpdateListFailure(KPPException e) {
                result[0] = e;
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return result[0];
    }

    /** A connect's failure answer; null when the SDK took the connect (the car is not near). */
    KPPException connect(String vin) {
        KPPException[] result = new KPPException[1];
        manager.connectCar(vin, e -> result[0] = e);
        // One idle lets a failure posted to the main thread arrive; null means none came.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    String[] changePassword() {
        // Returns before the change completes; the caller types the passwords and then waits for
        // the slot.
        String[] result = new String[1];
        manager.changePassword(app, new ChangePassWordCallback() {
            public void onChangePassWordSuccess() {
                result[0] = "ok";
            }

            public void onChangePassWordFailure(String message) {
                result[0] = message;
            }
        });
        return result;
    }

    static void typePassword(String password) throws Exception {
        // Waits until a dialog is showing, then types into its EditText view; idling the looper
        // runs whatever the text change posted.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog pad = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(pad).getView()).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the service's threads answer on it). */
    static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 seconds; the sleep gives the
        // service's threads time to post and is skipped once the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                Thread.sleep(10);
            }
        }
        // Fails instead of returning, so callers never carry on without an answer.
        assertTrue("no answer in 5 s", condition.getAsBoolean());
    }
}
