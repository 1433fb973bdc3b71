/*
 * Binder-side calibration callback. It forwards start, per-step success, overall success and
 * failure unchanged to the wrapped CalibrationCallback.
 */
package app.ble.session;

import app.kpp.ipc.CallbackById;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.CalibrationCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class CalibrationStub extends CallbackById.Stub {

    /**
     * The constructor's manager argument is not stored; this callback is the only state.
     */
    public final CalibrationCallback callback;

    public CalibrationStub(KPPManager bleManager, CalibrationCallback calibrationCallback) {
        this.callback = calibrationCallback;
    }

    /**
     * Each override only delegates, so RemoteException can come only from the wrapped callback's
     * own behaviour.
     */
    @Override
    public void onStart(int step) throws RemoteException {
        callback.onStart(step);
    }

    @Override
    public void onSuccess(int step) throws RemoteException {
        callback.onSuccess(step);
    }

    @Override
    public void onAllSuccess() throws RemoteException {
        callback.onAllSuccess();
    }

    @Override
    public void onFailure(KPPException e) throws RemoteException {
        callback.onFailure(e);
    }
}
