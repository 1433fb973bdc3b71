/*
 * Builds a DialogTheme confirm dialog from a Builder's fields in the constructor, so changes made
 * to the Builder afterwards don't show. The title is visible only when showTitle is set and the
 * title isn't empty, and an empty message is hidden. The cancel button appears only with hasCancel
 * and falls back to a built-in label when it has no text. Builder uses a self-bound type
 * parameter, so setters chained on a subclass builder keep returning that subclass.
 */
package com.quarero.app.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quarero.app.common.R;

/**
 * A confirm dialog: optional title, a message, a cancel button (when it has one) and a confirm
 * button; a button closes the dialog, then calls its listener. Built by its Builder, which the
 * home screen's other dialogs extend.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Builder<?> builder) {
        super(builder.context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.canBack);
        TextView title = findViewById(R.id.tv_dialog_title);
        title.setText(builder.title);
        title.setVisibility(builder.showTitle && !TextUtils.isEmpty(builder.title) ? View.VISIBLE : View.GONE);
        TextView message = findViewById(R.id.tv_dialog_message);
        message.setText(builder.message);
        message.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
        TextView negative = findViewById(R.id.tv_dialog_negative);
        // A null or empty negative text falls back to the built-in label, so a cancel button is
        // never blank.
        negative.setText(TextUtils.isEmpty(builder.negativeText) ? "关闭" : builder.negativeText);
        negative.setVisibility(builder.hasCancel ? View.VISIBLE : View.GONE);
        negative.setOnClickListener(v -> click(builder.negativeListener, BUTTON_NEGATIVE));
        TextView positive = findViewById(R.id.tv_dialog_positive);
        positive.setText(builder.positiveText);
        // A positive button with no text set shows empty, since positiveText defaults to null.
        positive.setOnClickListener(v -> click(builder.positiveListener, BUTTON_POSITIVE));
    }

    /**
     * dismiss runs before the listener, so a listener that opens another dialog finds this one
     * already closed; with a null listener the tap only closes it.
     */
    private void click(DialogInterface.OnClickListener listener, int which) {
        dismiss();
        if (listener != null) {
            listener.onClick(this, which);
        }
    }

    /**
     * Each setter casts this to B; that holds when a subclass names itself as B, as in class X
     * extends Builder<X>.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        private final Context context;
        /**
         * By default a touch outside and the back key both close the dialog, the title shows and
         * there is no cancel button.
         */
        private boolean canceledOnTouchOutside = true;
        private boolean showTitle = true;
        private boolean canBack = true;
        private boolean hasCancel;
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public B setCanCeledOnTouchOutSide(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return (B) this;
        }

        public B setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return (B) this;
        }

        /** False: the back key doesn't close the dialog. */
        public B setCanBack(boolean canBack) {
            this.canBack = canBack;
            return (B) this;
        }

        /** True: the dialog shows the cancel button. */
        public B setHasCancel(boolean hasCancel) {
            this.hasCancel = hasCancel;
            return (B) this;
        }

        public B setTitle(String title) {
            this.title = title;
            return (B) this;
        }

        public B setMessage(String message) {
            this.message = message;
            return (B) this;
        }

        public B setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return (B) this;
        }

        public B setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return (B) this;
        }
    }
}
