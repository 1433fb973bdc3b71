package com.quarero.newRetail.blue.blue_auth;

import com.quarero.app.common.base.BaseView;
import com.quarero.newRetail.blue.bean.BlueAuthResponse;

/**
 * The shared-key list screen: the list the backend answered, or null when the call failed.
 */
public interface BluetoothAuthView extends BaseView {

    /**
     * Null when the call failed or the answer held no data.
     */
    void resData(BlueAuthResponse datas);
}
