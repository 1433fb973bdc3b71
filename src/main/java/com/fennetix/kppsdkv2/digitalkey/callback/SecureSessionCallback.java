package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Steps of building the secure session with the car.
 */
public abstract class SecureSessionCallback {
    public abstract void buildToSkBeginSuccess();
    public abstract void buildToSkBeginFailure(KPPException e);
    public abstract void buildSecureSessionSuccess();
    public abstract void buildSecureSessionFailure(KPPException e);
}
