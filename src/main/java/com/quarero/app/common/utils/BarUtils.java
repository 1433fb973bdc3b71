package com.quarero.app.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BarUtils {

    /** The status bar's height in pixels (0 when the system names none). */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Gives the view that height. */
    public static void setViewHeightParam(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
