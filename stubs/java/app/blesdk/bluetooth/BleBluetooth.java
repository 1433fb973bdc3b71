/*
 * Part of the small replacement for the BLE library (outside code that can't be had here): the
 * GATT link of one device over android.bluetooth. Events are handed to the main thread.
 */
package app.blesdk.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.kpp.ble.core.BleConfig;
import ble.packet.callback.BleCallbackBase;
import ble.packet.callback.MtuCallbackBase;
import ble.packet.error.BleError;

import com.fennetix.ble_sdk.ble.data.BleDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BleBluetooth {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface WriteListener {
        void onWrite(boolean success, String detail);
    }

    public interface NotifyListener {
        void onNotify(UUID characteristic, byte[] value);
    }

    public final BleDevice device;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BleCallbackBase callback;
    public BluetoothGatt gatt;
    public int state = DISCONNECTED;
    public boolean activeDisconnect;
    public WriteListener pendingWrite;
    public MtuCallbackBase pendingMtu;
    public final Map<UUID, NotifyListener> notifyListeners = new HashMap<>();
    private final Runnable connectTimeout = () -> {
        if (state == CONNECTING) {
            fail(new BleError(BleError.TIMEOUT, "connect timeout"));
        }
    };

    public BleBluetooth(BleDevice device) {
        this.device = device;
    }

    public void connect(Context context, BleCallbackBase callback) {
        this.callback = callback;
        activeDisconnect = false;
        state = CONNECTING;
        if (callback != null) {
            callback.onConnectStart(device);
        }
        gatt = device.device.connectGatt(context, false, gattCallback);
        handler.postDelayed(connectTimeout, BleConfig.Holder.INSTANCE.connectTimeout);
    }

    public void disconnect() {
        activeDisconnect = true;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public boolean write(UUID service, UUID characteristic, byte[] data, WriteListener listener) {
        BluetoothGattCharacteristic target = find(service, characteristic);
        if (target == null || state != CONNECTED) {
            listener.onWrite(false, "not connected or no characteristic " + characteristic);
            return false;
        }
        pendingWrite = listener;
        target.setValue(data);
        if (!gatt.writeCharacteristic(target)) {
            pendingWrite = null;
            listener.onWrite(false, "write refused");
            return false;
        }
        return true;
    }

    public boolean enableNotify(UUID service, UUID characteristic, NotifyListener listener) {
        BluetoothGattCharacteristic target = find(service, characteristic);
        if (target == null || !gatt.setCharacteristicNotification(target, true)) {
            return false;
        }
        notifyListeners.put(characteristic, listener);
        BluetoothGattDescriptor descriptor = target.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
        return true;
    }

    public void requestMtu(int mtu, MtuCallbackBase callback) {
        pendingMtu = callback;
        if (gatt == null || !gatt.requestMtu(mtu)) {
            pendingMtu = null;
            callback.onMtuFailure(new BleError(BleError.GATT, "mtu request refused"));
        }
    }

    private BluetoothGattCharacteristic find(UUID service, UUID characteristic) {
        if (gatt == null || gatt.getService(service) == null) {
            return null;
        }
        return gatt.getService(service).getCharacteristic(characteristic);
    }

    private void fail(BleError error) {
        handler.removeCallbacks(connectTimeout);
        state = DISCONNECTED;
        if (gatt != null) {
            gatt.close();
        }
        if (callback != null) {
            callback.onConnectFail(device, error);
        }
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (state == CONNECTING) {
                        fail(new BleError(BleError.GATT, "connect failed, status " + status));
                        return;
                    }
                    state = DISCONNECTED;
                    g.close();
                    if (callback != null) {
                        callback.onDisconnect(activeDisconnect, device, g, status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(new BleError(BleError.GATT, "service discovery failed, status " + status));
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                state = CONNECTED;
                if (callback != null) {
                    callback.onConnectSuccess(device, g, status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                WriteListener listener = pendingWrite;
                pendingWrite = null;
                if (listener != null) {
                    listener.onWrite(status == BluetoothGatt.GATT_SUCCESS, "status " + status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            handler.post(() -> {
                NotifyListener listener = notifyListeners.get(characteristic.getUuid());
                if (listener != null) {
                    listener.onNotify(characteristic.getUuid(), value);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                MtuCallbackBase callback = pendingMtu;
                pendingMtu = null;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onMtuChanged(mtu);
                } else {
                    callback.onMtuFailure(new BleError(BleError.GATT, "mtu failed, status " + status));
                }
            });
        }
    };
}
