/*
 * Shows a modal two-button confirmation dialog whose title, message and button labels come from
 * the constructor and are applied in onCreate. Taps on either button are forwarded to an optional
 * listener, which is looked up at click time, so it can be set any time before the user taps.
 */
package com.quarero.newRetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.quarero.newRetail.R;

public class ApplyLogoutDialog extends Dialog {

    /**
     * Public, so it can be set directly or through setOnClickBottomListener. It stays null until
     * one of these runs.
     */
    public OnClickButtonListener onClickButtonListener;
    private final String title;
    private final String content;
    private final String cancel;
    private final String confirm;

    public ApplyLogoutDialog(Context context, String title, String content, String cancel, String confirm) {
        super(context, R.style.UserServicesDialog);
        this.content = content;
        this.title = title;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_logout_confirm_dialog);
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog, so it closes only through code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        TextView title = findViewById(R.id.title);
        title.setText(this.title);
        TextView content = findViewById(R.id.content);
        content.setText(this.content);
        TextView confirmTv = findViewById(R.id.confirm_tv);
        confirmTv.setText(confirm);
        TextView cancelTv = findViewById(R.id.cancel_tv);
        cancelTv.setText(cancel);
        // The click does not dismiss the dialog here; closing is left to the listener or the
        // caller. With no listener set, a tap does nothing.
        confirmTv.setOnClickListener(v -> {
            if (onClickButtonListener != null) {
                onClickButtonListener.onPositiveClick();
            }
        });
        cancelTv.setOnClickListener(v -> {
            if (onClickButtonListener != null) {
                onClickButtonListener.onNegativeClick();
            }
        });

    }

    public void setOnClickBottomListener(OnClickButtonListener onClickButtonListener) {
        this.onClickButtonListener = onClickButtonListener;
    }

    public interface OnClickButtonListener {
        void onNegativeClick();
        void onPositiveClick();
    }
}
