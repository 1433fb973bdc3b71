/*
 * The model arrives as raw bytes; a failure carries a KPPException instead.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Answer of KPPManager.getVehicleModel.
 */
public interface GetVehicleModuleCallback {
    void onSuccess(byte[] model);
    void onFailure(KPPException e);
}
