package com.quarero.newRetail.blue.digital_key;

import com.quarero.app.common.base.BaseView;

/**
 * The digital key screen and its fragments, as the presenter drives them.
 */
public interface BluetoothDigitalKeyView extends BaseView {

    void setErrorCode(int errorCode);

    void showDialog();

    void showPromptDialog(String msg);

    void showCarData(String data);

    /** The car's status bytes (byte[]): status command, 0, doors, lock, windows, tailgate, engine. */
    void showCarStatus(Object status);

    void findCarFailure();

    void requestPermission();

    void openBluetooth();

    void connectBleSuccess();

    void connectBleFailure();

    void connecting();

    /**
     * From here on, PhoneOrder commands can go over the session.
     */
    void buildSecureSessionSuccess();
}
