/*
 * Binder SessionListener that KppServiceConnection registers. When the remote service asks for DKD
 * enrollment with a CSR, the request goes to the KPPManager's enroll implementation. The replies
 * are relayed through RootCaCallback to the remote CertCallback.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.CertCallback;
import app.kpp.ipc.SessionListener;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;

public class DkEnrollStub extends SessionListener.Stub {
    public final KppServiceConnection kppServiceConnection;

    public DkEnrollStub(KppServiceConnection kppServiceConnection) {
        this.kppServiceConnection = kppServiceConnection;
    }

    @Override
    public void onDkdEnroll(String csr, CertCallback enrollRootCaListener) throws RemoteException {
        KPPManager.getDkdEnrollImpl(kppServiceConnection.kppManager).onDKDEnroll(csr,new RootCaCallback(this, enrollRootCaListener));
    }
}
