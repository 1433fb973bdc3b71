/*
 * A full-screen dialog in the DialogTheme style for the start-up advertisement. createView
 * inflates a layout for it without a parent.
 */
package com.quarero.newRetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quarero.newRetail.R;

/**
 * The full-screen start-up advertisement; its content view comes from createView.
 */
public class AdvertisingDialog extends Dialog {

    public AdvertisingDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public View createView(Context context, int layoutId) {
        // The layout is inflated with a null parent, so the root's own layout parameters are not
        // applied until the view is added somewhere.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
