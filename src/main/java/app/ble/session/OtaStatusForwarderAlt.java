/*
 * Relays OTA progress and outcome calls from the FileCallback stub to a BleOtaStatusCallback. It
 * behaves the same as OtaStatusForwarder: each call passes straight through on the delivering
 * thread, with no conversion.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.FileCallback;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.BleOtaStatusCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class OtaStatusForwarderAlt extends FileCallback.Stub {
    public final BleOtaStatusCallback callback;

    public OtaStatusForwarderAlt(KPPManager context, BleOtaStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Progress values pass through untouched; the callback must handle any scaling or bounds
     * itself.
     */
    @Override
    public void updateOtaProcess(int progress, int total) throws RemoteException {
        this.callback.updateOtaProcess(progress, total);
    }

    @Override
    public void needUpdateOta(boolean needUpdate) throws RemoteException {
        this.callback.needUpdateOta(needUpdate);
    }

    /**
     * The KPPException is passed on as the same object, unwrapped, so the callback sees the code
     * and description the sender set.
     */
    @Override
    public void updateOtaFailure(KPPException error) throws RemoteException {
        this.callback.updateOtaFailure(error);
    }

    @Override
    public void updateOtaSuccess() throws RemoteException {
        this.callback.updateOtaSuccess();
    }

    @Override
    public void alreadyUpToDate() throws RemoteException {
        this.callback.alreadyUpToDate();
    }
}
