/*
 * Last step of the DKD init chain that LoginCallbackImpl starts. When setAuthenticator reports
 * back, the result goes to the parent's initCallback, so that callback sees success only after
 * both login and authenticator setup succeed. A failure is logged before it is passed on.
 */
package app.ble.session;

import app.common.util.text.LogStrings;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.AuthenticateCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class AuthenticateCallbackImpl extends AuthenticateCallback {
    public final LoginCallbackImpl parent;

    public AuthenticateCallbackImpl(LoginCallbackImpl parent) {
        this.parent=parent;
    }

    @Override
    public void onSuccess() {
        parent.initCallback.onDKDInitSuccess();
    }

    @Override
    public void onFailure(KPPException e) {
        KppLogger.logError(KPPManager.TAG,LogStrings.builder("Set authenticator failed: ").append(e.getDescription()).toString());
        parent.initCallback.onDKDInitFailure(e);
    }
}
