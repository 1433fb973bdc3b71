/*
 * A promise pipeline step that takes the CSR JSON string from the previous step, adds an isHce
 * flag, and sends it to the authenticator provider's onDkdEnroll. The promise it returns is
 * settled later by DkdCertCallback.
 */
package app.kpp.wakeup;

import com.fennetix.kppsdkv2.service.KPPService;

import org.json.JSONObject;

import app.ble.session.AuthType;
import promise.Promise;
import promise.SuccessHandler;

public class DkdCertStep implements SuccessHandler {
    public final KPPService service;
    public final AuthType authInfo;

    public DkdCertStep(KPPService service, AuthType authInfo) {
        this.service = service;
        this.authInfo = authInfo;
    }

    @Override
    public Object onSuccess(Object csr) throws Exception {
        Promise promise = new Promise();
        this.service.logger.logDebugMessage(KPPService.TAG, "Waiting for App get DKD cert");
        // The previous result must be a JSON object string; otherwise the JSONException propagates
        // out of this step.
        JSONObject jsonObj = new JSONObject((String) csr);
        // For example, an auth type with scene 3 sends isHce true, and any other scene sends
        // false.
        boolean isHce = this.authInfo.getScene() == 3;
        jsonObj.put("isHce", isHce);
        this.service.logger.logDebugMessage(KPPService.TAG, jsonObj.toString());
        KPPService.getAuthenticatorProvider(this.service)
                .onDkdEnroll(jsonObj.toString(), new DkdCertCallback(this, promise));
        return promise;
    }
}
