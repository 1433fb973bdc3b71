package com.fennetix.kppsdkv2.digitalkey.callback;

/**
 * Argument of KPPManager.reportRssi, which does nothing.
 */
public interface RssiCallback {
}
