package com.quarero.newRetail.blue.interfaces;

/**
 * The answer of a digital-key backend call, on the main thread: the body of a 2xx answer, or a
 * message saying why the call failed.
 */
public interface BlueCallBackListener {

    void onSuccess(String body);

    /**
     * msg is text for the user; BluetoothAuthPresenter shows it as it is.
     */
    void onFailure(String msg);
}
