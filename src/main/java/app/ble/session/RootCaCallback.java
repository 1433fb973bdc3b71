/*
 * Relays enrollment results from the SDK's RootCACallback to the remote CertCallback that
 * DkEnrollStub passes in. Root CA lists go to onVidList and the apply time goes to onCertReceived.
 * Both kinds of failure send the exception's code and description. Every method catches and drops
 * a RemoteException, so an undelivered result is not sent again.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.CertCallback;

import com.fennetix.kppsdkv2.digitalkey.callback.RootCACallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class RootCaCallback extends RootCACallback {
    public final CertCallback listener;

    public RootCaCallback(DkEnrollStub enrollStub, CertCallback listener) {
        this.listener=listener;
    }

    @Override
    public void onGetRootCASuccess(String[] rootCAs) {
        try {
            listener.onVidList(rootCAs);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onGetRootCAFailure(KPPException e) {
        try {
            listener.onError(e.getCode(),e.getDescription());
        } catch (RemoteException ignore) {
        }
    }

    @Override
    public void onEnrollSuccess(String applyTime) {
        try {
            listener.onCertReceived(applyTime);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onEnrollFailure(KPPException e) {
        try {
            listener.onFailure(e.getCode(),e.getDescription());
        } catch (RemoteException ignore) {
        }
    }
}
