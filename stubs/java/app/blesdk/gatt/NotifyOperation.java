/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * characteristic whose notifications a link reads.
 */
package app.blesdk.gatt;

import app.blesdk.BleManager;
import app.blesdk.bluetooth.BleBluetooth;

import com.fennetix.ble_sdk.ble.data.BleDevice;

import java.util.UUID;

public class NotifyOperation {
    public final BleDevice device;
    public final UUID service;
    public final UUID characteristic;

    public NotifyOperation(BleDevice device, UUID service, UUID characteristic) {
        this.device = device;
        this.service = service;
        this.characteristic = characteristic;
    }

    public boolean enable(BleBluetooth.NotifyListener listener) {
        return BleManager.Holder.INSTANCE.getBluetooth(device).enableNotify(service, characteristic, listener);
    }
}
