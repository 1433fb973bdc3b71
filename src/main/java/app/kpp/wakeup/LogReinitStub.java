package app.kpp.wakeup;

import android.os.RemoteException;
import android.util.Log;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.EmulatorHostApduService;

import app.kpp.ipc.CertCallback;
import app.kpp.ipc.KppManager;
import app.kpp.ipc.SessionKey;

/**
 * After re-init it logs in again with the user id and mobile kept for NFC wake-up, which the
 * manager hands out through getSdkName and getSdkVersion.
 */
public class LogReinitStub extends SessionKey.Stub {

    public final KppManager registration;

    public LogReinitStub(KppServiceConnection connection, KppManager registration) {
        this.registration = registration;
    }

    public void onError(KPPException ignore) throws RemoteException {
    }

    public void onInitFailed(CertCallback callback) throws RemoteException {
        callback.onError(-1, "Init from background, can't get root CA");
    }

    public void onReinit() throws RemoteException {
        Log.d(EmulatorHostApduService.TAG, "KPP service reinitialized");
        this.registration.registerRequestListener(
                this.registration.getSdkName(),
                this.registration.getSdkVersion(),
                new LogAutoLoginStub(this)
        );
    }
}
