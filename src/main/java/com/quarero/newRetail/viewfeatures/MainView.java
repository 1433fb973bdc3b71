package com.quarero.newRetail.viewfeatures;

import com.quarero.newRetail.model.LiveActivityResponse;
import com.quarero.newRetail.model.VersionInfoResponse;

/**
 * The home screen as MainPresenter drives it: vehicles, version check, campaigns, account
 * deletion, the digital-key car list and the remote T-box commands.
 */
public interface MainView {

    void on2DDP(int code, String message);

    /**
     * A message with its code; isShowToast says whether to show it as a toast.
     */
    void showContent(int code, String message, boolean isShowToast);

    void onVehicleResult(int code, String message, boolean isShowToast);

    void onTboxSuccess();

    void onTboxFailure(int code, String message);

    void onUpgradeVersion(VersionInfoResponse.DataBean dataBean, boolean isCheckVersion);

    void onLiveActivity(LiveActivityResponse.DataBean dataBean);

    /**
     * The car list arrives as raw text for the screen to parse.
     */
    void getCarListData(String data);

    void showLogoutDialog(int days);
}
