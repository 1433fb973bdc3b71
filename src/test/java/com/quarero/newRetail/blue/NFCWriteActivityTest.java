/*
 * Opens the NFC key screen by its route with the NFC feature and adapter faked on, and a shadow
 * that stands for a card at the reader. It first delivers a tag with no card, so the read fails
 * and the screen shows the failure. It then creates the card emulation service, puts the applet
 * simulator at the reader and delivers the tag again. The screen reports success and the backend
 * records the card's owner.
 */
package com.quarero.newRetail.blue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import com.fennetix.kppsdkv2.digitalkey.NfcCardTest;
import com.fennetix.kppsdkv2.service.EmulatorHostApduService;
import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.digital_key.NFCWriteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.card.applet.AppletSimulator;
import backend.BackendTestBase;
import start.Screens;

/** The NFC key screen: a card at the reader is bound to the user through the backend. */
@RunWith(RobolectricTestRunner.class)
public class NFCWriteActivityTest extends BackendTestBase {

    @Before
    public void setUp() {
        BluetoothDigitalKeyActivityTest.phone(backend);
    }

    @Test
    @Config(shadows = NfcCardTest.CardAtReader.class)
    public void bindsTheCardAtTheReaderAfterItLeftTheFieldOnce() throws Exception {
        BlueControlHelpUtilsTest.homeWithKeys(backend);
        Application app = RuntimeEnvironment.getApplication();
        // Both are set before the screen opens, so it starts in the waiting-for-card state that
        // the next assertion checks.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        Activity screen = BlueKeyTestSupport.openRoute("/new_retail/NFCWriteActivity", BlueControlHelpUtilsTest.VIN1);
        assertEquals(NFCWriteActivity.class, screen.getClass());
        TextView state = screen.findViewById(R.id.tv_nfc_state);
        assertEquals("请将NFC卡片贴近手机背面", state.getText().toString());

        // the card leaves the field before it answers
        NfcCardTest.card = null;
        // Delivers the tag through onNewIntent, as the system does for a screen already in front.
        new Instrumentation().callActivityOnNewIntent(screen, NfcCardTest.tagDiscovered());
        Screens.waitFor("the failure", () -> state.getText().toString().startsWith("NFC卡片绑定失败"), 10000);
        assertEquals("NFC卡片绑定失败：NFC read fail!", state.getText().toString());

        // the card: the key applet answering for the user's key service, as the phone's card emulation hosts it
        Robolectric.buildService(EmulatorHostApduService.class).create();
        // The service is created and the looper run before the card is set, so the emulation side
        // is in place when the second tag arrives.
        Screens.runFor(0);
        NfcCardTest.card = AppletSimulator.simulator;
        new Instrumentation().callActivityOnNewIntent(screen, NfcCardTest.tagDiscovered());
        Screens.waitFor("the card bound", () -> "NFC卡片绑定成功".equals(state.getText().toString()), 10000);
        // The bound card is looked up in the backend to confirm the binding reached it.
        assertEquals("U0001", backend.cardOwner("041A2B3C"));
    }
}
