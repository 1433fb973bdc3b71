/*
 * Keeps one lazily created instance that always holds the Activity from the most recent
 * getInstance call, because each call overwrites mActivity even when the instance already exists.
 */
package com.quarero.newRetail.mananger;

import android.app.Activity;

public class ShareMananger {
    private static ShareMananger mInstance;

    private Activity mActivity;

    private ShareMananger(Activity activity) {
        mActivity = activity;
    }

    public static ShareMananger getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (ShareMananger.class) {
                if (mInstance == null) {
                    mInstance = new ShareMananger(activity);
                }
            }
        }
        mInstance.mActivity = activity;
        return mInstance;
    }

    public void shareWeb(String shareCode) {

    }
}
