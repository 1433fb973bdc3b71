/*
 * Stand-in for the card applet (outside code that can't be had here), on jcardsim's javacard API:
 * as far as the SDK's code needs it (installed by AppletSimulator, given the key service by the
 * HCE connection). It answers SELECT and refuses other instructions.
 */
package com.fennetix.kppnfc.applet;

import app.kpp.ipc.KppManager;

import javacard.framework.APDU;
import javacard.framework.Applet;
import javacard.framework.ISO7816;
import javacard.framework.ISOException;

public class KppApplet extends Applet {
    public static final String TAG = "KppApplet";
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
        ISOException.throwIt(ISO7816.SW_INS_NOT_SUPPORTED);
    }
}
