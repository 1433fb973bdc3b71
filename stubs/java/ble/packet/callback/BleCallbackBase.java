/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * connect events of one device, on the main thread.
 */
package ble.packet.callback;

import android.bluetooth.BluetoothGatt;

import ble.packet.error.BleError;

import com.fennetix.ble_sdk.ble.data.BleDevice;

public abstract class BleCallbackBase {
    public abstract void onConnectStart(BleDevice device);

    public abstract void onConnectFail(BleDevice device, BleError error);

    public abstract void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

    public abstract void onDisconnect(boolean isActiveDisconnected, BleDevice device, BluetoothGatt gatt, int status);
}
