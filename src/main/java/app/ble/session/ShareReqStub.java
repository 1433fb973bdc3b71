/*
 * Binder callback that hands the signed share request string to the app's
 * DkShareReqCallback.onSignSuccess, and any error to onSignFailure.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.EventRecorder;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.DkShareReqCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Relays the signed share request, or its error, to the app.
 */
public class ShareReqStub extends EventRecorder.Stub {
    public final DkShareReqCallback callback;

    /**
     * manager is ignored; only the callback is stored.
     */
    public ShareReqStub(KPPManager manager, DkShareReqCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(KPPException e) throws RemoteException {
        callback.onSignFailure(e);
    }

    @Override
    public void onRequest(String sign) throws RemoteException {
        callback.onSignSuccess(sign);
    }
}
