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
import android.widget.TextView;

import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.digital_key.BluetoothDigitalKeyActivity;
import com.quarero.newRetail.blue.digital_key.fragment.BluetoothCarFragment;
import com.quarero.newRetail.blue.tima_dialog.TipDialog;
import com.quarero.newRetail.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import start.Screens;

/** The digital key screen (job A16) opened by its route: its checks before it connects to the car. */
@RunWith(RobolectricTestRunner.class)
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
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH);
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
}
