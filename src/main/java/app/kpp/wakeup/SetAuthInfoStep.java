/*
 * A pipeline step that puts the service's BleConnector into slave mode and records the user id and
 * device id as its lastVid and lastSlaveVid. If a wake-up listener is registered, it also persists
 * the pair through saveUser. The previous result is ignored and null is passed on.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.service.KPPService;

import app.ble.session.BleConnector;
import app.kpp.ipc.WakeUpListener;
import promise.SuccessHandler;

public class SetAuthInfoStep implements SuccessHandler {
	public final KPPService service;
	public final String userId;
	public final String deviceId;

    public SetAuthInfoStep(KPPService service, String userId, String deviceId) {
		this.service = service;
		this.userId = userId;
		this.deviceId = deviceId;
	}

	@Override
	public Object onSuccess(Object _ignore) throws Exception {
        BleConnector bleManager = this.service.bleManager;

        bleManager.slaveMode = true;
        bleManager.lastVid = this.userId;
        bleManager.lastSlaveVid = this.deviceId;
        WakeUpListener callback = bleManager.serviceCallback;
        // With no listener, the connector fields are still set but nothing is saved; a
        // RemoteException from saveUser is dropped.
        if (callback != null) {
            try {
                callback.saveUser(this.userId, this.deviceId);
            } catch (RemoteException e) {
            }
        }
		return null;
	}
}
