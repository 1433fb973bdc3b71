/*
 * Turns the uauth result of a revoke request into a message for the remote Notifier. Event 0 is
 * success: the result JSON gets the current userId and the session key as deviceId, and is then
 * sent through onRequest. Any other event, or any exception while parsing or sending, is reported
 * as KPPException 5003001 "revoke failed!".
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import org.json.JSONObject;

import app.kpp.ipc.Notifier;
import app.uauth.remote.ResultCallback;

public class RevokeCallback implements ResultCallback {
    public final KPPService service;
    public final Notifier callback;

    public RevokeCallback(KPPService kppService, Notifier cb) {
        this.service = kppService;
        this.callback = cb;
    }

    public void onResult(int event, String result, String msg) {
        try {
            if (event == 0) {
                JSONObject jsonObj = new JSONObject(result);
                jsonObj.put("userId", KPPService.getUserId(this.service));
                jsonObj.put("deviceId", KPPService.getSessionKey(this.service));
                this.callback.onRequest(String.valueOf(jsonObj));
            } else {
                this.service.logger.logErrorMessage(KPPService.TAG,
                        String.format("Generate revoke request, uauth fail: 0x%x", event));
                this.callback.onError(new KPPException(5003001, "revoke failed!"));
            }
        } catch (Exception e) {
            // If reporting the error itself throws a RemoteException, that exception is swallowed
            // and the notifier hears nothing more.
            try {
                this.callback.onError(new KPPException(5003001, "revoke failed!"));
            } catch (RemoteException e2) {
            }
        }
    }
}
