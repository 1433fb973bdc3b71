/*
 * A promise resolver that, when resolved, builds an InitRunner and an InitCallback around this
 * task, which carries the service and session listener. It then schedules the pair on the
 * service's serialExecutor.
 */
package app.kpp.wakeup;

import com.fennetix.kppsdkv2.service.KPPService;

import app.kpp.ipc.SessionKey;
import promise.Resolver;
import promise.ValueCallback2;

public class InitTask implements Resolver<Void> {
	public final KPPService service;
	public final SessionKey listener;

    public InitTask(KPPService service, SessionKey listener) {
		this.service = service;
		this.listener = listener;
	}

	@Override
	public void resolve(final ValueCallback2<Void> callback) throws Exception {
		InitRunner runner = new InitRunner(this);
		InitCallback initCallback = new InitCallback(this);
        this.service.serialExecutor.schedule(runner, initCallback);
	}
}
