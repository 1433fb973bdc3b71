/*
 * Fetches the logged-in user's key-share list from the digital-key backend and hands it to the
 * view, with a loading state shown around the call. requestRvData starts the GET, and the listener
 * answers it on the main thread. On both paths, when a view is still attached, the listener hides
 * the loading state before it calls resData.
 */
package com.quarero.newRetail.blue.blue_auth;

import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.base.BaseRxPresenter;
import com.quarero.newRetail.blue.Api;
import com.quarero.newRetail.blue.BlueToothOkHttpUtils;
import com.quarero.newRetail.blue.bean.BlueAuthResponse;
import com.quarero.newRetail.blue.interfaces.BlueCallBackListener;
import com.quarero.newRetail.utils.GsonUtil;

import timber.log.Timber;

public class BluetoothAuthPresenter extends BaseRxPresenter<BluetoothAuthView> {

    public BluetoothAuthPresenter(BluetoothAuthView view, BaseRxActivity activity) {
        super(view, activity);
    }

    /**
     * 获取授权列表: the key shares of the logged-in user, from the digital-key backend.
     */
    public void requestRvData(String tag) {
        if (getView() != null) {
            getView().showLoading();
        }
        BlueToothOkHttpUtils.getRequest(Api.API_BLUE_HEAD_URL + "public/digitalKey/shareList", new BlueCallBackListener() {
            @Override
            public void onSuccess(String body) {
                // The view may have detached while the call was running. In that case the answer
                // is dropped and hideLoading is not called either.
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                BlueAuthResponse response = GsonUtil.gsonToBean(body, BlueAuthResponse.class);
                // If the answer fails to parse or carries no data list, the view gets null, the
                // same as for a failed call, so it has a single empty case to handle.
                getView().resData(response != null && response.getData() != null ? response : null);
            }

            @Override
            public void onFailure(String msg) {
                Timber.i("获取授权列表失败 %s", msg);
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().show(msg);
                // After the message is shown, the view still gets resData(null), just as it would
                // for an empty answer.
                getView().resData(null);
            }
        }, tag);
    }
}
