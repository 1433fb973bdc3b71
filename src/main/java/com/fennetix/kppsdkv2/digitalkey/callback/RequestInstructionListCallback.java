/*
 * Success carries no data; failure carries a KPPException with the reason.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Outcome of KPPManager.updateInstructionList.
 */
public interface RequestInstructionListCallback {
    void onSuccess();
    void onFailure(KPPException e);
}
