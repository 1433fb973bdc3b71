/*
 * Adapts a promise VoidCallback to a remote AuthenticatorListener. A failure passes on the
 * KPPException's code and description, or 2004001 with the message for other exceptions, and then
 * logs "SetAuthenticator failed". A RemoteException from the listener is dropped without logging.
 * When forwarding the failure throws, the error log line is skipped, because control jumps to the
 * catch.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import app.kpp.ipc.AuthenticatorListener;
import promise.VoidCallback;

public class SetAuthCallback implements VoidCallback {
	public final KPPService service;
	public final AuthenticatorListener callback;

    public SetAuthCallback(KPPService service, AuthenticatorListener callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
    public void onFailure(Exception ex) {
        try {
            if (ex instanceof KPPException) {
                this.callback.onFailure(
                        ((KPPException) ex).getCode(),
                        ((KPPException) ex).getDescription()
                );
            } else {
                this.callback.onFailure(2004001, ex.getMessage()
                );
            }
            this.service.logger.logErrorMessage(KPPService.TAG, "SetAuthenticator failed: " + ex.getMessage());
        } catch (RemoteException e) {
        }
    }

	@Override
    public void onSuccess() {
        try {
            this.service.logger.logDebugMessage(KPPService.TAG, "SetAuthenticator success");
            this.callback.onSuccess();
        } catch (RemoteException e) {
        }
    }
}
