package app.kpp.wakeup;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import org.json.JSONObject;

import app.common.util.text.LogStrings;
import app.kpp.ipc.EventRecorder;
import app.uauth.remote.ResultCallback;

/**
 * Builds a share request from a uauth result, tagged with the user and device IDs.
 */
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
                KPPService kppService = this.service;
                String tag = KPPService.TAG;
                StringBuilder stringBuilder = new StringBuilder()
                        .append("In share, device id is: ")
                        .append(KPPService.getSessionKey(this.service));
                kppService.logger.logInfoMessage(tag, stringBuilder.toString());
                this.recorder.onRequest(String.valueOf(jsonObj));
            } else {
                // The message is plain concatenation, so "0x%x" stays literal and is followed by
                // the decimal event value.
                this.recorder.onError(new KPPException(4003001, "uauth" + "" + " error: 0x%x " + event));
                KPPService logService = this.service;
                String logTag = KPPService.TAG;
                StringBuilder errorMessage = new StringBuilder()
                        .append("authenticate failed: 0x%x")
                        .append(event);
                logService.logger.logErrorMessage(logTag, errorMessage.toString());
            }
        } catch (Exception e2) {
            this.service.logger.logErrorMessage(KPPService.TAG,
                    LogStrings.builder("Generate share request fail").append(e2.getMessage()).toString());
            try {
                StringBuilder description = new StringBuilder();
                this.recorder.onError(new KPPException(4003001,
                        description.append("uauth").append("").append(" error: 0x%x ").append(event).toString()));
            } catch (RemoteException e1) {
            }
        }
    }
}
