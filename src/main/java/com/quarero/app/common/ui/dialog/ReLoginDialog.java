package com.quarero.app.common.ui.dialog;

import android.app.Activity;

import com.quarero.app.common.ui.widget.CustomDialog;

/**
 * Tells that the login has run out: "cancel" stays, "log in again" calls back.
 */
public class ReLoginDialog {

    private final Activity activity;

    public ReLoginDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ClickCallback callback) {
        new CustomDialog(new CustomDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("登录已失效，请重新登录")
                .setCanCeledOnTouchOutSide(false)
                .setHasCancel(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("重新登录", (dialog, which) -> callback.clickPositiveBtn()))
                .show();
    }
}
