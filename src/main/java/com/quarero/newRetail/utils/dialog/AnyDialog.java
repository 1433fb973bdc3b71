package com.quarero.newRetail.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around any layout, shown at the bottom of the screen (the popups of the key screens):
 * createView inflates the layout once, getContentView answers it.
 */
public class AnyDialog extends Dialog {

    private View contentView;

    private AnyDialog(Context context) {
        super(context);
    }

    public static AnyDialog getInstance(Context context) {
        return new AnyDialog(context);
    }

    /**
     * Call once: a second call requests the window feature after content is set, which the
     * framework rejects.
     */
    public View createView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return contentView;
    }

    /**
     * Null until createView runs.
     */
    public View getContentView() {
        return contentView;
    }
}
