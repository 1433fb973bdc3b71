/*
 * Handles connection events for one BLE device on behalf of a BleConnector. When a connection
 * starts, it stamps the device with the address given at construction and with the device of the
 * connector's connectedLink. On success it resolves the GATT characteristics, keeps the device in
 * pendingLinkA, B or C according to its name, and passes the characteristics to setupBleDevice. On
 * disconnect it clears that same slot. On both disconnect and failure it reports the address to
 * serviceCallback when one is set.
 */
package app.ble.session;

import ble.packet.callback.BleCallbackBase;
import ble.packet.error.BleError;

import android.bluetooth.BluetoothGatt;
import android.os.RemoteException;

import com.fennetix.ble_sdk.ble.data.BleDevice;

public class BleConnectCallback extends BleCallbackBase {

    public final BleConnector manager;
    public final String deviceAddress;

    public BleConnectCallback(BleConnector bleManager, String deviceId) {
        this.manager = bleManager;
        this.deviceAddress = deviceId;
    }

    @Override
    public void onConnectStart(BleDevice bleDevice) {
        bleDevice.setDeviceId(deviceAddress);
        bleDevice.setDevice(manager.connectedLink.device);
    }

    @Override
    public void onDisconnect(boolean isActiveDisconnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // A name ending in 1, 2 or 3 clears pendingLinkA, B or C. Any other ending leaves all
        // three slots untouched. An empty name makes substring(-1) throw.
        String lastChar = bleDevice.getName().substring(bleDevice.getName().length() - 1);
        switch (lastChar) {
            case "1":
                manager.pendingLinkA = null;
                break;
            case "2":
                manager.pendingLinkB = null;
                break;
            case "3":
                manager.pendingLinkC = null;
                break;
        }

        // RemoteException from the callback is swallowed, so a remote end that has gone away does
        // not break disconnect handling.
        try {
            if (manager.serviceCallback != null)
                manager.serviceCallback.handleEvent(deviceAddress);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // Characteristics are discovered before the holder is stored, so setupBleDevice receives
        // the resolved handles.
        BleGattCharacteristics connection = new BleGattCharacteristics(gatt);
        connection.discoverCharacteristics();
        // the last character of the device name selects the slot
        String suffix = bleDevice.getName().substring(bleDevice.getName().length() - 1);
        // For example, "Key2" ends in 2, so it fills pendingLinkB. A name ending in any character
        // other than 1, 2 or 3 stores no holder, and setupBleDevice is never called for it.
        switch (suffix) {
            case "1":
                manager.pendingLinkA = new BleDeviceHolder(bleDevice);
                manager.setupBleDevice(manager.pendingLinkA, connection.writeCharacteristic, connection.notifyCharacteristic, connection.dataCharacteristic, connection.serviceCharacteristic, false);
                break;
            case "2":
                manager.pendingLinkB = new BleDeviceHolder(bleDevice);
                manager.setupBleDevice(manager.pendingLinkB, connection.writeCharacteristic, connection.notifyCharacteristic, connection.dataCharacteristic, connection.serviceCharacteristic, false);
                break;
            case "3":
                manager.pendingLinkC = new BleDeviceHolder(bleDevice);
                manager.setupBleDevice(manager.pendingLinkC, connection.writeCharacteristic, connection.notifyCharacteristic, connection.dataCharacteristic, connection.serviceCharacteristic, false);
                break;
        }
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleError error) {
        // A failed connect touches no slot because none was filled. The only effect is the same
        // address notification that disconnect sends.
        try {
            if (manager.serviceCallback != null) {
                manager.serviceCallback.handleEvent(deviceAddress);
            }
        } catch (RemoteException ignored) {
        }
    }
}
