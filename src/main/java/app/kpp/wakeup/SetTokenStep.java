/*
 * A pipeline step that ignores the previous result and calls KPPService.runTaskFor with the
 * owner's KPP service and the session callback, then passes null to the next step.
 */
package app.kpp.wakeup;

import com.fennetix.kppsdkv2.service.KPPService;

import app.kpp.ipc.SessionKey;
import promise.SuccessHandler;

public class SetTokenStep implements SuccessHandler {
	public final ServiceBinder2 owner;
	public final SessionKey callback;

    public SetTokenStep(ServiceBinder2 owner, SessionKey callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public Object onSuccess(Object _ignore) throws Exception {
        KPPService.runTaskFor(this.owner.kppService, this.callback);
        return null;
    }
}
