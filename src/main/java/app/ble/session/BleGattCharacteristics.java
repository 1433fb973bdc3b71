/*
 * Picks the GATT service and characteristics of a connected device by the short id inside their
 * UUIDs. The service is chosen by characters 4 to 8 of its UUID string, so a UUID of the form
 * 0000fff0-... matches "fff0". Its characteristics are then sorted into four roles by the same
 * part.
 */
package app.ble.session;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public class BleGattCharacteristics {
    public BluetoothGattService service = null;

    public BluetoothGattCharacteristic writeCharacteristic = null;

    public BluetoothGattCharacteristic notifyCharacteristic = null;

    public BluetoothGattCharacteristic dataCharacteristic = null;

    public BluetoothGattCharacteristic serviceCharacteristic = null;

    public BluetoothGatt gatt;

    public BleGattCharacteristics(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    /**
     * Returns true when both the notify and write characteristics are found; the service and data
     * characteristics are optional. The first matching service is used, and a later characteristic
     * with the same short id replaces an earlier one.
     */
    public boolean discoverCharacteristics() {
        for (BluetoothGattService service : gatt.getServices()) {
            if (service.getUuid().toString().substring(4, 8).equals("fff0")) {
                this.service = service;
                break;
            }
        }

        if (service != null) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                String uuid16 = characteristic.getUuid().toString().substring(4, 8);
                switch (uuid16) {
                    case "fffb":
                        notifyCharacteristic = characteristic;
                        break;

                    case "fffa":
                        writeCharacteristic = characteristic;
                        break;

                    case "fff0":
                        serviceCharacteristic = characteristic;
                        break;

                    case "fff1":
                        dataCharacteristic = characteristic;
                        KppLogger.logDebug("BleCharacteristics", "" + dataCharacteristic);
                        break;
                }
            }
        }

        return notifyCharacteristic != null && writeCharacteristic != null;
    }
}
