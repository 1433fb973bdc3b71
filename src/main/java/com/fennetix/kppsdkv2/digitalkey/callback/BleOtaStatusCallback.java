/*
 * Five methods report progress and result; only the failure carries a KPPException, while success
 * and up-to-date carry nothing.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Progress of the vehicle OTA jobs.
 */
public interface BleOtaStatusCallback {
    void updateOtaProcess(int sent, int total);
    void needUpdateOta(boolean need);
    void updateOtaFailure(KPPException e);
    void updateOtaSuccess();
    void alreadyUpToDate();
}
