/*
 * Passes OTA image update progress from the BLE session to a remote FileCallback. Each step is
 * logged in hex and forwarded as its command and control values, an error is wrapped as a
 * KPPException, and completion calls finishOtaUpdate on the connector.
 */
package app.ble.session;

import app.kpp.ipc.FileCallback;
import ble.packet.error.BleError;
import ble.packet.transfer.BleSession;
import app.util.hex.HexUtil;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class OtaUpdateCallback implements BleSession.Callback {
    public final BleConnector manager;
    public final FileCallback callback;

    public OtaUpdateCallback(BleConnector manager, FileCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onProgress(int cmd, int control, byte[] data) {
        manager.service.logger.logDebugMessage(BleConnector.TAG, "OTA image update cmd: " + HexUtil.toHex(data));
        // A RemoteException from the remote side is ignored; the step has already been logged
        // above.
        try {
            callback.updateOtaProcess(cmd, control);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onError(BleError error) {
        manager.service.logger.logDebugMessage(BleConnector.TAG, "OTA image update cmd send failed");

        try {
            callback.updateOtaFailure(new KPPException(error.code, error.detail));
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onComplete() {
        manager.finishOtaUpdate();
    }
}
