/*
 * First callback of the DKD init chain. A successful SDK login moves on to setAuthenticator with
 * the stored context and authenticator type, passing itself to AuthenticateCallbackImpl so the
 * final result reaches the same initCallback. A failed login is logged and ends the chain with
 * onDKDInitFailure, so authenticator setup is skipped.
 */
package app.ble.session;

import app.common.util.text.LogStrings;

import android.content.Context;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPDkdInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.LoginSdkCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class LoginCallbackImpl extends LoginSdkCallback {

    public final KPPManager manager;
    public final Context context;
    public final int authenticatorType;
    public final KPPDkdInitCallback initCallback;

    public LoginCallbackImpl(KPPManager manager, Context context, int authenticatorType, KPPDkdInitCallback initCallback) {
        this.manager=manager;
        this.context=context;
        this.authenticatorType=authenticatorType;
        this.initCallback=initCallback;
    }

    @Override
    public void onSuccess() {
        manager.setAuthenticator(context,authenticatorType,true,new AuthenticateCallbackImpl(this));
    }

    @Override
    public void onFailure(KPPException e) {
        KppLogger.logError(KPPManager.TAG,LogStrings.builder("Login failed: ").append(e.getDescription()).toString());
        initCallback.onDKDInitFailure(e);
    }
}
