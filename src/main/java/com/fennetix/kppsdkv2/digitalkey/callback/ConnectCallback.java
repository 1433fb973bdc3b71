package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Failure of KPPManager.connectCar; success arrives as a BLE event.
 */
public interface ConnectCallback {
    void Failure(KPPException e);
}
