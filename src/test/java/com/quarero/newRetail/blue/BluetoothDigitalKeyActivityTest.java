package com.quarero.newRetail.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.service.BleWakeUpService;
import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.digital_key.BluetoothCarListActivity;
import com.quarero.newRetail.blue.digital_key.BluetoothDigitalKeyActivity;
import com.quarero.newRetail.blue.digital_key.fragment.BluetoothCarFragment;
import com.quarero.newRetail.blue.tima_dialog.TipDialog;
import com.quarero.newRetail.utils.BlueSpUtils;
import com.quarero.newRetail.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.kpp.wakeup.ServiceBinder2;
import app.kpp.wakeup.WakeUpStub;

import backend.BackendServer;
import car.Car;
import start.Screens;

/**
 * The digital key screen (job A16) opened by its route: activation, connection to the car stand-in by
 * VIN through the key SDK and a command from the grid; the checks before it connects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "promise.timeout")
public class BluetoothDigitalKeyActivityTest {

    static final String VIN = "LNRDK000000000001";
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("newretail.backend", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A phone with location on, the screen's permissions granted and Bluetooth on. */
    @Before
    public void phone() {
        BlueKeyTestSupport.pointAt(backend);
        KPPManager.getInstance().remoteService = null;
        DkfBase.reset();
        BlueControlHelpUtils.getInstance().cleanUserDataSdk();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // the screen asks for location and Bluetooth; the key SDK's scan and connect need the newer two as well
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private static Activity openKeyScreen(String vin) throws Exception {
        Activity activity = BlueKeyTestSupport.openRoute("/new_retail/BluetoothDigitalKeyActivity", vin);
        assertEquals(BluetoothDigitalKeyActivity.class, activity.getClass());
        assertTrue("the car status comes by its fragment route", ((BluetoothDigitalKeyActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("BluetoothCarFragment") instanceof BluetoothCarFragment);
        return activity;
    }

    private static TipDialog tipDialog() {
        Screens.waitFor("a tip dialog", () -> Screens.dialog() instanceof TipDialog, 5000);
        return (TipDialog) Screens.dialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_tip_message)).getText().toString();
    }

    @Test
    public void withoutLoginTheScreenSendsToLogin() throws Exception {
        SPUtil.putObject("APP_LOGIN", false);
        Activity screen = openKeyScreen("");
        // no key and no car chosen: the offer to activate, whose confirm asks for a login first
        tipDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals("com.quarero.newRetail.activity.LoginActivity", BlueKeyTestSupport.nextScreen().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withBluetoothOffItAsksToTurnItOnThenGoesOn() throws Exception {
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        openKeyScreen(VIN);
        TipDialog ask = tipDialog();
        assertEquals("蓝牙功能尚未打开，是否打开蓝牙", message(ask));
        ask.findViewById(R.id.btn_positive).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // Bluetooth on, no key of this car on the phone yet: the offer to activate it
        TipDialog offer = tipDialog();
        assertTrue(offer != ask);
        Screens.runFor(0);
    }

    @Test
    public void aCarWithoutAPlateCanBeChosenFromTheCarList() throws Exception {
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        // the car list as the home screen stored it from getAllVehicle, one car without a plate
        BlueSpUtils.put("carList", "[{\"vin\":\"" + VIN + "\",\"brandName\":\"Brand\",\"plateLicenseNo\":\"A12345\"},"
                + "{\"vin\":\"LNRDK000000000003\",\"brandName\":\"Brand\"}]");
        SPUtil.putObject("VEHICLE_COUNT", true);
        Activity screen = openKeyScreen(VIN);
        // no key on the phone: the offer, with the other cars to choose from
        tipDialog().findViewById(R.id.tv_other).performClick();
        ShadowActivity.IntentForResult chosen = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BluetoothCarListActivity.class.getName(), chosen.intent.getComponent().getClassName());
        Activity list = Screens.start(chosen.intent);
        ListView cars = list.findViewById(R.id.lv_blue_car);
        assertEquals(2, cars.getAdapter().getCount());
        assertEquals("Brand A12345", cars.getAdapter().getItem(0));
        assertEquals("Brand", cars.getAdapter().getItem(1));
        cars.performItemClick(cars, 1, 1);
        assertTrue(list.isFinishing());
        shadowOf(screen).receiveResult(chosen.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("LNRDK000000000003", SPUtil.getString("CONTROL_APP_VIN", ""));
    }

    /** Lets the main thread and its clock run (the key SDK's link paces itself on it) until the condition holds. */
    private static void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int waited = 0; !condition.getAsBoolean(); waited += 10) {
            if (waited > 30000) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Screens.runFor(10);
            Thread.sleep(5);
        }
    }

    /** The car's advertisement reaches the scan: the system starts the wake-up service with what it found. */
    private static void advertise(Car car, BleWakeUpService wakeUp) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            car.advertise(app, -60);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Intent started;
        int id = 1;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (BleWakeUpService.class.getName().equals(started.getComponent().getClassName())) {
                wakeUp.onStartCommand(started, 0, id++);
            }
        }
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void connectsToTheCarAndUnlocksFromTheGrid() throws Exception {
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        BlueControlHelpUtilsTest.bootstrap();
        Car car = new Car(VIN, "C0:DE:00:00:00:41");
        car.provision(backend.carKeys(VIN));
        Activity screen = openKeyScreen(VIN);
        // the car's key is on the phone but not yet activated: the offer, then the activation dialog
        tipDialog().findViewById(R.id.btn_positive).performClick();
        TipDialog activation = tipDialog();
        activation.findViewById(R.id.btn_tip_active).performClick();
        // the key SDK scans for the car; the car is in reach and advertises, as a car does, until the session stands
        ServiceBinder2 binder = (ServiceBinder2) KPPManager.getRemoteService(KPPManager.getInstance());
        Screens.waitFor("the scan", () -> binder.kppService.bleManager.serviceCallback != null
                && ((WakeUpStub) binder.kppService.bleManager.serviceCallback).service.scanning, 10000);
        BleWakeUpService wakeUp = ((WakeUpStub) binder.kppService.bleManager.serviceCallback).service;
        TextView status = activation.findViewById(R.id.tv_tip_message);
        await("the secure session", () -> {
            if (!car.paired) {
                advertise(car, wakeUp);
            }
            return "安全通道已建立，可以使用数字钥匙".equals(status.getText().toString());
        });
        activation.findViewById(R.id.btn_tip_active).performClick();
        assertTrue(!activation.isShowing());
        // the session's first heartbeat goes and comes back before the user taps a command
        await("the first heartbeat answered", () -> car.heartbeats > 0 && binder.kppService.sessionManager.pendingRequest.response.fired);

        RecyclerView grid = screen.findViewById(R.id.rv_blue_numKey);
        View unlock = grid.getChildAt(0);
        assertEquals("开锁", ((TextView) unlock.findViewById(R.id.tv_title)).getText().toString());
        unlock.findViewById(R.id.btn_image).performClick();
        TipDialog confirm = tipDialog();
        assertEquals("是否要打开车门？", message(confirm));
        confirm.findViewById(R.id.btn_positive).performClick();
        await("the car's answer", () -> "车门已开锁".equals(text(screen, R.id.tv_blue_doors_lock_state).getText().toString()));
        assertEquals(1, car.operations.size());
        assertEquals(0x01, car.operations.get(0)[0]);
    }
}
