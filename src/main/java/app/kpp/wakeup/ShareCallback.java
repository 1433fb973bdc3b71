/*
 * Turns the uauth result of a share request into a message for the remote EventRecorder. Event 0
 * is success: the result JSON gets the current userId and the session key as deviceId, and is sent
 * through onRequest. Any other event is reported as KPPException 4003001 with the event in hex,
 * then logged as an authentication failure. Any exception while parsing or sending is logged and
 * reported with the same code.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import org.json.JSONObject;

import app.common.util.text.LogStrings;
import app.kpp.ipc.EventRecorder;
import app.uauth.remote.ResultCallback;

public class ShareCallback implements ResultCallback {
    public final KPPService service;
    public final EventRecorder recorder;

    public ShareCallback(KPPService service, EventRecorder recorder) {
        this.service = service;
        this.recorder = recorder;
    }

    public void onResult(int event, String result, String msg) {
        try {
            if (event == 0) {
                JSONObject jsonObj = new JSONObject(result);
                jsonObj.put("userId", KPPService.getUserId(this.service));
                jsonObj.put("deviceId", KPPService.getSessionKey(this.service));
                this.service.logger.logInfoMessage(KPPService.TAG,
                        "In share, device id is: " + KPPService.getSessionKey(this.service));
                this.recorder.onRequest(String.valueOf(jsonObj));
            } else {
                // For example, event 0x1A reaches the recorder as "uauth error: 0x1a", because %x
                // prints lowercase.
                this.recorder.onError(new KPPException(4003001, String.format("uauth error: 0x%x", event)));
                this.service.logger.logErrorMessage(KPPService.TAG, String.format("authenticate failed: 0x%x", event));
            }
        } catch (Exception e) {
            this.service.logger.logErrorMessage(KPPService.TAG,
                    LogStrings.builder("Generate share request fail").append(e.getMessage()).toString());
            try {
                this.recorder.onError(new KPPException(4003001,
                        String.format("uauth error: 0x%x", event)));
            } catch (RemoteException ignored) {
            }
        }
    }
}
