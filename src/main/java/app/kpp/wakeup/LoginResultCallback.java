/*
 * Adapts a promise VoidCallback to a remote LoginCallback. Success is logged through the service
 * logger and then forwarded. A failure passes on the KPPException's own code and description, or
 * code 2004001 with the exception message for any other exception type. A RemoteException thrown
 * by the remote side is printed and not rethrown.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import app.kpp.ipc.LoginCallback;
import promise.VoidCallback;

public class LoginResultCallback implements VoidCallback {
	public final KPPService service;
	public final LoginCallback callback;

    public LoginResultCallback(KPPService service, LoginCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
    public void onFailure(Exception ex) {
        try {
            if (ex instanceof KPPException) {
                callback.onFailure(
                        ((KPPException) ex).getCode(),
                        ((KPPException) ex).getDescription()
                );
            } else {
                // For example, an IllegalStateException with message "x" becomes
                // onFailure(2004001, "x"), and a null message is passed on as null.
                callback.onFailure(
                        2004001,
                        ex.getMessage()
                );
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

	@Override
    public void onSuccess() {
        try {
            this.service.logger.logDebugMessage(KPPService.TAG, "Login success");
            callback.onSuccess();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
