/*
 * Binds a physical card over NFC by relaying between a server and the card. The constructor checks
 * the user id and the NFC adapter, then prepares the pending intent, filters and tech lists.
 * handleTagIntent connects to the tag through IsoDep and starts the loop. In each round,
 * fetchRemoteCommands asks the bind-card implementation for commands and CommandExchangeCallback
 * selects the applet and transceives them. Their hex responses feed the next request until the
 * server answers 9000. BindListener reports the final result, and the static helpers let those
 * callback classes reach this instance.
 */
package app.card.nfc;

import app.card.util.HexCodec;
import app.ble.session.BindCardListener;
import promise.Promise;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.util.Log;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.R;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NfcBinder {
    public static final String logTag = "";
    /**
     * Must be a BindCardListener before a tag is handled, because each use casts it to reach its
     * manager.
     */
    public BindTarget bindTarget;
    public String cardId;
    public NfcAdapter nfcAdapter;
    public String userId;
    public String userKey;
    public IntentFilter[] filters = null;
    public PendingIntent pendingIntent = null;
    public String[][] techLists = null;
    /**
     * AID bytes decoded from the hex resource; buildSelectCommand sizes its buffer for exactly 9
     * of them.
     */
    public byte[] appletAid;

    public interface BindTarget {
        void onFailure(KPPException e);
    }

    public NfcBinder(String userKey, String userId, Activity activity) throws KPPException {
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        this.userKey = userKey;
        this.userId = userId;
        this.appletAid = HexCodec.fromHex(activity.getString(R.string.aid_kpp_applet));
        // The checks run in this order, so a null user id is reported even when NFC is missing or
        // disabled.
        if (this.userId == null) {
            Log.e(logTag, "");
            throw new KPPException(1001002, "");
        }
        if (this.nfcAdapter == null) {
            Log.e(logTag, "");
            throw new KPPException(12001001, "");
        }
        if (!this.nfcAdapter.isEnabled()) {
            Log.e(logTag, "");
            throw new KPPException(12001002, "");
        }
        // SINGLE_TOP delivers the intent to an existing top instance of the activity instead of
        // stacking a new one. FLAG_MUTABLE lets the system add the tag extras to it.
        this.pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        IntentFilter ndefFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        IntentFilter tagFilter = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        try {
            ndefFilter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        this.filters = new IntentFilter[]{ndefFilter, tagFilter};
        // Each inner array holds one technology, so a tag offering any one of IsoDep, NfcA or NfcB
        // matches.
        this.techLists = new String[][]{new String[]{IsoDep.class.getName()}, new String[]{NfcA.class.getName()}, new String[]{NfcB.class.getName()}};
    }

    public void handleTagIntent(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // The intent must carry a tag extra, which is read outside the try block. cardId is the
        // hex of the tag id and is sent with every request of this bind.
        this.cardId = HexCodec.toHex(tag.getId());
        for (String tech : tag.getTechList()) {
            Log.e(logTag, "" + tech);
        }
        IsoDep isoDep = IsoDep.get(tag);
        // Each transceive on this connection may wait up to 10 seconds.
        isoDep.setTimeout(10000);
        Log.e(logTag, "timeout: " + isoDep.getTimeout());
        try {
            isoDep.connect();
            if (isoDep.isConnected()) {
                // Only this first round sends no data; every later round is started from
                // CommandExchangeCallback.
                fetchRemoteCommands(isoDep, null).done(new BindListener(this));
            } else {
                KPPManager.getNfcBindCardImpl(((BindCardListener) this.bindTarget).manager).onBindCardFailure(new KPPException(12001007, "NFC connect fail!"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            KPPManager.getNfcBindCardImpl(((BindCardListener) this.bindTarget).manager).onBindCardFailure(new KPPException(12001004, "NFC read fail!"));
        }
    }

    /**
     * Sends cardId, userKey under an empty key, userId and, after the first round, the previous
     * responses. It returns the promise chained to the next exchange step or to the failure
     * handler.
     */
    public final Promise<ArrayList<String>> fetchRemoteCommands(IsoDep isoDep, String data) throws KPPException {
        Log.e(logTag, "getRemoteCommands");
        Promise<ArrayList<String>> commandResult = new Promise<>();
        BindCardListener bindCardListener = (BindCardListener) this.bindTarget;
        Map<String, String> params = new HashMap<>();
        params.put("cardId", this.cardId);
        params.put("", this.userKey);
        params.put("userId", this.userId);
        if (data != null) {
            params.put("data", data);
        }
        CommandCallback commandCallback = new CommandCallback(this, commandResult);
        // The request is made only when the manager yields an implementation.
        if (KPPManager.getNfcBindCardImpl(bindCardListener.manager) != null) {
            KPPManager.getNfcBindCardImpl(bindCardListener.manager).getNfcCommand(params, commandCallback);
        }
        return commandResult.chain(new CommandExchangeCallback(this, isoDep), new BindFailureHandler(this));
    }

    public final byte[] sendCommand(IsoDep isoDep, String command) throws IOException {
        Log.e(logTag, "send command: " + command);
        byte[] commandBytes = HexCodec.fromHex(command);
        byte[] response = isoDep.transceive(commandBytes);
        Log.e(logTag, "commandResult: " + HexCodec.toHex(response));
        return response;
    }

    /**
     * Sends the select command and requires the whole hex reply to equal 9000. An I/O error
     * becomes a read-failure exception.
     */
    public final void selectApplet(IsoDep isoDep) throws KPPException {
        try {
            String result = HexCodec.toHex(isoDep.transceive(buildSelectCommand()));
            Log.e(logTag, "selectResult: " + result);
            if (!result.equals("9000")) {
                throw new KPPException(12001003, "NFC select fail!");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new KPPException(12001004, "NFC read fail!");
        }
    }

    public final byte[] buildSelectCommand() {
        ByteBuffer buffer = ByteBuffer.allocate(15);
        // The layout is four header bytes, a length byte of 9, the AID and a trailing zero: 4 + 1
        // + 9 + 1 = 15 bytes. A longer AID overflows the buffer.
        buffer.put((byte) 0).put((byte) -92).put((byte) 4).put((byte) 0).put((byte) 9).put(appletAid).put((byte) 0);
        return buffer.array();
    }

    /**
     * Static accessors that let the callback classes in this package reach this instance's
     * members.
     */
    public static BindTarget bindTargetOf(NfcBinder nfcBinder) {
        return nfcBinder.bindTarget;
    }

    public static Promise fetchRemoteCommandsFor(NfcBinder nfcBinder, IsoDep isoDep, String data) throws KPPException {
        return nfcBinder.fetchRemoteCommands(isoDep, data);
    }

    public static void selectAppletFor(NfcBinder nfcBinder, IsoDep isoDep) throws KPPException {
        nfcBinder.selectApplet(isoDep);
    }

    public static byte[] sendCommandFor(NfcBinder nfcBinder, IsoDep isoDep, String command) throws IOException {
        return nfcBinder.sendCommand(isoDep, command);
    }
}
