/*
 * Reacts to Bluetooth adapter and location provider broadcasts for BleWakeUpService. A scan is
 * started through BleWakeUpService.startScan only when the adapter is on and the secure
 * location_mode setting is not off, whichever of the two changed. Turning Bluetooth off clears the
 * scanning flag and the pending vid list. Null intents and intents with an empty action are
 * ignored.
 */
package app.kpp.wakeup;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.fennetix.kppsdkv2.service.BleWakeUpService;

public class BluetoothStateReceiver extends BroadcastReceiver {
	public final BleWakeUpService service;

    public BluetoothStateReceiver(BleWakeUpService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			return;
		}
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
            // The default of 0 matches neither STATE_ON (12) nor STATE_OFF (10), so a missing
            // extra does nothing, as do the turning-on and turning-off states.
            switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0)) {
                case BluetoothAdapter.STATE_ON:
                    try {
                        // BLE scanning needs location on.
                        if (Settings.Secure.getInt(this.service.getApplication().getContentResolver(), "location_mode") != Settings.Secure.LOCATION_MODE_OFF) {
                            BleWakeUpService.startScan(this.service);
                        }
                        // This break and the one in the catch end the switch; without them
                        // STATE_ON would fall through into STATE_OFF and clear scanning.
                        break;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                        break;
                    }
                case BluetoothAdapter.STATE_OFF:
                    synchronized (this) {
                        BleWakeUpService.setScanning(this.service, false);
                    }
                    BleWakeUpService.setPendingVids(this.service, null);
                    break;
            }
        }

        // This is a separate check, not an else branch, and location changes start a scan only
        // when the adapter is already enabled.
        if (action.equals("android.location.PROVIDERS_CHANGED")) {
			try {
				if (Settings.Secure.getInt(this.service.getApplication().getContentResolver(),
						"location_mode") != Settings.Secure.LOCATION_MODE_OFF) {
					if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        BleWakeUpService.startScan(this.service);
                    }
				}
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
