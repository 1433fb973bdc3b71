/*
 * Receives the result of the automatic login that ReinitStub.onReinit starts. A failure is only
 * logged, while success asks the owner's KppManager to initialise BLE, passing a ReadyStub that
 * carries out the deferred connect.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import app.ble.session.KppLogger;
import app.kpp.ipc.LoginCallback;

public class AutoLoginStub extends LoginCallback.Stub {
	public final ReinitStub owner;

    public AutoLoginStub(ReinitStub owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int code, String description) throws RemoteException {
        KppLogger.logError("BLE wakeup", "Auto login failed: " + description);
    }

	@Override
	public void onSuccess() throws RemoteException {
        KppLogger.logDebug("BLE wakeup", "KPP service auto login");
        this.owner.registration.initBle(new ReadyStub(this));
    }
}
