package app.ble.session;

import ble.packet.device.DeviceHandle;
import ble.packet.control.helper.BleAdapterUtil;
import ble.packet.error.BleError;

import ble.packet.transfer.ProtocolInitializer;

/**
 * Listener for BLE protocol setup on one device handle.
 */
public class BleInitCallback implements ProtocolInitializer.Listener {
    public final BleConnector session;
    public final boolean resetFlag;
    public final BleDeviceHolder state;
    public final DeviceHandle callback;

    public BleInitCallback(BleConnector session2, boolean reset, BleDeviceHolder device, DeviceHandle handler) {
        this.session = session2;
        this.resetFlag = reset;
        this.state = device;
        this.callback = handler;
    }

    /**
     * With resetFlag set, the protocol is initialised again with the current MTU. Without it, the
     * device is released through the service callback if one is registered.
     */
    public void onBleReady() {
        if (this.resetFlag) {
            BleConnector.initBleProtocol(this.session, state.device, BleConnector.getMtuSize(this.session), new MtuFailureListener(this));
            return;
        }

        try {
            if (BleConnector.getServiceCallback(session) != null) {
                BleConnector.getServiceCallback(session).releaseDevice(this.state.device.g());
            }
        } catch (Exception e) {
        }
    }

    public void onInitFailure(BleError error) {
        BleConnector.getBleService(session).log.logErrorMessage(BleConnector.TAG, "Init BLE protocol failed" + error);
        // The device is marked down only if the helper still maps it to this same handle. A newer
        // connection's state is left untouched.
        if (this.state != null) {
            if (BleAdapterUtil.deviceHelper.getDeviceHandle(this.state.device) == this.callback) {
                this.state.setDeviceState(false);
            }
        }
    }
}
