/*
 * Base for GATT sessions used in BLE authentication: it passes the device, the write operation,
 * both notify operations and the packet length to GattSession, and produces auth data through
 * DkfBase.
 */
package app.ble.session;

import app.blesdk.gatt.NotifyOperation;
import app.blesdk.gatt.SecondNotifyOperation;
import app.blesdk.gatt.WriteOperation;
import ble.packet.transfer.GattSession;

import com.fennetix.ble_sdk.ble.data.BleDevice;
import com.fennetix.dkfjava.api.DkfBase;

public abstract class BleAuthBase extends GattSession {
    public BleAuthBase(BleDevice device, WriteOperation write, NotifyOperation notify, SecondNotifyOperation secondNotify, int packetLength) {
        super(device, write, notify, secondNotify, packetLength);
    }

    @Override
    public int generateAuthData(int length, byte[] inData) {
        // Returns the int from DkfBase.bleAuthDataGen for the given length and input bytes,
        // unchanged.
        return DkfBase.bleAuthDataGen(length, inData);
    }
}
