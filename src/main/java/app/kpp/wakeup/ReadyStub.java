/*
 * The last link of the BLE wake-up chain ReinitStub → AutoLoginStub → ReadyStub. When the KPP
 * service reports BLE ready, it runs the connect that ScanConnectStep deferred. That connect is an
 * updateEntry call with the scanned address, the device MAC and the advertised name.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import app.ble.session.KppLogger;
import app.kpp.ipc.KppManager;
import app.kpp.ipc.TokenListener;

public class ReadyStub extends TokenListener.Stub {
	public final AutoLoginStub owner;

    public ReadyStub(AutoLoginStub owner) {
		this.owner = owner;
	}

	@Override
	public void onInitFailure(int code, String ignore) throws RemoteException {
        // An init failure is only logged; the device is not connected and the code is dropped.
        KppLogger.logError("BLE wakeup", "KPP service BLE failed");
    }

	@Override
	public void onInitSuccess() throws RemoteException {
        KppLogger.logDebug("BLE wakeup", "KPP service BLE ready");
        KppLogger.logDebug("BLE scan", "Start connect " + this.owner.owner.connectStep.address);
        // owner.owner is the ReinitStub, which holds both the manager and the ScanConnectStep with
        // the scan data.
        KppManager manager = this.owner.owner.registration;
        ScanConnectStep scanConnectStep = this.owner.owner.connectStep;
        manager.updateEntry(
                scanConnectStep.address,
                scanConnectStep.scanResult.getDevice().getAddress(),
                scanConnectStep.scanResult.getScanRecord().getDeviceName()
        );
    }
}
