/*
 * Translates the remote ResultCallback of a password change into ChangePassWordCallback. Status 0
 * calls the success method; any other status calls the failure method with errMsg.
 */
package app.ble.session;

import app.uauth.remote.ResultCallback;

import com.fennetix.kppsdkv2.digitalkey.callback.ChangePassWordCallback;

public class ChangePassWordAdapter implements ResultCallback {
    public final ChangePassWordCallback callback;

    public ChangePassWordAdapter(AuthManager authManager, ChangePassWordCallback changePassWordCallback) {
        this.callback = changePassWordCallback;
    }

    @Override
    public void onResult(int status, String tsn, String errMsg) {
        if (status == 0) {
            this.callback.onChangePassWordSuccess();
        } else {
            this.callback.onChangePassWordFailure(errMsg);
        }
    }
}
