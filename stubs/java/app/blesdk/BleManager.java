/*
 * Part of the small replacement for the BLE library (outside code that can't be had here), over
 * android.bluetooth: the devices, their GATT links, the scan-state listeners and the per-vehicle
 * log listeners.
 */
package app.blesdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;

import app.blelib.callback.LogListener;
import app.blelib.data.LogEvent;
import app.blesdk.bluetooth.BleBluetooth;
import app.common.ble.Scanner;
import app.kpp.ble.core.BleConfig;
import ble.packet.callback.BleCallbackBase;

import com.fennetix.ble_sdk.ble.data.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleManager {
    public static class Holder {
        public static final BleManager INSTANCE = new BleManager();
    }

    /** The library's link controller; getBluetooth answers a device's link. */
    public final BleManager controller = this;
    public final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public final Map<String, BleDevice> devices = new HashMap<>();
    public final Map<String, BleBluetooth> links = new HashMap<>();
    public final Map<String, BleCallbackBase> deviceCallbacks = new HashMap<>();
    public final Map<String, LogListener> logListeners = new HashMap<>();
    public final List<Scanner> scanners = new ArrayList<>();

    public synchronized BleDevice getDevice(String mac) {
        BleDevice device = devices.get(mac);
        if (device == null) {
            device = new BleDevice(adapter.getRemoteDevice(mac));
            devices.put(mac, device);
        }
        return device;
    }

    public synchronized BleBluetooth getBluetooth(BleDevice device) {
        BleBluetooth link = links.get(device.getMac());
        if (link == null) {
            link = new BleBluetooth(device);
            links.put(device.getMac(), link);
        }
        return link;
    }

    /**
     * Connects with the callback given, or else the one notifyDevice left for the device.
     */
    public void connect(String mac, BleCallbackBase callback) {
        BleDevice device = getDevice(mac);
        getBluetooth(device).connect(BleConfig.Holder.INSTANCE.context, callback != null ? callback : deviceCallbacks.get(mac));
        log(device, "connect " + mac);
    }

    public synchronized List<BleDevice> getConnectedDevices() {
        List<BleDevice> connected = new ArrayList<>();
        for (BleBluetooth link : links.values()) {
            if (link.state == BleBluetooth.CONNECTED) {
                connected.add(link.device);
            }
        }
        return connected;
    }

    public int getConnectState(BleDevice device) {
        return getBluetooth(device).state;
    }

    public boolean isConnected(BleDevice device) {
        return getConnectState(device) == BleBluetooth.CONNECTED;
    }

    /** A device marked down is disconnected; up changes nothing. */
    public void setState(BleDevice device, boolean up) {
        if (!up) {
            disconnect(device, true);
        }
    }

    public void disconnect(BleDevice device, boolean active) {
        BleBluetooth link = getBluetooth(device);
        link.activeDisconnect = active;
        link.disconnect();
        log(device, "disconnect " + device.getMac());
    }

    /** 0 balanced, 1 high, 2 low power, as BluetoothGatt.requestConnectionPriority takes them. */
    public void setPriority(BleDevice device, int priority) {
        BluetoothGatt gatt = getBluetooth(device).gatt;
        if (gatt != null) {
            gatt.requestConnectionPriority(priority);
        }
    }

    public synchronized void registerCallback(Scanner scanner) {
        scanners.add(scanner);
    }

    /** Reports the scan state (0 stopped, else scanning) to the registered listeners. */
    public void setScanState(int state) {
        for (Scanner scanner : new ArrayList<>(scanners)) {
            scanner.onScanState(state != 0);
        }
    }

    /** A device found by a scan: its rssi, and the callback its connect will report to. */
    public void notifyDevice(BleDevice device, int rssi, BleCallbackBase callback) {
        device.setRssi(String.valueOf(rssi));
        deviceCallbacks.put(device.getMac(), callback);
    }

    public void attachLogListener(String vin, LogListener listener) {
        logListeners.put(vin, listener);
    }

    private void log(BleDevice device, String message) {
        LogListener listener = device.getVin() == null ? null : logListeners.get(device.getVin());
        if (listener != null) {
            listener.onLog(new LogEvent(message));
        }
    }
}
