/*
 * A promise step that runs after the KPP service is bound for a scanned BLE device and receives
 * its KppManager. If the manager reports it is locked, the step connects at once through
 * updateEntry. Otherwise the service has restarted: the step binds a session with ReinitStub so
 * login and BLE init happen first and ReadyStub connects later. If no user id is saved, it stops
 * this service start instead.
 */
package app.kpp.wakeup;

import android.bluetooth.le.ScanResult;
import android.os.RemoteException;

import com.fennetix.kppsdkv2.service.BleWakeUpService;

import app.ble.session.KppLogger;
import app.kpp.ipc.KppManager;
import promise.SuccessHandler;

public class ScanConnectStep implements SuccessHandler {
    public final BleWakeUpService service;
    /**
     * Passed to stopSelf(int), which stops the service only if this is still the most recent start
     * request.
     */
    public final int startId;
    public final String address;
    /**
     * Supplies the device MAC and the advertised name for updateEntry.
     */
    public final ScanResult scanResult;

    public ScanConnectStep(BleWakeUpService service, int startId, String address, ScanResult scanResult) {
        this.service = service;
        this.startId = startId;
        this.address = address;
        this.scanResult = scanResult;
    }

    @Override
    public Object onSuccess(Object manager) throws Exception {
        try {
            // The previous result must be the KppManager that ServiceBinder delivers; anything
            // else throws a ClassCastException out of the step.
            KppManager registration = (KppManager) manager;
            if (!registration.isLocked()) {
                // The service was restarted: re-initialize and log in again before connecting
                KppLogger.logger.logWarnMessage("BLE wakeup", "KPP service died and waken");
                if (BleWakeUpService.getUserId(this.service) == null) {
                    KppLogger.logError("BLE wakeup", "No auto login info");
                    this.service.stopSelf(this.startId);
                } else {
                    registration.bindSession(null, new ReinitStub(this, registration));
                }
            } else {
                KppLogger.logDebug("BLE scan", "Start connect " + this.address);
                registration.updateEntry(
                        this.address,
                        this.scanResult.getDevice().getAddress(),
                        this.scanResult.getScanRecord().getDeviceName()
                );
            }
        } catch (RemoteException e) {
        }
        return null;
    }
}
