/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): an LE
 * scan over android.bluetooth, restartable.
 */
package app.kpp.ble.core.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import java.util.List;

public class BleScanner {
    public List<ScanFilter> filters;
    public ScanSettings settings = new ScanSettings.Builder().build();
    public ScanCallback callback;
    public boolean scanning;

    public void start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (callback == null || adapter == null || !adapter.isEnabled()) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        scanner.startScan(filters, settings, callback);
        scanning = true;
    }

    public void stop() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanning && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(callback);
        }
        scanning = false;
    }

    public void restart() {
        stop();
        start();
    }
}
