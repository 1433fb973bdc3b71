package app.ble.session;

import app.kpp.ipc.FileCallback;
import ble.packet.error.PacketError;
import ble.packet.transfer.BleSession;
import ble.packet.util.HexUtil;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Relays OTA image-update packets to the IPC file callback and ends the update on completion.
 */
public class OtaUpdateCallback implements BleSession.SessionCallback {
    public final BleConnector manager;
    public final FileCallback callback;

    public OtaUpdateCallback(BleConnector manager, FileCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onPacket(int cmd, int control, byte[] data) {
        BleConnector.getContext(manager).logger.logDebugMessage(BleConnector.TAG, "OTA image update cmd: " + HexUtil.toHex(data));
        try {
            // Only cmd and control are forwarded; the payload bytes are logged but not passed on.
            callback.onCommand(cmd, control);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onError(PacketError error) {
        BleConnector.getContext(manager).logger.logDebugMessage(BleConnector.TAG, "OTA image update cmd send failed");

        try {
            // Turns the packet error into a KPPException carrying the same code and message.
            callback.onError(new KPPException(error.code, error.message));
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onComplete() {
        manager.finishOtaUpdate();
    }
}
