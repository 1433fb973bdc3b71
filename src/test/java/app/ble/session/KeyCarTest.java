/*
 * A base class for tests that drive the key SDK the way the app does. Before each test it starts
 * the backend, grants permissions, turns location and Bluetooth on, creates a car with a fresh
 * MAC, logs in for a token, then runs SDK init and installs the trusted certificates. Tests then
 * call enrol, and after it connect or link. Each step waits through await, which moves the main
 * looper's clock forward in fixed steps and sleeps 5 ms of real time per step, so work on other
 * threads can also make progress. Every HTTP helper turns any failure into an AssertionError.
 */
package app.ble.session;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.DKDInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPBleInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPDkdInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPSdkInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPUpdateDkListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.RootCACallback;
import com.fennetix.kppsdkv2.digitalkey.callback.TrustedCertListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.BleWakeUpService;
import com.fennetix.kppsdkv2.service.KPPService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.kpp.wakeup.ServiceBinder2;
import app.kpp.wakeup.WakeUpStub;
import backend.BackendServer;
import car.Car;

/**
 * The key SDK as the app drives it through KPPManager (init, trusted certificates, BLE, login and
 * DKD enrolment, the key list), the app's hooks answered from the backend stand-in, and the car
 * stand-in in reach. The services run as the system runs them (bound for real); the scan results
 * the system starts BleWakeUpService with are handed to it here. Promise timeouts run on the
 * looper's clock, which the waits move on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "promise.timeout")
public abstract class KeyCarTest {
    static final String VIN = "LNRDK000000000001";
    static final String USER = "U0001";
    static final String MOBILE = "13800000001";
    /**
     * PASSWORD and SEAMLESS are the authenticator types passed to initDKD. Only PASSWORD makes
     * enrol type into the password pad.
     */
    static final int PASSWORD = 0;
    static final int SEAMLESS = 2;
    /**
     * A static counter, so each test in the same class loader gets a different last MAC byte. For
     * example, the third test's car is C0:DE:00:00:00:03.
     */
    static int macs;

    BackendServer backend;
    Application app;
    KPPManager kpp;
    Car car;
    String token;
    /**
     * BLE states from the hook set in startApp. A failure has its code appended after a space.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        backend = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Set before the SDK starts, so its later BLE steps find these permissions and settings
        // already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        car = new Car(VIN, String.format("C0:DE:00:00:00:%02X", ++macs));
        JsonObject login = new JsonObject();
        login.addProperty("userCode", MOBILE);
        login.addProperty("password", "2c7de8900fc4bb0a6319f045c954c9b6");
        // token is still null here, so this call goes without the timaToken header. Every call
        // after it carries the token.
        token = post("/api/jac-admin/admin/userBaseInformation/userLogin", login).getAsJsonObject().get("data")
                .getAsJsonObject().get("token").getAsString();

        kpp = KPPManager.getInstance();
        // A one-slot array lets the anonymous callbacks write back. The same slot is reused for
        // the certificate step.
        String[] result = new String[1];
        kpp.initSDK(app, new KPPSdkInitCallback() {
            public void onGetRootCA(RootCACallback callback) {
            }

            public void onKppSdkInitSuccess() {
                result[0] = "ok";
            }

            public void onKppSdkInitFailure(KPPException e) {
                result[0] = "" + e.getCode();
            }
        });
        // This waits for either outcome and does not check which. A failed init then shows up as
        // the "trusted certs" timeout, because that wait needs exactly "certs".
        await("sdk init", () -> result[0] != null, 10000);
        kpp.setBleEventImpl((vin, state, e) -> events.add(state + (e == null ? "" : " " + e.getCode())));
        // list takes the answer's "data" array as strings.
        kpp.setTrustedCertList(list(get("/inpublic/cert/kssCertChain?vehicleModelId=94c9cafc690842bcb8c145804bd14a84")),
                new TrustedCertListCallback() {
                    public void onSuccess() {
                        result[0] = "certs";
                    }

                    public void onFailure(KPPException e) {
                        result[0] = "" + e.getCode();
                    }
                });
        await("trusted certs", () -> "certs".equals(result[0]), 1000);
    }

    @After
    public void stopApp() {
        // Only a connected car is released. The wait lets the disconnect run on the looper before
        // the backend goes down.
        if (kpp.getConnectedCar() != null) {
            kpp.disconnectCar(kpp.getConnectedCar(), null);
            await("car let go", () -> kpp.getConnectedCar() == null, 5000);
        }
        backend.stop();
    }

    void enrol() throws Exception {
        enrol(SEAMLESS);
    }

    /** initBLE, then login and a DKD for the authenticator (the app's initDKD), then the key list. */
    void enrol(int authenticator) throws Exception {
        // One slot carries all three steps: "ble", then "dkd", then "keys". A failure code
        // replaces it at any point.
        String[] result = new String[1];
        kpp.initBLE(app, new KPPBleInitCallback() {
            public void BleInitSuccess() {
                result[0] = "ble";
            }

            public void BleInitFailure(KPPException e) {
                result[0] = "" + e.getCode();
            }
        });
        await("ble init", () -> result[0] != null, 5000);
        assertTrue(result[0], "ble".equals(result[0]));
        // When the SDK asks to enrol with a CSR, the hook posts it to the backend and hands the
        // returned certificate string to the callback.
        kpp.setDKDEnrollImpl(new DKDInterface() {
            public void onDKDEnroll(String csr, RootCACallback callback) {
                JsonObject apply = new JsonObject();
                apply.addProperty("csr", csr);
                apply.addProperty("mobile", MOBILE);
                callback.onEnrollSuccess(post("/public/cert/dkdApply", apply).getAsJsonObject().get("data").getAsString());
            }
        });
        kpp.initDKD(app, "", authenticator, USER, MOBILE, new KPPDkdInitCallback() {
            public void onDKDInitStart(RootCACallback callback) {
            }

            public void onDKDInitSuccess() {
                result[0] = "dkd";
            }

            public void onDKDInitFailure(KPPException e) {
                result[0] = "" + e.getCode();
            }
        });
        if (authenticator == PASSWORD) {
            // The password pad is awaited and filled twice in a row.
            typePassword("135790");
            typePassword("135790");
        }
        // The slot still holds "ble" from BLE init, so this waits until the DKD callback
        // overwrites it. The label shows the slot's value when the wait starts.
        await("dkd " + result[0], () -> result[0] != null && !"ble".equals(result[0]), 20000);
        assertTrue(result[0], "dkd".equals(result[0]));
        // The key list is fetched in two rounds: first the key IDs for the certificate, then the
        // keys for those IDs.
        kpp.setUpdateDKListImpl(new DKListInterface() {
            public void downLoadDKIdList(String cert, DKListCallback callback) {
                JsonObject query = new JsonObject();
                query.addProperty("certNo", cert);
                ArrayList<String> ids = new ArrayList<>();
                for (JsonElement key : post("/public/digitalKey/list", query).getAsJsonObject().getAsJsonArray("data")) {
                    ids.add(key.getAsJsonObject().get("dkId").getAsString());
                }
                callback.onGetDkIdListSuccess(ids);
            }

            public void downLoadDKList(String cert, List<String> dkIds, DKListCallback callback) {
                JsonObject query = new JsonObject();
                query.addProperty("dkdCertNum", cert);
                query.add("dkIds", new Gson().toJsonTree(dkIds));
                // The keys are copied into a mutable ArrayList for the callback.
                callback.onGetDkListSuccess(new ArrayList<>(List.of(list(post("/public/digitalKey/downloadDk", query)))));
            }
        });
        kpp.updateDkList(new KPPUpdateDkListCallback() {
            public void onUpdateListSuccess() {
                result[0] = "keys";
            }

            public void onUpdateListFailure(KPPException e) {
                result[0] = "" + e.getCode();
            }
        });
        await("key list", () -> "keys".equals(result[0]), 10000);
        car.provision(backend.carKeys(VIN));
    }

    /** Connects by VIN: the wake-up scan finds the car's advertisement, the secure session follows. */
    void connect() throws Exception {
        link();
        await("secure session", () -> seen("BUILD_SECURE_SESSION_SUCCESS"), 20000);
        // This needs both the car to have counted a heartbeat and the service's pending request to
        // have fired its response.
        await("first heartbeat answered", () -> car.heartbeats > 0 && service().sessionManager.pendingRequest.response.fired, 10000);
    }

    void link() throws Exception {
        String[] failure = new String[1];
        // The failure callback records its code, and the final assertNull reports it.
        kpp.connectCar(VIN, e -> failure[0] = "" + e.getCode());
        BleWakeUpService wakeUp = wakeUp();
        // Advertising starts only once the scan is running.
        await("scan", () -> wakeUp.scanning, 2000);
        car.advertise(app, -60);
        // Robolectric's application shadow only records services started through PendingIntents,
        // so the scan results are handed to BleWakeUpService here.
        deliverStarts(wakeUp);
        await("link", () -> seen("CONNECTED") || failure[0] != null, 20000);
        assertNull(failure[0]);
    }

    /** The authenticator's password pad, as the user types into it. */
    static void typePassword(String password) {
        // The latest alert dialog must be showing, and its view is taken to be the EditText.
        await("password pad", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 5000);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(password);
        // A short idle lets the pad act on the text.
        idle(10);
    }

    KPPService service() {
        // The SDK's remote service is an in-process ServiceBinder2, which gives direct access to
        // the KPPService object.
        return ((ServiceBinder2) KPPManager.getRemoteService(kpp)).kppService;
    }

    BleWakeUpService wakeUp() {
        // The wake-up service is reached through the callback the BLE manager holds.
        return ((WakeUpStub) service().bleManager.serviceCallback).service;
    }

    /** The system starts the service with what its PendingIntents sent. */
    void deliverStarts(BleWakeUpService wakeUp) {
        Intent started;
        // Start ids count up from 1, one per delivered start. Starts of other services are taken
        // off the queue and dropped.
        int id = 1;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (BleWakeUpService.class.getName().equals(started.getComponent().getClassName())) {
                wakeUp.onStartCommand(started, 0, id++);
            }
        }
    }

    boolean seen(String event) {
        return events.contains(event);
    }

    /** Lets the main looper and the clock run until the condition holds (10 ms of clock a 5 ms). */
    static void await(String what, BooleanSupplier condition, long maxMillis) {
        await(what, condition, maxMillis, 10);
    }

    /** The same with the clock ten times as fast, for the SDK's own timeouts. */
    static void awaitClock(String what, BooleanSupplier condition, long maxMillis) {
        await(what, condition, maxMillis, 50);
    }

    static void await(String what, BooleanSupplier condition, long maxMillis, long step) {
        // waited counts clock milliseconds. The timeout is checked only when the condition is
        // false, so the wait runs one step past maxMillis. For example, maxMillis 100 with step 10
        // throws after 11 steps, which is 110 ms of clock and about 55 ms of real sleep.
        // awaitClock's step of 50 moves 50 ms of clock per 5 ms of sleep.
        for (long waited = 0; !condition.getAsBoolean(); waited += step) {
            if (waited > maxMillis) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(step, step);
        }
    }

    static void idle(long millis) {
        idle(millis, 10);
    }

    /**
     * millis is rounded up to whole steps. For example, idle(15, 10) runs two steps and advances
     * the clock 20 ms.
     */
    static void idle(long millis, long step) {
        for (long i = 0; i < millis; i += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String[] list(JsonElement answer) {
        List<String> items = new ArrayList<>();
        // Each item must be a JSON primitive, or getAsString throws.
        for (JsonElement item : answer.getAsJsonObject().getAsJsonArray("data")) {
            items.add(item.getAsString());
        }
        return items.toArray(new String[0]);
    }

    JsonElement get(String path) {
        return call("GET", path, null);
    }

    JsonElement post(String path, JsonObject body) {
        return call("POST", path, body);
    }

    JsonElement call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            http.setRequestMethod(method);
            if (token != null) {
                http.setRequestProperty("timaToken", token);
            }
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Answers with code 400 or above are read from the error stream, so the backend's
            // error body is still parsed as JSON.
            return JsonParser.parseString(new String((http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream())
                    .readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Connection errors and bodies that are not JSON both end here as AssertionError.
            throw new AssertionError(e);
        }
    }
}
