package app.ble.session;

import android.bluetooth.BluetoothGatt;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import app.ble.session.sensor.SensorListener;
import app.kpp.ipc.MessageListener;
import ble.packet.callback.BleCallbackBase;
import ble.packet.client.BleClient;
import ble.packet.error.PacketError;
import ble.packet.transfer.BleSession;
import ble.packet.transfer.GattSession;
import ble.packet.transfer.SessionReleaseTask;
import com.fennetix.ble_sdk.ble.data.BleDevice;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.Calendar;

/**
 * Handles the connection lifecycle for one vehicle address: links, scanning, reconnects and
 * cleanup.
 */
public class BleConnectCallback2 extends BleCallbackBase {
    public final BleConnector manager;
    public final String address;
    public final MessageListener listener;

    public BleConnectCallback2(BleConnector manager, String address, MessageListener listener) {
        this.manager = manager;
        this.address = address;
        this.listener = listener;
    }

    @Override
    public void onConnectStart(BleDevice device) {
        // The device is tagged with the vid and its auth key before any event, so listeners and
        // auth see the right identity.
        device.setVid(address);
        device.setAuthKey(BleConnector.getContext(manager).getVehicleInfo(address).authKey);
        manager.notifyBleEvent(device.getVid(), BleEventInterface.State.CONNECTING, null);
        try {
            if (listener != null) {
                listener.onConnecting();
            }
        } catch (RemoteException e) {
        }
        // Recording the pending link makes ScanRestartTask skip rescans while this connect is
        // under way.
        BleConnector.setPendingLink(manager, new BleDeviceHolder(device));
    }

    @Override
    public void onConnectFail(BleDevice device, PacketError error) {
        // lastVid survives only when this failure belongs to the device being retried; otherwise
        // it is cleared.
        if (!device.getVid().equals(BleConnector.getLastVid(manager))) {
            BleConnector.setLastVid(manager, (String) null);
        }
        BleConnector.setConnecting(manager, false);
        BleConnector.getContext(manager).logger.logErrorMessage(BleConnector.TAG, "onConnect fail!" + error.message);
        BleConnector.getContext(manager).onConnectFailed(device.getVid());
        BleConnector.setFailedVid(manager, device.getVid());
        // Without the remote service, the app rescans itself after 500 ms; with it, the service is
        // told the link is lost.
        if (BleConnector.getServiceCallback(manager) == null) {
            BleConnector.scheduleScan(manager, 500);
        } else {
            try {
                BleConnector.getServiceCallback(manager).onLinkLost(device.getVid());
            } catch (RemoteException e) {
            }
        }

        // The pending link is cleared last, so scan restarts stay blocked during the failure
        // handling above.
        BleConnector.setPendingLink(manager, (BleDeviceHolder) null);
    }

    @Override
    public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int timeout) {
        if (!TextUtils.isEmpty(BleConnector.getLastVid(manager))) {
            BleConnector.setLastVid(manager, null);
        }
        BleConnector.setConnectingVid(manager, null);
        BleConnector.setConnecting(manager, false);
        // The new connected link starts with connected set to false; setupLink runs next once the
        // characteristics are found.
        BleConnector.setConnectedLink(manager, new BleDeviceHolder(device));
        BleConnector.getContext(manager).cancelConnectTimer();
        BleConnector.getConnectedLink(manager).connected = false;
        BleConnector.getContext(manager).logger.logDebugMessage(BleConnector.TAG, "CONNECT SUCCESS" + device.getVid());
        Calendar.getInstance();
        BleGattCharacteristics k1 = new BleGattCharacteristics(gatt);

        Boolean find = k1.discoverCharacteristics();
        // If discovery fails, CONNECT_FAIL is reported but the link stays set as the connected
        // link.
        if (find) {
            BleConnector.setupLink(manager, BleConnector.getConnectedLink(manager), k1.writeCharacteristic, k1.notifyCharacteristic, k1.dataCharacteristic, k1.serviceCharacteristic, true);
        } else {
            manager.notifyBleEvent(BleConnector.getConnectedLink(manager).device.getVid(), BleEventInterface.State.CONNECT_FAIL, null);
            BleConnector.getConnectedLink(manager).setDeviceState(false);
        }
    }

    @Override
    public void onDisconnect(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        BleConnector.setConnectingVid(manager, null);
        BleConnector.setLastVid(manager, null);
        BleConnector.setConnecting(manager, false);
        BleConnector.getContext(manager).logger.logInfoMessage(BleConnector.TAG, "System report " + device.getName() + " disconnected");
        if (BleConnector.getServiceCallback(manager) != null) {
            try {
                // This reads connectedLink without a null check, so a disconnect with no connected
                // link throws here.
                BleConnector.getServiceCallback(manager).onLinkLost(BleConnector.getConnectedLink(manager).device.getVid());
            } catch (RemoteException e) {
            }
        }

        // The sensor listener is unregistered and dropped so it does not outlive the link.
        if (BleConnector.getSensorListener(manager) != null) {
            SensorListener sensorListener = BleConnector.getSensorListener(manager);
            SensorManager sensorManager = sensorListener.sensorManager;
            if (sensorManager != null) {
                Sensor sensor = sensorListener.sensor;
                if (sensor != null) {
                    sensorManager.unregisterListener(sensorListener, sensor);
                }
            }
            BleConnector.setSensorListener(manager, (SensorListener) null);
        }

        BleConnector.getContext(manager).clearSessionState();
        BleConnector.getContext(manager).cancelConnectTimer();
        BleConnector.getContext(manager).clearPendingOperations();

        // Pending send and timeout callbacks are removed before release, so they cannot fire on a
        // closed connection.
        BleDeviceHolder l1 = BleConnector.getConnectedLink(manager);
        if (l1 != null) {
            BleSession session = l1.session;
            if (session != null) {
                // Stop the session's pending work and release its resources
                GattSession gattSession = (BleAuthBase) session;
                gattSession.handler.removeCallbacks(gattSession.sendTask);
                gattSession.handler.removeCallbacks(gattSession.timeoutTask);
                gattSession.handler.post(new SessionReleaseTask(gattSession));
                gattSession.worker.quitSafely();
                gattSession.connection.close();
            }
        }

        // A pending state, when one is stored, replaces DISCONNECTED as the reported event and is
        // used only once.
        if (BleConnector.getPendingState(manager) != null) {
            BleConnector.getContext(manager).notifyBleEvent(device.getVid(), BleConnector.getPendingState(manager), null);
            BleConnector.setPendingState(manager, (BleEventInterface.State) null);
        } else {
            BleConnector.getContext(manager).notifyBleEvent(device.getVid(), BleEventInterface.State.DISCONNECTED, null);
        }

        // A disconnect callback that throws cannot stop the cleanup below.
        try {
            if (BleConnector.getDisconnectCallback(manager) != null) {
                BleConnector.getDisconnectCallback(manager).onDisconnected();
            }
        } catch (Exception e) {
        }

        // The system still reports the device as connected: disconnect it again
        if (BleClient.INSTANCE.adapter.isEnabled() && BleClient.INSTANCE.isConnected(device)) {
            // Forces a second disconnect while the adapter still shows the link; the reconnect
            // path is skipped in that case.
            BleClient.INSTANCE.disconnect(device, true);
            if (BleConnector.getServiceCallback(manager) == null) {
                BleConnector.scheduleScan(manager, 2000);
            }
            BleConnector.getContext(manager).logger.logErrorMessage(BleConnector.TAG, " disconnect again!");
        } else {
            BleConnector.getHandler(manager).removeCallbacks(BleConnector.getScanTimeoutTask(manager));
            // A passive drop on a link that never finished setup triggers a reconnect after 100 ms
            // instead of a full reset.
            if (!isActiveDisConnected && (BleConnector.getConnectedLink(manager) == null || !BleConnector.getConnectedLink(manager).connected)) {
                BleConnector.getContext(manager).logger.logErrorMessage(BleConnector.TAG, "accidental disconnect ble!");
                (new Handler()).postDelayed(new AccidentalReconnectTask(this, device), 100L);
            } else {
                BleConnector.getContext(manager).stopRanging();
                BleConnector.getContext(manager).resetVehicleState();
                // After an active or completed disconnect, ranging and vehicle state are reset and
                // scanning resumes.
                manager.restartScan(BleConnector.getDefaultScanner(manager));
                manager.restartScan(BleConnector.getFilteredScanner(manager));
                manager.restartScan(BleConnector.getBackgroundScanner(manager));
                if (BleConnector.getServiceCallback(manager) == null) {
                    BleConnector.scheduleScan(manager, 2000);
                }
            }

            // Cleared only after the reconnect decision, which reads this link's connected flag.
            BleConnector.setConnectedLink(manager, (BleDeviceHolder) null);
            // Without the service, the saved scan vids are dropped; with it, the service is told
            // the link is released.
            if (BleConnector.getServiceCallback(manager) == null) {
                BleConnector.setPendingScanVids(manager, null);
            } else {

                try {
                    BleConnector.getServiceCallback(manager).onLinkReleased();
                } catch (RemoteException e) {
                }

            }

            // Any request still waiting fails with 7015001 so it cannot hang after the link is
            // gone.
            if (BleConnector.getContext(manager).hasPendingRequest()) {
                BleConnector.getContext(manager).failPendingRequest(new KPPException(7015001, "No ble connect"));
            }

        }
    }
}
