/*
 * Emulates a contactless card by passing each command APDU from the NFC reader to the shared
 * AppletSimulator in AppletState and returning its response. onCreate replaces any ready simulator
 * with a new one and binds KPPService for the life of this service. Deselection and link loss
 * reset the simulator between transactions.
 */
package com.fennetix.kppsdkv2.service;

import app.card.applet.AppletSimulator;
import app.card.applet.AppletState;
import app.card.util.HexCodec;
import app.kpp.wakeup.KppServiceConnection;

import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.util.Log;

/**
 * Host card emulation service that forwards command APDUs to the applet simulator.
 */
public class EmulatorHostApduService extends HostApduService {
    public static final String TAG = "EmulatorHostApduService";

    public ServiceConnection kppConnection;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "EmulatorHostApduService onCreate");
        // A ready simulator left from an earlier instance is closed, so each creation starts with
        // no applets installed.
        if (AppletState.ready) {
            AppletState.simulatorHost.close();
            AppletState.simulatorHost = null;
            AppletState.ready = false;
            Log.e(AppletState.label, "Uninstalled all applets.");
        }
        if (AppletState.simulatorHost == null) {
        	AppletState.simulatorHost = new AppletSimulator(this);
        }
        Intent kppServiceIntent = new Intent(this, KPPService.class);
        Log.e(TAG, "bind kpp service");
        // This is the app.kpp.wakeup connection class, given this service, not the inner class of
        // BleWakeUpService.
        kppConnection = new KppServiceConnection(this);
        bindService(kppServiceIntent, kppConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDeactivated(int reason) {
        Log.d(TAG, "End transaction");
        // Other deactivation reasons leave the simulator state unchanged.
        switch (reason) {
        case DEACTIVATION_DESELECTED:
            AppletState.simulatorHost.reset();
            break;
        case DEACTIVATION_LINK_LOSS:
            Log.e(TAG, "link lost");
            AppletState.simulatorHost.reset();
            break;
        }
    }

    @Override
    public void onDestroy() {
        unbindService(kppConnection);
        super.onDestroy();
    }
    
    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle bundle) {
        Log.e(AppletState.label, "CMD: " + HexCodec.toHex(commandApdu));
    	// A null response is returned as is. HostApduService then expects the reply later through
    	// sendResponseApdu.
    	byte[] response = AppletState.simulatorHost.transmit(commandApdu);
        if (response != null) {
            Log.e(AppletState.label, "RSP: " + HexCodec.toHex(response));
        }
        return response;
    }
}
