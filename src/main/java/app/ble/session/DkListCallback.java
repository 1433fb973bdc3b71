/*
 * Relays results of a digital-key list request to a DkListListener. The two ID-list methods are
 * left empty, so this is the counterpart of DkIdListCallback.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.DkListListener;

import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;

public class DkListCallback extends DKListCallback {
    /**
     * The DkListStub argument is not stored; only this listener is used.
     */
    public final DkListListener listener;

    public DkListCallback(DkListStub dkListStub, DkListListener dkListListener) {
        this.listener = dkListListener;
    }

    @Override
    public void onGetDkListSuccess(ArrayList<String> dks) {
        // RemoteException is swallowed, so a failed remote call is neither retried nor reported.
        try {
            listener.onGetDkListSuccess(dks);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onGetDkIdListSuccess(ArrayList<String> ids) {

    }

    @Override
    public void onGetDkListFailure(KPPException kppException) {
        try {
            listener.onGetDkListFailure(kppException);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onGetDkIdListFailure(KPPException kppException) {

    }

}
