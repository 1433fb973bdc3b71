/*
 * A promise resolver that binds BleWakeUpService to KPPService with BIND_AUTO_CREATE and delivers
 * the KppManager through an UnlockingCallback. When bindService returns false, it releases the
 * service's connect lock itself and fails the callback with "Bind service failed". Exceptions
 * thrown while binding are only printed.
 */
package app.kpp.wakeup;

import android.content.Context;
import android.content.Intent;

import com.fennetix.kppsdkv2.service.BleWakeUpService;
import com.fennetix.kppsdkv2.service.KPPService;

import app.kpp.ipc.KppManager;
import promise.Resolver;
import promise.ValueCallback2;

public class ServiceBinder implements Resolver<KppManager> {
    public final BleWakeUpService service;

    public ServiceBinder(BleWakeUpService service) {
        this.service = service;
    }

    @Override
	public void resolve(final ValueCallback2<KppManager> callback) throws Exception {
        Intent intent = new Intent(this.service, KPPService.class);
        try {
            // This is BleWakeUpService's inner KppServiceConnection class, created on the service
            // instance, not the KppServiceConnection class in this package.
            if (!this.service.bindService(intent, this.service.new KppServiceConnection(new UnlockingCallback(this, callback)), Context.BIND_AUTO_CREATE)) {
                BleWakeUpService.getConnectLock(this.service).unlock();
                callback.onFailure(new Exception("Bind service failed"));
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
