/*
 * Abstract class, so implementers extend it and override both the success and the failure method.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Outcome of KPPManager.login.
 */
public abstract class LoginSdkCallback {
    public abstract void onSuccess();
    public abstract void onFailure(KPPException e);
}
