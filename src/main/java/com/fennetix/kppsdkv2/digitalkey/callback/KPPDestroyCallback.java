package com.fennetix.kppsdkv2.digitalkey.callback;

/**
 * Argument of KPPManager.cleanUserData(KPPDestroyCallback), which does nothing.
 */
public interface KPPDestroyCallback {
}
