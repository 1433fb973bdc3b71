/*
 * Logs each step and any send failure of OTA image verification and does nothing on completion;
 * unlike the update callback, no result goes back to a caller.
 */
package app.ble.session;

import ble.packet.error.BleError;
import ble.packet.transfer.BleSession;
import app.util.hex.HexUtil;

public class OtaVerifyCallback implements BleSession.Callback {
    public final BleConnector manager;

    public OtaVerifyCallback(BleConnector manager) {
        this.manager = manager;
    }

    @Override
    public void onProgress(int cmd, int control, byte[] data) {
        manager.service.logger.logDebugMessage(BleConnector.TAG, "OTA image verify cmd: " + HexUtil.toHex(data));
    }

    @Override
    public void onError(BleError error) {
        manager.service.logger.logDebugMessage(BleConnector.TAG, "OTA image verify cmd send failed");
    }

    @Override
    public void onComplete() {
    }
}
