package app.kpp.wakeup;

import com.fennetix.kppsdkv2.service.KPPService;

import promise.SuccessHandler;

/**
 * Pipeline step that ignores the previous result and returns the connection manager's
 * registerUser promise for this user.
 */
public class FetchStep implements SuccessHandler {
	public final KPPService service;
	public final String userId;

    public FetchStep(KPPService service, String userId) {
		this.service = service;
		this.userId = userId;
	}

	@Override
	public Object onSuccess(Object _ignore) throws Exception {
        return this.service.connectionManager.registerUser(this.userId);
    }
}
