/*
 * A success method with no data and a failure method taking a KPPException.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Outcome of KPPManager.setTrustedCertList.
 */
public interface TrustedCertListCallback {
    void onSuccess();
    void onFailure(KPPException e);
}
