/*
 * Translates RootCACallback results from the app into calls on the CertCallback interface,
 * flattening each KPPException into its code and description and dropping any RemoteException.
 * KppSdkInitForwarder hands this adapter to onGetRootCA.
 */
package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.CertCallback;

import com.fennetix.kppsdkv2.digitalkey.callback.RootCACallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class RootCACallbackAdapter extends RootCACallback {
    public final CertCallback forwarder;

    public RootCACallbackAdapter(CertCallback listener) {
        this.forwarder = listener;
    }

    @Override
    public void onEnrollFailure(KPPException error) {
        try {
            // Enroll failures go to onFailure and root CA failures to onError, so the receiver
            // tells them apart by method.
            this.forwarder.onFailure(error.getCode(), error.getDescription());
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onEnrollSuccess(String result) {
        try {
            this.forwarder.onCertReceived(result);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onGetRootCAFailure(KPPException error) {
        try {
            this.forwarder.onError(error.getCode(), error.getDescription());
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onGetRootCASuccess(String[] rootCAs) {
        try {
            // The whole root CA array is sent in one call, through onVidList.
            this.forwarder.onVidList(rootCAs);
        } catch (RemoteException e) {
        }
    }
}
