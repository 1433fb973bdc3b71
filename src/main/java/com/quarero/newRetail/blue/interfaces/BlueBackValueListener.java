package com.quarero.newRetail.blue.interfaces;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * The outcome of a digital-key SDK step that answers a value (a signature, the car's reply bytes).
 */
public interface BlueBackValueListener {

    /**
     * The value's type depends on the step that answered.
     */
    void onSuccess(Object value);

    void onFailure(KPPException e);
}
