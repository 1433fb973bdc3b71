package com.quarero.app.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quarero.app.common.R;

/**
 * The loading dialog: a spinner with an optional line of text; the back key closes it, a touch
 * outside doesn't.
 */
public class MProgressDialog extends Dialog {

    private final TextView tvMessage;

    public MProgressDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_progress_message);
    }

    /** Null or empty shows the spinner alone. */
    public void setMessage(String msg) {
        tvMessage.setText(msg);
        tvMessage.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
