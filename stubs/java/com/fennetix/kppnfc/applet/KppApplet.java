/*
 * Stand-in for the card applet (outside code that can't be had here), on jcardsim's javacard API:
 * as far as the SDK's code needs it (installed by AppletSimulator, given the key service by the
 * HCE connection). After SELECT a reader sends, with the challenge in a TLV of tag 0x0001
 * (TlvParser: 2-byte tag, 2-byte length), INS 0x10 for the certification data of the NFC key
 * holder (KppManager.loadBlob) or INS 0x20 for the challenge signed through the NFC authenticator
 * (KppManager.registerDataListener, answered through SignCallback). The challenge goes to the
 * service as hex text. Answers may exceed 256 bytes (extended-length APDUs).
 */
package com.fennetix.kppnfc.applet;

import app.card.sign.SignCallback;
import app.card.sign.TlvParser;
import app.card.util.HexCodec;
import app.kpp.ipc.KppManager;
import app.task.TaskFuture;

import android.util.Log;

import javacard.framework.APDU;
import javacard.framework.Applet;
import javacard.framework.ISO7816;
import javacard.framework.ISOException;
import javacard.framework.Util;
import javacardx.apdu.ExtendedLength;

public class KppApplet extends Applet implements ExtendedLength {
    public static final String TAG = "KppApplet";
    public static final byte INS_CERTIFY = 0x10;
    public static final byte INS_SIGN = 0x20;
    public static final short TAG_CHALLENGE = 0x0001;
    public KppManager manager;

    public static void install(byte[] parameters, short offset, byte length) {
        new KppApplet().register();
    }

    public void setManager(KppManager manager) {
        this.manager = manager;
    }

    @Override
    public void process(APDU apdu) {
        if (selectingApplet()) {
            return;
        }
        byte ins = apdu.getBuffer()[ISO7816.OFFSET_INS];
        if (ins != INS_CERTIFY && ins != INS_SIGN) {
            ISOException.throwIt(ISO7816.SW_INS_NOT_SUPPORTED);
        }
        String challenge = HexCodec.toHex(readChallenge(apdu));
        if (manager == null) {
            ISOException.throwIt(ISO7816.SW_CONDITIONS_NOT_SATISFIED);
        }
        byte[] answer;
        try {
            answer = ins == INS_CERTIFY ? manager.loadBlob(challenge) : sign(challenge);
        } catch (Exception e) {
            Log.e(TAG, "service call failed: " + e);
            answer = null;
        }
        if (answer == null) {
            ISOException.throwIt(ISO7816.SW_CONDITIONS_NOT_SATISFIED);
        }
        apdu.setOutgoing();
        apdu.setOutgoingLength((short) answer.length);
        apdu.sendBytesLong(answer, (short) 0, (short) answer.length);
    }

    private byte[] readChallenge(APDU apdu) {
        short length = apdu.setIncomingAndReceive();
        byte[] data = new byte[length];
        Util.arrayCopyNonAtomic(apdu.getBuffer(), apdu.getOffsetCdata(), data, (short) 0, length);
        return TlvParser.extractTlvValue(data, (short) 0, TAG_CHALLENGE);
    }

    private byte[] sign(String challenge) throws Exception {
        byte[][] signatures = new byte[1][];
        TaskFuture<Void> future = new TaskFuture<>();
        manager.registerDataListener(challenge, new SignCallback(this, signatures, future));
        future.getValue();
        return signatures[0];
    }
}
