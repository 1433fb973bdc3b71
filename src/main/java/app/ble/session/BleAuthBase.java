package app.ble.session;

import ble.packet.transfer.ConnectCallback;
import ble.packet.transfer.GattSession;
import ble.packet.transfer.PacketListener;
import ble.packet.transfer.SessionLogger;

import com.fennetix.ble_sdk.ble.data.BleDevice;
import com.fennetix.dkfjava.api.DkfBase;

/**
 * GATT session whose authentication data comes from DkfBase instead of the base implementation.
 */
public abstract class BleAuthBase extends GattSession {
    public BleAuthBase(BleDevice device, ConnectCallback connectCallback, PacketListener sessionCallback, SessionLogger logger, int option) {
        super(device, connectCallback, sessionCallback, logger, option);
    }

    @Override
    public int generateAuthData(int length, byte[] inData) {
        return DkfBase.bleAuthDataGen(length, inData);
    }
}
