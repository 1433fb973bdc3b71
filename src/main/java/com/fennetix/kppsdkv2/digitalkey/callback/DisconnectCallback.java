package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Failure of KPPManager.disconnectCar; success arrives as a BLE event.
 */
public interface DisconnectCallback {
    void Failure(KPPException e);
}
