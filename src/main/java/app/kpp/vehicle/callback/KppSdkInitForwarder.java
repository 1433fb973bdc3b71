/*
 * Maps the three SessionKey stub calls onto a KPPSdkInitCallback. onInitFailed asks the app for
 * root CAs through a RootCACallbackAdapter, onError reports init failure, and onReinit reports
 * init success.
 */
package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.CertCallback;
import app.kpp.ipc.SessionKey;

import com.fennetix.kppsdkv2.digitalkey.callback.KPPSdkInitCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class KppSdkInitForwarder extends SessionKey.Stub {
    public final KPPSdkInitCallback callback;

    public KppSdkInitForwarder(KPPSdkInitCallback kPPSdkInitCallback) {
        this.callback = kPPSdkInitCallback;
    }

    @Override
    public void onInitFailed(CertCallback rootCAListener) throws RemoteException {
        // The adapter sends the app's root CA and enroll results back over the CertCallback given
        // here.
        this.callback.onGetRootCA(new RootCACallbackAdapter(rootCAListener));
    }

    @Override
    public void onError(KPPException error) throws RemoteException {
        this.callback.onKppSdkInitFailure(error);
    }

    @Override
    public void onReinit() throws RemoteException {
        this.callback.onKppSdkInitSuccess();
    }
}
