/*
 * A session callback that ScanConnectStep passes to bindSession when the KPP service turns out to
 * have restarted. onReinit logs in again with the user id and mobile saved in BleWakeUpService and
 * continues with AutoLoginStub, which later starts BLE init and the deferred connect. onInitFailed
 * answers the certificate callback with -1, because no root CA can be fetched from the background.
 * onError does nothing.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.BleWakeUpService;

import app.ble.session.KppLogger;
import app.kpp.ipc.CertCallback;
import app.kpp.ipc.KppManager;
import app.kpp.ipc.SessionKey;

public class ReinitStub extends SessionKey.Stub {
    public final ScanConnectStep connectStep;
    public final KppManager registration;

    public ReinitStub(ScanConnectStep connectStep, KppManager registration) {
        this.connectStep = connectStep;
        this.registration = registration;
    }

    @Override
    public void onError(KPPException ignore) throws RemoteException {
    }

    @Override
    public void onInitFailed(CertCallback callback) throws RemoteException {
        callback.onError(-1, "Init from background, can't get root CA");
    }

    @Override
    public void onReinit() throws RemoteException {
        KppLogger.logDebug("BLE wakeup", "KPP service reinitialized");
        // The user id and mobile read here are the values that WakeUpStub.saveUser stored on the
        // service.
        this.registration.registerRequestListener(
                BleWakeUpService.getUserId(this.connectStep.service),
                BleWakeUpService.getMobile(this.connectStep.service),
                new AutoLoginStub(this)
        );
    }
}
