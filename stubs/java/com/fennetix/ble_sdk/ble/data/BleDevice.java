/*
 * Part of the small replacement for the BLE library (outside code that can't be had here), over
 * android.bluetooth: a remote device with what the SDK tags it with (its VIN, auth key, id).
 */
package com.fennetix.ble_sdk.ble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    public final BluetoothDevice device;
    public String vin;
    public String authKey;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public String getMac() {
        return device.getAddress();
    }

    public String getName() {
        return device.getName();
    }

    public void setRssi(String rssi) {
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setDeviceId(String deviceId) {
    }

    public void setDevice(BleDevice primary) {
    }
}
