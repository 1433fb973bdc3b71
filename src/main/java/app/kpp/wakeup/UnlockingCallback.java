/*
 * Wraps the bind callback so that a failure first releases BleWakeUpService's connect lock and is
 * then forwarded. On success, the value is cast to KppManager and forwarded, and the lock is not
 * touched.
 */
package app.kpp.wakeup;

import com.fennetix.kppsdkv2.service.BleWakeUpService;

import app.kpp.ipc.KppManager;
import promise.ValueCallback2;

public class UnlockingCallback implements ValueCallback2 {
	public final ServiceBinder binder;
	public final ValueCallback2 callback;

	public UnlockingCallback(ServiceBinder binder, ValueCallback2 callback) {
		this.binder = binder;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception ex) {
		BleWakeUpService.getConnectLock(this.binder.service).unlock();
        this.callback.onFailure(ex);
	}

	@Override
	public void onSuccess(Object manager) {
        this.callback.onSuccess((KppManager) manager);
	}
}
