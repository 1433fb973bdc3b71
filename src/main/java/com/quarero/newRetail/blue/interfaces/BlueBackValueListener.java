package com.quarero.newRetail.blue.interfaces;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * The outcome of a key-SDK call that answers a value: the car's reply bytes, or a signed request.
 */
public interface BlueBackValueListener {

    void onSuccess(Object value);

    void onFailure(KPPException e);
}
