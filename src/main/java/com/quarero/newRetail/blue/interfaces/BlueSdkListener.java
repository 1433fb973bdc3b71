package com.quarero.newRetail.blue.interfaces;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * The outcome of a digital-key SDK step run through BlueControlHelpUtils.
 */
public interface BlueSdkListener {

    void onSuccess();

    /**
     * The SDK's error, with its code and description.
     */
    void onFailure(KPPException e);
}
