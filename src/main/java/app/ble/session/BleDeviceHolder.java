package app.ble.session;

import app.blesdk.BleManager;
import ble.packet.transfer.BleSession;

import com.fennetix.ble_sdk.ble.data.BleDevice;

/**
 * Wraps a BleDevice; connection state is kept on the device through BleManager, apart from the
 * local flags.
 */
public class BleDeviceHolder {

    public final BleDevice device;

    public BleDeviceHolder(BleDevice device) {
        this.device = device;
    }

    public BleSession session;

    public boolean connected = false;

    public boolean connecting = false;

    public boolean isDeviceConnected() {
        return BleManager.Holder.INSTANCE.isConnected(device);
    }

    public void setDeviceState(boolean state) {
        BleManager.Holder.INSTANCE.setState(device, state);
    }

    /**
     * disconnect passes false, marking the device down, so its effect depends on
     * BleManager.setState.
     */
    public void disconnect() {
        setDeviceState(false);
    }
}
