package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Signed revoke request, or why it failed.
 */
public interface DkRevokeReqCallback {
    void onSignSuccess(String sign);
    void onSignFailure(KPPException e);
}
