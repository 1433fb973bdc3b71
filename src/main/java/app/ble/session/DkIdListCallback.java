/*
 * Relays results of a digital-key ID list request to a DkListListener. The two key-list methods
 * are left empty, so this callback only carries ID lists.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.DkListListener;

import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;

public class DkIdListCallback extends DKListCallback{

    /**
     * The DkListStub argument is not stored; only this listener is used.
     */
    public final DkListListener listener;

    public DkIdListCallback(DkListStub dkListStub, DkListListener dkListListener) {
        this.listener = dkListListener;
    }

    @Override
    public void onGetDkIdListSuccess(ArrayList<String> ids) {
        // RemoteException from the listener is swallowed, so a remote end that has gone away ends
        // the report silently.
        try {
            listener.onGetDkIdListSuccess(ids);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onGetDkIdListFailure(KPPException kppException) {
        try {
            listener.onGetDkIdListFailure(kppException);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onGetDkListSuccess(ArrayList<String> dks) {

    }

    @Override
    public void onGetDkListFailure(KPPException kppException) {

    }
}
