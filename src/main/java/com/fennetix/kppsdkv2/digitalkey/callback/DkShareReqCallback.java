package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Signed share request, or why it failed.
 */
public interface DkShareReqCallback {
    void onSignSuccess(String sign);
    void onSignFailure(KPPException e);
}
