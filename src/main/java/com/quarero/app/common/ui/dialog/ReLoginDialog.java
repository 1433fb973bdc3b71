package com.quarero.app.common.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells that the login has expired. It can't be dismissed; its button hands over to the caller,
 * which sends the user to log in again.
 */
public class ReLoginDialog {

    private final Activity mActivity;

    public ReLoginDialog(Activity activity) {
        this.mActivity = activity;
    }

    public void show(ClickCallback callback) {
        new AlertDialog.Builder(mActivity)
                .setMessage("登录已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", (dialog, which) -> callback.clickPositiveBtn())
                .show();
    }
}
