/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * optional second write characteristic (fff0).
 */
package app.blesdk.gatt;

import com.fennetix.ble_sdk.ble.data.BleDevice;

import java.util.UUID;

public class SecondWriteOperation extends WriteOperation {
    public SecondWriteOperation(BleDevice device, UUID service, UUID characteristic) {
        super(device, service, characteristic);
    }
}
