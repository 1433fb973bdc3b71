package app.ble.session;

import ble.packet.error.PacketError;
import ble.packet.transfer.BleSession;
import ble.packet.util.HexUtil;

/**
 * Watches OTA image-verify traffic; it only logs and has no callback to notify.
 */
public class OtaVerifyCallback implements BleSession.SessionCallback {
    public final BleConnector manager;

    public OtaVerifyCallback(BleConnector manager) {
        this.manager = manager;
    }

    @Override
    public void onPacket(int cmd, int control, byte[] data) {
        BleConnector.getContext(manager).logger.logDebugMessage(BleConnector.TAG, "OTA image verify cmd: " + HexUtil.toHex(data));
    }

    @Override
    public void onError(PacketError error) {
        BleConnector.getContext(manager).logger.logDebugMessage(BleConnector.TAG, "OTA image verify cmd send failed");
    }

    /**
     * Nothing to do on completion; the update callback is what finishes the OTA flow.
     */
    @Override
    public void onComplete() {
    }
}
