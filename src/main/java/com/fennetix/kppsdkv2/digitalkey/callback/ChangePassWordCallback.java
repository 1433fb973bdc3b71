/*
 * A failure arrives as a plain message string, not a KPPException.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

/**
 * Outcome of KPPManager.changePassword.
 */
public interface ChangePassWordCallback {
    void onChangePassWordSuccess();
    void onChangePassWordFailure(String message);
}
