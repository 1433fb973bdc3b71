package app.ble.session;

import app.kpp.ble.core.callback.BleCallback;
import app.kpp.ble.core.status.BleStatus;

import android.bluetooth.BluetoothGatt;
import android.os.RemoteException;

import com.fennetix.ble_sdk.ble.data.BleDevice;

/**
 * Maps BLE connect and disconnect events to the connector's three device slots and notifies the
 * service callback.
 */
public class BleConnectCallback extends BleCallback {

    public final BleConnector manager;
    public final String deviceAddress;

    public BleConnectCallback(BleConnector bleManager, String deviceId) {
        this.manager = bleManager;
        this.deviceAddress = deviceId;
    }

    @Override
    public void onStartConnect(BleDevice bleDevice) {
        bleDevice.setDeviceId(deviceAddress);
        bleDevice.setDevice(BleConnector.getDeviceManager(manager).findHolder(deviceAddress).device);
    }

    @Override
    public void onDisConnected(boolean isActiveDisconnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // The slot is chosen by the last character of the device name. Names not ending in 1, 2 or
        // 3 clear no slot. An empty name throws.
        String lastChar = bleDevice.getName().substring(bleDevice.getName().length() - 1);
        switch (lastChar) {
            case "1":
                BleConnector.setPrimary(manager, null);
                break;
            case "2":
                BleConnector.setSecondary(manager, null);
                break;
            case "3":
                BleConnector.setTertiary(manager, null);
                break;
        }

        try {
            // Remote callback failures are ignored, so a dead client cannot break disconnect
            // handling.
            if (BleConnector.getServiceCallback(manager) != null)
                BleConnector.getServiceCallback(manager).onDisconnected(deviceAddress);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // Characteristics are discovered before the holder is stored, so connectSlot receives the
        // resolved handles.
        BleGattCharacteristics connection = new BleGattCharacteristics(gatt);
        connection.discoverCharacteristics();
        // the last character of the device name selects the slot
        String suffix = bleDevice.getName().substring(bleDevice.getName().length() - 1);
        switch (suffix) {
            case "1":
                BleConnector.setPrimary(manager, new BleDeviceHolder(bleDevice));
                BleConnector.connectSlot(manager, BleConnector.getPrimary(manager), connection.writeCharacteristic, connection.notifyCharacteristic, connection.dataCharacteristic, connection.serviceCharacteristic, false);
                break;
            case "2":
                BleConnector.setSecondary(manager, new BleDeviceHolder(bleDevice));
                BleConnector.connectSlot(manager, BleConnector.getSecondary(manager), connection.writeCharacteristic, connection.notifyCharacteristic, connection.dataCharacteristic, connection.serviceCharacteristic, false);
                break;
            case "3":
                BleConnector.setTertiary(manager, new BleDeviceHolder(bleDevice));
                BleConnector.connectSlot(manager, BleConnector.getTertiary(manager), connection.writeCharacteristic, connection.notifyCharacteristic, connection.dataCharacteristic, connection.serviceCharacteristic, false);
                break;
        }
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleStatus disconnectCode) {
        try {
            if (BleConnector.getServiceCallback(manager) != null) {
                BleConnector.getServiceCallback(manager).onDisconnected(deviceAddress);
            }
        } catch (RemoteException ignored) {
        }
    }
}
