package com.quarero.app.common.utils;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenUtil {

    /** With secure true the screen's content is kept out of screenshots and the recent-apps view. */
    public static void setScreenShot(Activity activity, boolean secure) {
        if (secure) {
            // The flag applies only to this activity's window, so each screen must set it for
            // itself.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
