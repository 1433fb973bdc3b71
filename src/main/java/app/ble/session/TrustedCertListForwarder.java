/*
 * Relays success and failure from the PermissionCallback stub to a TrustedCertListCallback. Each
 * call maps one-to-one, with no conversion or thread switch.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.PermissionCallback;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.TrustedCertListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class TrustedCertListForwarder extends PermissionCallback.Stub {
    public final TrustedCertListCallback callback;

    public TrustedCertListForwarder(KPPManager context, TrustedCertListCallback callback) {
        this.callback = callback;
    }

    /**
     * The KPPException arrives already built, so it is passed on as is, keeping its code and
     * description.
     */
    @Override
    public void onFailure(KPPException error) throws RemoteException {
        this.callback.onFailure(error);
    }

    @Override
    public void onSuccess() throws RemoteException {
        this.callback.onSuccess();
    }
}
