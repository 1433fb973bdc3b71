package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.RootCAListener;

import com.fennetix.kppsdkv2.digitalkey.callback.RootCACallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Relays root-CA and enrolment results over Binder as a code and description pair. Remote failures
 * are ignored.
 */
public class RootCACallbackAdapter extends RootCACallback {
    public final RootCAListener forwarder;

    public RootCACallbackAdapter(RootCAListener listener) {
        this.forwarder = listener;
    }

    @Override
    public void onEnrollFailure(KPPException error) {
        try {
            this.forwarder.onEnrollFailure(error.getCode(), error.getDescription());
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onEnrollSuccess(String result) {
        try {
            this.forwarder.onEnrollSuccess(result);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onGetRootCAFailure(KPPException error) {
        try {
            this.forwarder.onGetRootCAFailure(error.getCode(), error.getDescription());
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onGetRootCASuccess(String[] rootCAs) {
        try {
            this.forwarder.onGetRootCASuccess(rootCAs);
        } catch (RemoteException e) {
        }
    }
}
