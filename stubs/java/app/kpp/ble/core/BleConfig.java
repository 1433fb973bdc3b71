/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * library's settings, filled by the key service's initBle.
 */
package app.kpp.ble.core;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import app.kpp.ble.core.config.ConnectParams;
import app.kpp.ble.core.scan.BleScanner;

public class BleConfig {
    public Application context;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BleScanner scanner;
    public ConnectParams connectParams;
    public int reconnectCount;
    public long reconnectInterval;
    public long connectTimeout = 10000L;
    public long operateTimeout = 1500L;

    public static class Holder {
        public static final BleConfig INSTANCE = new BleConfig();
    }

    public BleConfig enableLog(boolean enabled) {
        return this;
    }
}
