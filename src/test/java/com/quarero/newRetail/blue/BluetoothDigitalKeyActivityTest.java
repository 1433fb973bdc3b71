/*
 * Opens the digital key screen by its route and checks what it does before any car connection. It
 * sends a user who is not logged in to log in, asks for the Bluetooth permissions newer platforms
 * need, asks to turn Bluetooth on, and lets the user choose another car from the stored car list.
 * phone() puts the device into a ready state that each test then changes in one way. The screen
 * reports through TipDialog, so the tests wait for one to appear and click its buttons.
 */
package com.quarero.newRetail.blue;

import static org.junit.Assert.assertArrayEquals;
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

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.digital_key.BluetoothCarListActivity;
import com.quarero.newRetail.blue.digital_key.BluetoothDigitalKeyActivity;
import com.quarero.newRetail.blue.digital_key.fragment.BluetoothCarFragment;
import com.quarero.newRetail.blue.tima_dialog.TipDialog;
import com.quarero.newRetail.utils.BlueSpUtils;
import com.quarero.newRetail.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.BackendTestBase;
import start.Screens;

/** The digital key screen opened by its route: its checks before it connects, the car list. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothDigitalKeyActivityTest extends BackendTestBase {

    static final String VIN = "LNRDK000000000001";

    /** A phone with location on, the screen's permissions granted and Bluetooth on. */
    @Before
    public void setUp() {
        phone(backend);
    }

    /**
     * Resets the key SDK state as the bootstrap tests do, then sets high-accuracy location mode,
     * grants the permissions and enables the default adapter. Other tests call this helper in
     * their setup.
     */
    static void phone(BackendServer backend) {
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

    /**
     * Besides the class, the car status fragment must be attached under the tag
     * BluetoothCarFragment.
     */
    static Activity openKeyScreen(String vin) throws Exception {
        Activity activity = BlueKeyTestSupport.openRoute("/new_retail/BluetoothDigitalKeyActivity", vin);
        assertEquals(BluetoothDigitalKeyActivity.class, activity.getClass());
        assertTrue("the car status comes by its fragment route", ((BluetoothDigitalKeyActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("BluetoothCarFragment") instanceof BluetoothCarFragment);
        return activity;
    }

    /**
     * Polls for up to 5 s until the showing dialog is a TipDialog, then returns that dialog.
     */
    static TipDialog tipDialog() {
        Screens.waitFor("a tip dialog", () -> Screens.dialog() instanceof TipDialog, 5000);
        return (TipDialog) Screens.dialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_tip_message)).getText().toString();
    }

    @Test
    public void withoutLoginTheScreenSendsToLogin() throws Exception {
        // Marks the user as logged out before the screen opens. The empty VIN means no car is
        // chosen.
        SPUtil.putObject("APP_LOGIN", false);
        Activity screen = openKeyScreen("");
        // no key and no car chosen: the offer to activate, whose confirm asks for a login first
        tipDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals("com.quarero.newRetail.activity.LoginActivity", BlueKeyTestSupport.nextScreen().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void itAsksForTheBluetoothScanAndConnectPermissionsThatApi31Needs() throws Exception {
        // Only scan and connect are denied. The screen must request exactly those two, in that
        // order.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Activity screen = openKeyScreen(VIN);
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void withBluetoothOffItAsksToTurnItOnThenGoesOn() throws Exception {
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        // Bluetooth is turned off after login, so the first dialog has to be the request to turn
        // it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        openKeyScreen(VIN);
        TipDialog ask = tipDialog();
        assertEquals("蓝牙功能尚未打开，是否打开蓝牙", message(ask));
        // Confirming must enable the adapter, and then a second TipDialog appears. The identity
        // check shows it is a new instance and not the first one still showing.
        ask.findViewById(R.id.btn_positive).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // Bluetooth on, no key of this car on the phone yet: the offer to activate it
        TipDialog offer = tipDialog();
        assertTrue(offer != ask);
        // Runs the tasks still queued, so work posted after the second dialog runs inside this
        // test.
        Screens.runFor(0);
    }

    @Test
    public void aCarWithoutAPlateCanBeChosenFromTheCarList() throws Exception {
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        // the car list as the home screen stored it from getAllVehicle, one car without a plate
        BlueSpUtils.put("carList", "[{\"vin\":\"" + VIN + "\",\"brandName\":\"Brand\",\"plateLicenseNo\":\"A12345\"},"
                + "{\"vin\":\"LNRDK000000000003\",\"brandName\":\"Brand\"}]");
        // Flag the car list option is read with. The test sets it to true before opening the
        // screen, and it expects the offer's other-cars button to open the list.
        SPUtil.putObject("VEHICLE_COUNT", true);
        Activity screen = openKeyScreen(VIN);
        // no key on the phone: the offer, with the other cars to choose from
        tipDialog().findViewById(R.id.tv_other).performClick();
        // The car list is started for a result. The shadow keeps that intent, so the test can
        // start the list itself and later return its result to the key screen.
        ShadowActivity.IntentForResult chosen = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BluetoothCarListActivity.class.getName(), chosen.intent.getComponent().getClassName());
        Activity list = Screens.start(chosen.intent);
        ListView cars = list.findViewById(R.id.lv_blue_car);
        assertEquals(2, cars.getAdapter().getCount());
        // An item's text is the brand and plate joined by a space; a car without a plate gives the
        // brand alone.
        assertEquals("Brand A12345", cars.getAdapter().getItem(0));
        assertEquals("Brand", cars.getAdapter().getItem(1));
        // Clicking position 1 with id 1 has to finish the list with its result set.
        cars.performItemClick(cars, 1, 1);
        assertTrue(list.isFinishing());
        // Hands the list's result code and intent back to the key screen, as the system would, and
        // the chosen VIN must then be stored under CONTROL_APP_VIN.
        shadowOf(screen).receiveResult(chosen.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("LNRDK000000000003", SPUtil.getString("CONTROL_APP_VIN", ""));
    }
}
