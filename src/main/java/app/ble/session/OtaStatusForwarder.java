/*
 * Receives OTA progress and outcome calls on the FileCallback stub and passes each one, unchanged,
 * to the app's BleOtaStatusCallback. Each call is made directly, with no thread switch, so the
 * callback runs on whichever thread delivered the call.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.FileCallback;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.BleOtaStatusCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class OtaStatusForwarder extends FileCallback.Stub {
    public final BleOtaStatusCallback callback;

    public OtaStatusForwarder(KPPManager context, BleOtaStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Progress and total are forwarded as received; this method computes no percentage and checks
     * no range.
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
     * The failure arrives already built as a KPPException, so no code-to-exception conversion is
     * needed here.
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
