/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * characteristic that a link writes its frames to.
 */
package app.blesdk.gatt;

import app.blesdk.BleManager;
import app.blesdk.bluetooth.BleBluetooth;

import com.fennetix.ble_sdk.ble.data.BleDevice;

import java.util.UUID;

public class WriteOperation {
    public final BleDevice device;
    public final UUID service;
    public final UUID characteristic;

    public WriteOperation(BleDevice device, UUID service, UUID characteristic) {
        this.device = device;
        this.service = service;
        this.characteristic = characteristic;
    }

    public boolean write(byte[] data, BleBluetooth.WriteListener listener) {
        return BleManager.Holder.INSTANCE.getBluetooth(device).write(service, characteristic, data, listener);
    }
}
