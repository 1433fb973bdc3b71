/*
 * Binder DkListUpdateListener that forwards the outcome of a remote DK list update to a local
 * KPPUpdateDkListCallback. onSuccess maps to onUpdateListSuccess, and onFailure maps to
 * onUpdateListFailure with the received exception.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.DkListUpdateListener;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPUpdateDkListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class UpdateDkListStub extends DkListUpdateListener.Stub {
    public final KPPUpdateDkListCallback callback;

    public UpdateDkListStub(KPPManager kppManager, KPPUpdateDkListCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onSuccess() throws RemoteException {
        callback.onUpdateListSuccess();
    }

    @Override
    public void onFailure(KPPException e) throws RemoteException {
        callback.onUpdateListFailure(e);
    }
}
