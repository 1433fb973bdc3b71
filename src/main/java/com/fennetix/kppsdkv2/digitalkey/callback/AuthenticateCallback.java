/*
 * Abstract class, not an interface, so implementers extend it and must override both methods.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Outcome of KPPManager.setAuthenticator.
 */
public abstract class AuthenticateCallback {
    public abstract void onSuccess();
    public abstract void onFailure(KPPException e);
}
