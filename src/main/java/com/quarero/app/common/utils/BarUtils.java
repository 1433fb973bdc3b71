package com.quarero.app.common.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BarUtils {

    /** The status bar's height in pixels, from the platform's dimension (0 when it has none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Sets the view's height (the status-bar placeholder above the content). */
    public static void setViewHeightParam(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
