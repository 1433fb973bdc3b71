/*
 * Turns the result of an NFC authenticator check, started by ServiceBinder2.registerDataListener,
 * into a reply to the caller's NfcSignCallback. Result code 0 makes endSkReq into an SK-end
 * package with CarOpSession.buildEndPackData and reports success. Any other code, or a failure
 * while packing, reports 5003001 "sign failed!".
 */
package app.kpp.wakeup;

import app.kpp.ipc.NfcSignCallback;
import app.ble.session.CarOpSession;
import app.uauth.remote.ResultCallback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

public class SignNfcCallback implements ResultCallback {
    public final ServiceBinder2 owner;
    public final NfcSignCallback callback;

    public SignNfcCallback(ServiceBinder2 binder, NfcSignCallback nfcSignCallback) {
        this.owner = binder;
        this.callback = nfcSignCallback;
    }

    @Override
    public void onResult(int resultCode, String endSkReq, String message) {
        // The outer catch takes exceptions thrown by the caller's callbacks, including
        // onSignFailure, and prints and logs them instead of passing them on.
        try {
            if (resultCode == 0) {
                this.owner.kppService.logger.logErrorMessage(KPPService.TAG, "signNfcChallengeData success: " + endSkReq);
                try {
                    // An exception from buildEndPackData or from onSignSuccess itself lands in the
                    // inner catch and is answered with onSignFailure.
                    this.callback.onSignSuccess(CarOpSession.buildEndPackData(endSkReq));
                    return;
                } catch (Exception e) {
                    this.owner.kppService.logger.logErrorMessage(KPPService.TAG, "generateSkEndRequestPack fail: " + e.getMessage());
                    this.callback.onSignFailure(new KPPException(5003001, "sign failed!"));
                    return;
                }
            }
            this.owner.kppService.logger.logErrorMessage(KPPService.TAG, "signNfcChallengeData fail: " + resultCode + ", " + message);
            this.callback.onSignFailure(new KPPException(5003001, "sign failed!"));
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.kppService.logger.logErrorMessage(KPPService.TAG, "generateSkEndReq fail: " + e.getMessage());
        }
    }
}
