package com.quarero.app.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarero.app.common.BaseApp;

/**
 * Toasts on the application context, from any thread.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text, int duration) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Posting to the main looper lets any thread call this. The toast appears once the main
        // thread reaches the post.
        MAIN.post(() -> Toast.makeText(BaseApp.getInstance(), text, duration).show());
    }
}
