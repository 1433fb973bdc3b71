/*
 * Follows the stages of one BLE connection attempt for a VIN and keeps BleConnector's shared state
 * in step: pendingLink while connecting, connectedLink once GATT is up, and lastVid, tempVin,
 * failedVid and connecting as bookkeeping. On success it finds the GATT characteristics and hands
 * them to setupBleDevice. On failure it reports CONNECT_FAIL and either schedules a retry or hands
 * the VIN to the bound service. On disconnect it tears down the sensor listener and the session,
 * reports the final state, then disconnects again, reconnects or restarts scanning, and at the end
 * connects any VIN queued in tempVin.
 */
package app.ble.session;

import android.bluetooth.BluetoothGatt;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import app.ble.session.sensor.SensorMonitor;
import app.kpp.ipc.MessageListener;
import ble.packet.callback.BleCallbackBase;
import app.blesdk.BleManager;
import ble.packet.error.BleError;
import ble.packet.transfer.BleSession;
import ble.packet.transfer.GattSession;
import ble.packet.transfer.SessionReleaseTask;
import com.fennetix.ble_sdk.ble.data.BleDevice;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.Calendar;

public class BleConnectCallback2 extends BleCallbackBase {
    public final BleConnector manager;
    /**
     * The VIN this attempt targets; onConnectStart writes it onto the device, so later callbacks
     * read it back through device.getVin().
     */
    public final String address;
    /**
     * May be null; onConnectStart checks it before calling onConnecting.
     */
    public final MessageListener listener;

    public BleConnectCallback2(BleConnector manager, String address, MessageListener listener) {
        this.manager = manager;
        this.address = address;
        this.listener = listener;
    }

    @Override
    public void onConnectStart(BleDevice device) {
        // Attaches the VIN and the manager's auth key for it to the device before anything later
        // reads them.
        device.setVin(address);
        device.setAuthKey(manager.authKeyOf(address));
        manager.notifyBleEvent(device.getVin(), BleEventInterface.State.CONNECTING, null);
        // A RemoteException from the listener is swallowed, so the pending link below is still
        // recorded.
        try {
            if (listener != null) {
                listener.onConnecting();
            }
        } catch (RemoteException e) {
        }
        // onConnectFail sets pendingLink back to null; onConnectSuccess leaves it as it is.
        manager.pendingLink = new BleDeviceHolder(device);
    }

    @Override
    public void onConnectFail(BleDevice device, BleError error) {
        // lastVid is kept only when it names this same device, so a reconnect target survives a
        // failed retry of itself; a lastVid for any other VIN is dropped.
        if (!device.getVin().equals(manager.lastVid)) {
            manager.lastVid = null;
        }
        manager.connecting = false;
        manager.service.logger.logErrorMessage(BleConnector.TAG, "onConnect fail!" + error.detail);
        manager.notifyBleEvent(device.getVin(), BleEventInterface.State.CONNECT_FAIL, new KPPException(error.code, error.detail));
        manager.failedVid = device.getVin();
        // With no bound service the manager retries on its own after 500 ms; with one, the VIN
        // goes to the service's handleEvent instead.
        if (manager.serviceCallback == null) {
            manager.postConnectDelay(500);
        } else {
            try {
                manager.serviceCallback.handleEvent(device.getVin());
            } catch (RemoteException e) {
            }
        }

        manager.pendingLink = null;
    }

    @Override
    public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int timeout) {
        if (!TextUtils.isEmpty(manager.lastVid)) {
            manager.lastVid = null;
        }
        manager.tempVin = null;
        manager.connecting = false;
        // The new connected link starts with connected set to false; setupBleDevice runs next once
        // the characteristics are found.
        manager.connectedLink = new BleDeviceHolder(device);
        // The attempt has finished, so the pending connect timeout is cancelled.
        manager.mainHandler.removeCallbacks(manager.connectTimeoutTask);
        manager.connectedLink.connected = false;
        manager.service.logger.logDebugMessage(BleConnector.TAG, "CONNECT SUCCESS" + device.getVin());
        Calendar.getInstance();
        BleGattCharacteristics characteristics = new BleGattCharacteristics(gatt);

        // discoverCharacteristics fills the write, notify, data and service characteristics read
        // below; if they are not found, CONNECT_FAIL is reported and the holder's state is set
        // false, but connectedLink stays set.
        Boolean find = characteristics.discoverCharacteristics();
        if (find) {
            manager.setupBleDevice(manager.connectedLink, characteristics.writeCharacteristic, characteristics.notifyCharacteristic, characteristics.dataCharacteristic, characteristics.serviceCharacteristic, true);
        } else {
            manager.notifyBleEvent(manager.connectedLink.device.getVin(), BleEventInterface.State.CONNECT_FAIL, null);
            manager.connectedLink.setDeviceState(false);
        }
    }

    @Override
    public void onDisconnect(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        // A VIN that connect asked for while this link was up is connected once the link is down.
        String next = manager.tempVin;
        // tempVin has already been copied into next, so the connector's bookkeeping can be reset
        // before teardown.
        manager.tempVin = null;
        manager.lastVid = null;
        manager.connecting = false;
        manager.service.logger.logInfoMessage(BleConnector.TAG, "System report " + device.getName() + " disconnected");
        if (manager.serviceCallback != null && manager.connectedLink != null) {
            try {
                // The service is told only when a connected link is stored.
                manager.serviceCallback.handleEvent(manager.connectedLink.device.getVin());
            } catch (RemoteException e) {
            }
        }

        // The listener is unregistered only when both the sensor manager and the sensor are
        // present, but the reference is dropped in every case.
        if (manager.sensorListener != null) {
            SensorMonitor sensorListener = manager.sensorListener;
            SensorManager sensorManager = sensorListener.sensorManager;
            if (sensorManager != null) {
                Sensor sensor = sensorListener.sensor;
                if (sensor != null) {
                    sensorManager.unregisterListener(sensorListener, sensor);
                }
            }
            manager.sensorListener = null;
        }

        // The service-level session and pending tasks are cleared before the link's own session is
        // released.
        manager.service.closeSession();
        manager.mainHandler.removeCallbacks(manager.connectTimeoutTask);
        manager.service.clearTaskManager();

        BleDeviceHolder link = manager.connectedLink;
        if (link != null) {
            BleSession session = link.session;
            if (session != null) {
                // Stop the session's pending work and release its resources
                GattSession gattSession = (BleAuthBase) session;
                // Pending send and timeout callbacks are removed before the release task is
                // posted, so neither runs against a released session; the session must be a
                // BleAuthBase for the cast above.
                gattSession.handler.removeCallbacks(gattSession.sendTask);
                gattSession.handler.removeCallbacks(gattSession.timeoutTask);
                gattSession.handler.post(new SessionReleaseTask(gattSession));
                gattSession.worker.quitSafely();
                gattSession.connection.close();
            }
        }

        // A state stored in bleState replaces DISCONNECTED for one report and is then cleared, so
        // the next disconnect reports DISCONNECTED again.
        if (manager.bleState != null) {
            manager.service.notifyBleEvent(device.getVin(), manager.bleState, null);
            manager.bleState = null;
        } else {
            manager.service.notifyBleEvent(device.getVin(), BleEventInterface.State.DISCONNECTED, null);
        }

        try {
            // Any exception from lockCallback is swallowed so that teardown continues.
            if (manager.lockCallback != null) {
                manager.lockCallback.onDisconnected();
            }
        } catch (Exception e) {
        }

        // The system still reports the device as connected: disconnect it again
        if (BleManager.Holder.INSTANCE.adapter.isEnabled() && BleManager.Holder.INSTANCE.isConnected(device)) {
            BleManager.Holder.INSTANCE.disconnect(device, true);
            // With no bound service the manager schedules its own connect after 2000 ms.
            if (manager.serviceCallback == null) {
                manager.postConnectDelay(2000);
            }
            manager.service.logger.logErrorMessage(BleConnector.TAG, " disconnect again!");
        } else {
            // Cancels the timeout armed by an earlier accidental reconnect before deciding on a
            // new one.
            manager.handler.removeCallbacks(manager.timeoutTask);
            // The drop counts as accidental when the app did not ask for it and no set-up link
            // exists, meaning connectedLink is null or its connected flag is still false, as it is
            // right after onConnectSuccess. new Handler() binds to the calling thread's Looper.
            if (!isActiveDisConnected && (manager.connectedLink == null || !manager.connectedLink.connected)) {
                manager.service.logger.logErrorMessage(BleConnector.TAG, "accidental disconnect ble!");
                (new Handler()).postDelayed(new AccidentalReconnectTask(this, device), 100L);
            } else {
                // Otherwise the service's listener and vehicle init are reset and scanning
                // restarts.
                manager.service.clearBleListener();
                manager.service.resetVehicleInit();
                manager.restartScan(manager.scanner);
                manager.restartScan(manager.scanner);
                manager.restartScan(manager.scanner);
                if (manager.serviceCallback == null) {
                    manager.postConnectDelay(2000);
                }
            }

            // connectedLink is cleared only after the checks above have read it.
            manager.connectedLink = null;
            // Known devices are dropped locally, or through the service when one is bound.
            if (manager.serviceCallback == null) {
                manager.pendingVins = null;
            } else {

                try {
                    manager.serviceCallback.clearDevices();
                } catch (RemoteException e) {
                }

            }

            // An operation still waiting on the link fails with code 7015001.
            if (manager.service.sessionManager != null && manager.service.sessionManager.hasOperation()) {
                manager.service.sessionManager.onOperationFailed(new KPPException(7015001, "No ble connect"));
            }

        }
        // The queued VIN is connected last, after the old link is torn down, using the manager's
        // scanCallback rather than this callback's listener.
        if (next != null) {
            manager.connect(next, manager.scanCallback);
        }
    }
}
