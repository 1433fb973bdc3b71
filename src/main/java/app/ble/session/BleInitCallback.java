/*
 * Reacts to the outcome of BLE protocol setup for one connector and device. When the reset flag is
 * set, readiness starts a second setup pass with the connector's MTU size. Otherwise readiness
 * passes the device's VIN to the connector's service callback. A setup failure is logged and marks
 * the device state false.
 */
package app.ble.session;

import app.blesdk.BleManager;
import app.blesdk.bluetooth.BleBluetooth;
import ble.packet.error.BleError;

import ble.packet.transfer.ProtocolInitializer;

public class BleInitCallback implements ProtocolInitializer.Listener {
    public final BleConnector session;
    public final boolean resetFlag;
    public final BleDeviceHolder state;
    public final BleBluetooth callback;

    public BleInitCallback(BleConnector session, boolean reset, BleDeviceHolder device, BleBluetooth handler) {
        this.session = session;
        this.resetFlag = reset;
        this.state = device;
        this.callback = handler;
    }

    public void onBleReady() {
        // The second pass reports nothing to the service callback, and a failure to set the MTU
        // there is only logged by MtuFailureListener.
        if (this.resetFlag) {
            BleConnector.initBleProtocol(this.session, state.device, this.session.mtuSize, new MtuFailureListener(this));
            return;
        }

        try {
            if (session.serviceCallback != null) {
                session.serviceCallback.handleEvent(this.state.device.getVin());
            }
        } catch (Exception e) {
        }
    }

    public void onInitFailure(BleError error) {
        session.service.logger.logErrorMessage(BleConnector.TAG, "Init BLE protocol failed" + error);
        if (this.state != null) {
            // The identity check skips stale callbacks: if another BleBluetooth is now registered
            // for the device, its state is left as it is.
            if (BleManager.Holder.INSTANCE.getBluetooth(this.state.device) == this.callback) {
                this.state.setDeviceState(false);
            }
        }
    }
}
