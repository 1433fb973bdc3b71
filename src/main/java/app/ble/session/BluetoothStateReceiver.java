/*
 * Listens for two system broadcasts on behalf of a BleConnector: Bluetooth adapter state changes
 * and location-provider changes. When the adapter turns off, it resets the scan state, reports
 * BLE_OFF and stops whichever scan is running, the local one or the bound service's. When the
 * adapter turns on, it reports BLE_ON. Both the adapter-on and location cases schedule a connect
 * after 1000 ms, but only when location is on and no service callback is bound. The location case
 * also requires the adapter to be enabled.
 */
package app.ble.session;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;

public class BluetoothStateReceiver extends BroadcastReceiver {

    public final BleConnector connector;
    public BluetoothStateReceiver(BleConnector bleConnector) {
        this.connector = bleConnector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                // A missing state extra defaults to 0, which is neither STATE_OFF nor STATE_ON, so
                // it falls to default. The turning-on and turning-off states are ignored the same
                // way.
                switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0)) {
                    // The scan state is reset and BLE_OFF is reported. Then either the local scan is
                    // stopped, or the service's background scan is stopped; a RemoteException from
                    // that stop is dropped.
                    case BluetoothAdapter.STATE_OFF: {
                        // onScanState(false) already emits BLE_NOT_OPEN when an event callback is
                        // set, so listeners receive BLE_NOT_OPEN and then BLE_OFF.
                        this.connector.scanStateListener.onScanState(false);
                        BleEventInterface eventCallback = this.connector.eventCallback;
                        if (eventCallback != null) {
                            eventCallback.onBleEvent("", BleEventInterface.State.BLE_OFF, null);
                        }
                        if (this.connector.serviceCallback == null) {
                            this.connector.stopScanning();
                        } else {
                            try {
                                this.connector.serviceCallback.stopScan2();
                            } catch (RemoteException e) {
                            }
                        }
                        return;
                    }
                    // BLE_ON is reported, and a connect is posted after 1000 only if location is on
                    // and no service callback is bound.
                    case BluetoothAdapter.STATE_ON: {
                        BleEventInterface eventCallback = this.connector.eventCallback;
                        if (eventCallback != null) {
                            eventCallback.onBleEvent("", BleEventInterface.State.BLE_ON, null);
                        }
                        try {
                            // A location_mode of 0 means location is off. If the setting does not
                            // exist, the SettingNotFoundException is only printed and no connect
                            // is posted.
                            if (Settings.Secure.getInt(this.connector.service.getContentResolver(), "location_mode") != 0 && this.connector.serviceCallback == null) {
                                this.connector.postConnectDelay(1000L);
                            }
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    default:
                        return;
                }
            } else if (action.equals("android.location.PROVIDERS_CHANGED")) {
                try {
                    // This broadcast carries no Bluetooth state, so the adapter is queried
                    // directly, unlike the STATE_ON case where the intent already proves it is on.
                    if (Settings.Secure.getInt(this.connector.service.getContentResolver(), "location_mode") != 0 && BluetoothAdapter.getDefaultAdapter().isEnabled() && this.connector.serviceCallback == null) {
                        this.connector.postConnectDelay(1000L);
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
