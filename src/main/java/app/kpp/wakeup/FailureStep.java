/*
 * A pipeline failure handler that reports any failure to the session callback as KPPException
 * 1001001 "Set uauth api failed", with the original exception as the cause, and returns null.
 */
package app.kpp.wakeup;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import app.kpp.ipc.SessionKey;
import promise.FailureHandler;

public class FailureStep implements FailureHandler {
	public final SessionKey callback;

	public FailureStep(ServiceBinder2 owner, SessionKey callback) {
		this.callback = callback;
	}

	@Override
	public Object onFailure(Exception e) throws Exception {
        this.callback.onError(
                new KPPException(1001001,
                        "Set uauth api failed", e));
        return null;
    }
}
