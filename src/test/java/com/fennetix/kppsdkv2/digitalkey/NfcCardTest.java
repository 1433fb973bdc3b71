package com.fennetix.kppsdkv2.digitalkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Looper;

import com.fennetix.kppnfc.applet.KppApplet;
import com.fennetix.kppsdkv2.R;
import com.fennetix.kppsdkv2.digitalkey.callback.NfcBindCardInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.NfcGetCommandCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.EmulatorHostApduService;
import com.fennetix.kppsdkv2.service.KPPService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

import com.licel.jcardsim.base.Simulator;
import com.licel.jcardsim.utils.AIDUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javacard.framework.ISOException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.card.applet.AppletState;
import app.card.sign.TlvParser;
import app.card.util.HexCodec;
import app.kpp.wakeup.ServiceBinder2;

/**
 * The card code: the phone as a card (a reader's APDUs through the HCE service to the applet and the
 * key service), binding a card through KPPManager (the card played by a shadowed IsoDep), and TLV.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcCardTest {

    /** A reader's APDU (hex) through the HCE service to the applet, its answer in hex. */
    static String transmit(EmulatorHostApduService hce, String apdu) {
        // The HCE service is given no extras Bundle, and its answer bytes, status word last, come
        // back as hex.
        return HexCodec.toHex(hce.processCommandApdu(HexCodec.fromHex(apdu), null));
    }

    @Test
    public void readerApdusReachTheAppletAndTheKeyService() throws Exception {
        // Building the service installs the KPP applet on the shared simulator host that
        // AppletState holds.
        EmulatorHostApduService hce = Robolectric.buildService(EmulatorHostApduService.class).create().get();
        // Runs the main-thread work queued during create() before the applet's manager is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((KppApplet) AppletState.simulatorHost.getApplet()).manager instanceof ServiceBinder2);
        String aid = RuntimeEnvironment.getApplication().getString(R.string.aid_kpp_applet);
        // A SELECT by AID: 00 A4 04 00, then Lc as the AID's byte count (hex length / 2), the AID,
        // and Le 00. A 16-hex-digit AID gives Lc "08".
        assertEquals("9000", transmit(hce, "00A40400" + String.format("%02X", aid.length() / 2) + aid + "00"));
        // No one is logged in to the key service: it has no certification data and signs nothing.
        assertEquals("6985", transmit(hce, "80100000" + "06" + "00010002CAFE" + "00"));
        // The sign instruction (0x20) is refused the same way while no user is logged in.
        assertEquals("6985", transmit(hce, "80200000" + "06" + "00010002CAFE" + "00"));
        // Unknown instruction; a challenge TLV that runs past the data.
        assertEquals("6D00", transmit(hce, "80300000" + "06" + "00010002CAFE" + "00"));
        // TLV tag 0x0001 claims 9 bytes of value but only 2 follow, so the applet gives the same
        // 0xA003 reason as TlvParser's overrun case below.
        assertEquals("A003", transmit(hce, "80100000" + "06" + "00010009CAFE" + "00"));
        // The user enrols the phone as a card key (scene 3): the answer is the key holder's
        // certificate (4-byte length, DER) and the challenge as the service got it (hex text).
        KPPManagerTest keys = new KPPManagerTest();
        // The enrolment logs a user in to the key service, so the same commands now succeed.
        keys.setUp();
        keys.enrol(3);
        byte[] der = keys.dkd.getEncoded();
        // Expected answer: 8 hex digits of DER length, the DER itself, then the hex of the ASCII
        // text "CAFE" (43414645), not the bytes CA FE. A 1000-byte certificate starts "000003E8".
        String certify = String.format("%08X", der.length) + HexCodec.toHex(der) + HexCodec.toHex("CAFE".getBytes());
        // Extended-length form (Lc 000006, Le 0000), so the answer may be longer than the 256
        // bytes a short Le allows.
        assertEquals(certify + "9000", transmit(hce, "80100000" + "000006" + "00010002CAFE" + "0000"));
        // Then the sign command: an end pack (key id, 2-byte lengths and bytes of the message, raw
        // data and signature, a 16-byte MAC) of its challenge signed with the key holder's key (the
        // card authenticator's RSA key), MACed with the key of the certify exchange before it.
        String signed = transmit(hce, "80200000" + "000006" + "00010002BEEF" + "0000");
        // The whole answer is the failure message, so a wrong status word shows what came back.
        assertTrue(signed, signed.endsWith("9000"));
        // Drops the last 4 hex digits, the status word.
        ByteBuffer pack = ByteBuffer.wrap(HexCodec.fromHex(signed.substring(0, signed.length() - 4)));
        // Skips the one-byte key id.
        pack.get();
        byte[][] parts = new byte[3][];
        // Three fields in order, each a 2-byte length and its bytes: message, raw data, signature.
        for (int i = 0; i < 3; i++) {
            parts[i] = new byte[pack.getShort()];
            pack.get(parts[i]);
        }
        // The message is the challenge as ASCII text, matching how the certify answer carried
        // "CAFE".
        assertEquals("BEEF", new String(parts[0]));
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update("KPP-SK".getBytes());
        Mac mac = Mac.getInstance("HmacSHA256");
        // The MAC key is SHA-256 over "KPP-SK" followed by the whole certify answer without its
        // status word, so a change in the certificate or challenge changes the key.
        mac.init(new SecretKeySpec(sha.digest(HexCodec.fromHex(certify)), "HmacSHA256"));
        // The MAC covers every byte before it: key id and all three fields.
        mac.update(pack.array(), 0, pack.position());
        // Only the first 16 bytes of the HMAC are sent; they fill the rest of the answer up to the
        // status word.
        assertEquals(HexCodec.toHex(Arrays.copyOf(mac.doFinal(), 16)), signed.substring(2 * pack.position(), signed.length() - 4));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(keys.dkd.getPublicKey());
        signature.update(parts[0]);
        // The signature is checked over the message alone; the raw data field is not checked here.
        assertTrue(signature.verify(parts[2]));
    }

    @Test
    public void cardEmulationLogsTheStoredUserBackIntoARestartedKeyService() {
        // commit() writes synchronously, so the stored user is in place before the service is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("kpp_nfc_wake", 0).edit()
                .putString("userId", "u1").putString("mobile", "13800000000").commit();
        // Creating the service alone, with no login in this test, must log the stored user back
        // in.
        Robolectric.buildService(EmulatorHostApduService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        KppApplet applet = (KppApplet) AppletState.simulatorHost.getApplet();
        assertEquals("u1", KPPService.getUserId(((ServiceBinder2) applet.manager).kppService));
    }

    /** The card at the reader: the KPP applet on jcardsim; null once it has left the field. */
    public static Simulator card;
    /**
     * Shared by every test through the static App callbacks; each test clears it first.
     */
    static final List<String> events = new ArrayList<>();

    @Implements(IsoDep.class)
    public static class CardAtReader extends ShadowIsoDep {
        @Implementation
        protected byte[] transceive(byte[] command) throws IOException {
            // A null card stands for a card out of the field: every transceive throws as Android
            // does when the tag is lost.
            if (card == null) {
                throw new TagLostException("Tag was lost.");
            }
            return card.transmitCommand(command);
        }
    }

    /** The app's side: start result, the commands its backend sends for the card, the bind result. */
    static class App implements NfcBindCardInterface {
        final List<List<String>> commandRounds;

        App(List<List<String>> commandRounds) {
            // Copied into an ArrayList because the Arrays.asList lists passed in do not support
            // remove.
            this.commandRounds = new ArrayList<>(commandRounds);
        }

        public void onStartSuccess() {
            events.add("started");
        }

        public void onStartFailure(KPPException e) {
            events.add("start failed " + e.getCode());
        }

        public void onBindCardSuccess() {
            events.add("bound");
        }

        public void onBindCardFailure(KPPException e) {
            events.add("bind failed " + e.getCode());
        }

        public void getNfcCommand(Map<String, String> params, NfcGetCommandCallback callback) {
            events.add("card " + params.get("cardId") + " user " + params.get("userId") + " data " + params.get("data"));
            // Each request for commands takes the next round; a request with none left throws
            // IndexOutOfBoundsException and fails the test.
            callback.onGetCommandSuccess(new ArrayList<>(commandRounds.remove(0)));
        }
    }

    /** A card bind through KPPManager, with the user logged in to the key service, up to the tag at the reader. */
    static KPPManager bindCard(Activity activity, App app) throws Exception {
        KPPManagerTest keys = new KPPManagerTest();
        keys.setUp();
        keys.init();
        // The test expects login to answer null when it succeeds.
        assertNull(keys.login("u1", "13800000000"));
        KPPManager manager = keys.manager;
        // NFC must be present and enabled before the bind starts.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true);
        manager.setNfcBindCardImpl(app);
        manager.startBindCard("card-src", activity);
        // Foreground dispatch is enabled only after the bind has started.
        manager.enableForeground(activity);
        return manager;
    }

    public static Intent tagDiscovered() {
        // The tag UID 04 1A 2B 3C is what the app later sees as cardId "041A2B3C".
        Tag tag = Tag.createMockTag(new byte[]{4, 0x1A, 0x2B, 0x3C}, new int[]{3 /* ISO-DEP */}, new Bundle[]{new Bundle()}, 0L);
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    @Test
    @Config(shadows = CardAtReader.class)
    public void cardBindExchangesCommandsWithTheCardAndReportsToTheApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String aid = activity.getString(R.string.aid_kpp_applet);
        // A fresh card per test, with the KPP applet under the app's own AID.
        card = new Simulator();
        card.installApplet(AIDUtil.create(aid), KppApplet.class);
        events.clear();
        // Round one is an unknown instruction and a certify; their status words, 6D00 then 6985,
        // come back joined as the next request's data. Round two, "9000", ends in "bound" with no
        // further request.
        KPPManager manager = bindCard(activity, new App(Arrays.asList(
                Arrays.asList("80300000", "80100000" + "06" + "000100021122" + "00"), Arrays.asList("9000"))));
        ShadowNfcAdapter reader = shadowOf(NfcAdapter.getDefaultAdapter(activity));
        assertSame(activity, reader.getEnabledActivity());
        // The system fills the tag into the dispatch intent, which API 31+ allows only when mutable.
        assertTrue((shadowOf(reader.getIntent()).getFlags() & PendingIntent.FLAG_MUTABLE) != 0);
        // The events are checked right after this call, so the exchange runs to its end within it.
        manager.resolveIntent(tagDiscovered());
        // The bare card (no key service behind it) answers each command with its status word.
        assertEquals(Arrays.asList("started", "card 041A2B3C user u1 data null",
                "card 041A2B3C user u1 data 6D006985", "bound"), events);
        manager.disableForeground(activity);
        manager.stopBindCard();
    }

    @Test
    @Config(shadows = CardAtReader.class)
    public void cardLeavingTheFieldIsReportedAsReadFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No card at the reader: the first transceive throws TagLostException.
        card = null;
        events.clear();
        KPPManager manager = bindCard(activity, new App(Arrays.asList(Arrays.asList("80300000"))));
        manager.resolveIntent(tagDiscovered());
        // Commands are still requested first, with no data; the failure comes when sending them
        // and is reported as code 12001004.
        assertEquals(Arrays.asList("started", "card 041A2B3C user u1 data null", "bind failed 12001004"), events);
        manager.stopBindCard();
    }

    @Test
    public void tlvValueFoundInNestedData() {
        // Outer 0x0010 holds 0x0001 "AA" and 0x0002 "BBCC"; 0x0020 follows.
        byte[] data = HexCodec.fromHex("0010000B" + "00010001AA" + "00020002BBCC" + "00200001DD");
        byte[] outer = TlvParser.extractTlvValue(data, (short) 0, (short) 0x0010);
        assertEquals("BBCC", HexCodec.toHex(TlvParser.extractTlvValue(outer, (short) 0, (short) 0x0002)));
        // 0x0020 is found at the top level by stepping over the outer TLV's 11 bytes.
        assertEquals("DD", HexCodec.toHex(TlvParser.extractTlvValue(data, (short) 0, (short) 0x0020)));
        // A length past the end, and a tag that is not there.
        for (short wanted : new short[]{0x0002, 0x0030}) {
            try {
                // "00020005BBCC" claims 5 value bytes but has 2; "00010001AA" does not hold
                // 0x0030.
                TlvParser.extractTlvValue(HexCodec.fromHex(wanted == 2 ? "00020005BBCC" : "00010001AA"), (short) 0, wanted);
                fail();
            } catch (ISOException e) {
                // Both an overrun and a missing tag give reason 0xA003.
                assertEquals((short) 0xA003, e.getReason());
            }
        }
    }
}
