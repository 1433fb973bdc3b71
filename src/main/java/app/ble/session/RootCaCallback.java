package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.EnrollRootCaListener;

import com.fennetix.kppsdkv2.digitalkey.callback.RootCACallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Forwards SDK root-CA and enrollment results to the remote listener, splitting each exception
 * into its code and description for IPC.
 */
public class RootCaCallback extends RootCACallback {
    public final EnrollRootCaListener listener;

    public RootCaCallback(DkEnrollStub enrollStub, EnrollRootCaListener listener) {
        this.listener=listener;
    }

    @Override
    public void onGetRootCASuccess(String[] strings) {
        try {
            listener.onRootCaSuccess(strings);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onGetRootCAFailure(KPPException e) {
        try {
            listener.onRootCaError(e.getCode(),e.getDescription());
        } catch (RemoteException ignore) {
        }
    }

    @Override
    public void onEnrollSuccess(String applyTime) {
        try {
            listener.onEnrollSuccess(applyTime);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onEnrollFailure(KPPException e) {
        try {
            listener.onEnrollError(e.getCode(),e.getDescription());
        } catch (RemoteException ignore) {
        }
    }
}
