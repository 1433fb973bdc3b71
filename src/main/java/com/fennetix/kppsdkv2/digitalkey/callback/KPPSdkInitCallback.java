package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Outcome of KPPManager.initSDK; onGetRootCA is the root-CA request hook.
 */
public interface KPPSdkInitCallback {
    void onGetRootCA(RootCACallback callback);
    void onKppSdkInitSuccess();
    void onKppSdkInitFailure(KPPException e);
}
