/*
 * Adapts a remote Notifier callback to a DkRevokeReqCallback: an error becomes onSignFailure, and
 * a request string becomes onSignSuccess with the same data. The KPPManager argument is not kept.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.Notifier;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.DkRevokeReqCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class RevokeCallbackAdapter extends Notifier.Stub {
    public final DkRevokeReqCallback callback;

    public RevokeCallbackAdapter(KPPManager manager, DkRevokeReqCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(KPPException error) throws RemoteException {
        callback.onSignFailure(error);
    }

    @Override
    public void onRequest(String data) throws RemoteException {
        callback.onSignSuccess(data);
    }
}
