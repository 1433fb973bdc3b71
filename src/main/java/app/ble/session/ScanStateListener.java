package app.ble.session;

import app.common.ble.Scanner;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;

import java.util.HashMap;

public class ScanStateListener extends Scanner {

    public final BleConnector connector;

    public ScanStateListener(BleConnector bleConnector) {
        this.connector = bleConnector;
    }

    /**
     * Scan start clears the map of known devices. Scan stop reports BLE_NOT_OPEN with an empty
     * vehicle id when an event callback is set.
     */
    public void onScanState(boolean state) {
        if (state) {
            KPPManager.getInstance().logger.logInfoMessage(BleConnector.TAG, "on scan started!");
            this.connector.knownDevices.clear();
            return;
        }
        BleEventInterface eventCallback = this.connector.eventCallback;
        if (eventCallback != null) {
            eventCallback.onBleEvent("", BleEventInterface.State.BLE_NOT_OPEN, null);
        }
    }
}
