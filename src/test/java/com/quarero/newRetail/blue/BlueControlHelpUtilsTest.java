/*
 * Robolectric tests that drive the key SDK's bootstrap through the BlueControlHelpUtils singleton
 * against the test backend. newProcess clears the process-wide SDK, DkfBase, helper and Config
 * state before each test. Tests then either open the home screen with homeWithKeys, which runs the
 * whole chain, or call firstSteps, which runs initSdk, loginSdk and setAuthenticatorSdk in that
 * order and waits for each step's listener before starting the next. The last test checks
 * HeadInterceptor alone, through a proxied OkHttp chain.
 */
package com.quarero.newRetail.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.AuthenticateCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKDInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarero.newRetail.activity.MainActivity;
import com.quarero.newRetail.activity.MainActivityTest;
import com.quarero.newRetail.blue.interfaces.BlueSdkListener;
import com.quarero.newRetail.constant.Config;

import java.lang.reflect.Proxy;
import java.util.Base64;

import okhttp3.Interceptor;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import backend.BackendServer;
import backend.BackendTestBase;
import start.Screens;

/**
 * The key SDK's bootstrap through BlueControlHelpUtils as MainActivity.blueHandler runs it after
 * login, against the backend: enrol hook, init with the backend's certificates, login, authenticators
 * (which enrol the key holder), key list (MainPresenter's hook), calibration hooks; then the home's logout.
 */
@RunWith(RobolectricTestRunner.class)
public class BlueControlHelpUtilsTest extends BackendTestBase {

    static final String VIN1 = "LNRDK000000000001";
    static final String VIN2 = "LNRDK000000000002";

    /**
     * The KPPManager and BlueControlHelpUtils singletons, DkfBase and Config outlive a single
     * test, so they are reset here to start each test as a new process would.
     */
    @Before
    public void newProcess() {
        BlueKeyTestSupport.pointAt(backend);
        KPPManager.getInstance().remoteService = null;
        DkfBase.reset();
        BlueControlHelpUtils.getInstance().cleanUserDataSdk();
        Config.clear();
    }

    /**
     * The home screen of a logged-in user, started from the launcher: its blueHandler runs the chain
     * (MainActivity.loadContent); answers when the keys of both cars are on the phone.
     */
    static MainActivity homeWithKeys(BackendServer backend) throws Exception {
        // Clears Config itself, so the login starts without a stored user even when a caller has
        // not run newProcess.
        Config.clear();
        MainActivityTest.logIn(backend, "13800000001", "2c7de8900fc4bb0a6319f045c954c9b6");
        MainActivity home = MainActivityTest.openHome();
        BlueControlHelpUtils blue = BlueControlHelpUtils.getInstance();
        // Each poll runs the main looper for 100 ms, then asks whether keys exist for both VINs,
        // for at most 30000 ms in all.
        Screens.waitFor("the keys installed", () -> {
            Screens.runFor(100);
            return blue.checkDkExistSdk(VIN1) && blue.checkDkExistSdk(VIN2);
        }, 30000);
        return home;
    }

    @Test
    public void afterLoginTheKeysOfTheUsersCarsAreInstalledAndLogoutEndsTheSession() throws Exception {
        MainActivity home = homeWithKeys(backend);
        BlueControlHelpUtils blue = BlueControlHelpUtils.getInstance();
        // The certificate number under the user id and type 2 is what the backend stores keys
        // against, so the next line can look the keys up by it.
        String certNo = KPPManager.getInstance().getDkdCertNum(RuntimeEnvironment.getApplication(), Config.getUserId(), 2);
        assertNotNull("the key holder is enrolled", certNo);
        assertEquals("one key per car", 2, backend.keysOf(certNo).size());
        // A VIN the backend has no car for reports no key, so the check is not simply true for any
        // VIN.
        assertFalse(blue.checkDkExistSdk("LNRDK000000000009"));

        home.logout();
        // A one-element array lets the lambda record the exception the callback is handed.
        KPPException[] refused = new KPPException[1];
        KPPManager.getInstance().connectCar(VIN1, e -> refused[0] = e);
        // Running the looper for zero time flushes queued work, so the callback has run before the
        // assertions.
        Screens.runFor(0);
        assertNotNull("logged out: no car connects", refused[0]);
        assertEquals(1001002, refused[0].getCode());
    }

    /** The chain's first steps with the app's enrol hook handed a binding whose signature was altered on its way. */
    @Test
    public void aBindingWhoseSignatureWasAlteredGetsNoCertificate() throws Exception {
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        BlueControlHelpUtils blue = BlueControlHelpUtils.getInstance();
        blue.setDKDEnrollImplSdk("test", RuntimeEnvironment.getApplication());
        // Keeps the hook the app installed, so the wrapper below can hand it the tampered binding.
        DKDInterface appHook = KPPManager.getInstance().dkdEnrollImpl;
        KPPManager.getInstance().setDKDEnrollImpl((csr, callback) -> {
            JsonObject binding = JsonParser.parseString(csr).getAsJsonObject();
            JsonObject signed = binding.getAsJsonObject("signatureResult");
            // The MIME decoder accepts line breaks inside the Base64. Flipping the lowest bit of
            // the last byte changes the signature by one bit, for example 0x41 to 0x40, and leaves
            // the rest of the binding intact.
            byte[] signature = Base64.getMimeDecoder().decode(signed.get("signature").getAsString());
            signature[signature.length - 1] ^= 1;
            // addProperty replaces the existing signature with the re-encoded bytes.
            signed.addProperty("signature", Base64.getEncoder().encodeToString(signature));
            appHook.onDKDEnroll(binding.toString(), callback);
        });
        KPPException refused = firstSteps(blue);
        assertNotNull("the backend refuses the binding: the enrolment fails", refused);
        // The app's hook reports a backend refusal with code 1.
        assertEquals("the app's enrol hook reports the refusal", 1, refused.getCode());
        // A failed enrolment leaves no certificate stored under type 2.
        assertNull(KPPManager.getInstance().getDkdCertNum(RuntimeEnvironment.getApplication(), Config.getUserId(), 2));
    }

    /** The fingerprint bound through the SDK after the chain's first steps, its finger laid on the sensor. */
    @Test
    public void aFingerprintBindingGetsItsCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow is Robolectric's fake sensor. Marking hardware present and a fingerprint
        // enrolled lets the SDK show its prompt.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        BlueControlHelpUtils blue = BlueControlHelpUtils.getInstance();
        blue.setDKDEnrollImplSdk("test", app);
        // Binding a fingerprint needs the SDK initialised and logged in first.
        assertNull(firstSteps(blue));
        KPPException[] fingerprint = new KPPException[1];
        KPPManager.getInstance().setAuthenticator(app, 1, true, new AuthenticateCallback() {
            @Override
            public void onSuccess() {
                fingerprint[0] = new KPPException(0, "ok");
            }

            @Override
            public void onFailure(KPPException e) {
                fingerprint[0] = e;
            }
        });
        // authenticationSucceeds throws IllegalStateException while no authentication is in
        // progress, so polling continues until the SDK's prompt is active.
        Screens.waitFor("the finger prompt", () -> {
            Screens.runFor(100);
            try {
                sensor.authenticationSucceeds();
                return true;
            } catch (IllegalStateException noPrompt) {
                return false;
            }
        }, 10000);
        Screens.waitFor("the fingerprint binding", () -> fingerprint[0] != null, 20000);
        // On failure, the SDK's message becomes the assertion message.
        assertEquals(fingerprint[0].getMessage(), 0, fingerprint[0].getCode());
        assertNotNull(KPPManager.getInstance().getDkdCertNum(app, Config.getUserId(), 1));
    }

    /** The digital-key client's identity headers leave the URL's query as the caller encoded it. */
    @Test
    public void theIdentityHeadersKeepTheQueryEncoded() throws Exception {
        // The query encodes & as %26 and + as %2B.
        Request asked = new Request.Builder().url(backend.url() + "/public/instructions/queryPreExec?vin=A%26B%2B").build();
        Request[] sent = new Request[1];
        // The proxy's request() returns the built request, and proceed records its argument and
        // returns null; every other method returns null.
        Interceptor.Chain chain = (Interceptor.Chain) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Interceptor.Chain.class}, (proxy, method, args) -> {
                    if (method.getName().equals("proceed")) {
                        sent[0] = (Request) args[0];
                    }
                    return method.getName().equals("request") ? asked : null;
                });
        new HeadInterceptor().intercept(chain);
        // Reading back A&B+ shows the query stayed encoded. Decoded, & would split the parameter
        // and + would read as a space.
        assertEquals("A&B+", sent[0].url().queryParameter("vin"));
        assertNotNull(sent[0].header("identityParam"));
    }

    /** SDK init, login and the app's two authenticators, as the chain runs them; the failure, if any. */
    static KPPException firstSteps(BlueControlHelpUtils blue) {
        // One-element arrays let the anonymous listener write results the waits can read.
        KPPException[] result = new KPPException[1];
        boolean[] done = new boolean[1];
        BlueSdkListener step = new BlueSdkListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(KPPException e) {
                result[0] = e;
                done[0] = true;
            }
        };
        blue.initSdk(step, "test");
        Screens.waitFor("sdk init", () -> done[0], 10000);
        // Clearing done before each step stops the next wait from passing on the previous step's
        // signal. A failure does not stop later steps.
        done[0] = false;
        blue.loginSdk(step);
        Screens.waitFor("sdk login", () -> done[0], 10000);
        done[0] = false;
        blue.setAuthenticatorSdk(step);
        Screens.waitFor("the enrolment", () -> done[0], 20000);
        // Returns the failure last recorded, since a later failure overwrites an earlier one, or
        // null when all three steps succeeded.
        return result[0];
    }
}
