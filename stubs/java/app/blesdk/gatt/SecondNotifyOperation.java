/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * optional second notify characteristic (fff1).
 */
package app.blesdk.gatt;

import com.fennetix.ble_sdk.ble.data.BleDevice;

import java.util.UUID;

public class SecondNotifyOperation extends NotifyOperation {
    public SecondNotifyOperation(BleDevice device, UUID service, UUID characteristic) {
        super(device, service, characteristic);
    }
}
