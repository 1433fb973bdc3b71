package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * The car's answer to an operation.
 */
public interface CarOperationCallback {
    void onOperationSuccess(byte[] data);
    void onOperationFailure(KPPException e);
}
