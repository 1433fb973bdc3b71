/*
 * Builds a modal notice dialog with a title, two buttons and a hint text. When no content string
 * is given, the hint is a generated sentence in which the two bracketed agreement titles are
 * coloured and tappable, each opening WebBrowserActivity on its own page. initView must run before
 * initEvent because it assigns the button fields. Button taps go to an optional listener set
 * through a chaining setter.
 */
package com.quarero.newRetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.quarero.app.common.utils.StringUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.activity.WebBrowserActivity;

public class RefusePrivacyDialog extends Dialog {

    /**
     * Read at click time; with no listener set, taps do nothing and the dialog stays open.
     */
    public OnClickBottomListener onClickBottomListener;
    private TextView confirm;
    private TextView titleTv;
    private TextView hint;
    private TextView cancel;
    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;

    public RefusePrivacyDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context, R.style.UserServicesDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_agree_privacy);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }

    private void initView() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        // This prefix is 12 characters, which the offset arithmetic below depends on only through
        // the total length.
        spannable.append("示例汽车App需要您同意");
        spannable.append(colorService("《服务协议》"));
        // The connector is coloured like the titles but receives no ClickableSpan, so tapping it
        // does nothing.
        spannable.append(colorService("与"));
        spannable.append(colorService("《隐私政策》"));
        spannable.append("的各项条款，若您不同意，我们将只能为您提供游客服务");

        // Link ranges are counted back from the end: the trailing sentence is 25 characters long
        int start = spannable.length();
        // With 12 + 6 + 1 + 6 + 25 = 50 characters, the service link covers 12 to 18 and the
        // privacy link covers 19 to 25. Changing the length of the trailing sentence, the
        // connector or either title requires changing the 25, 13 and 6 offsets together.
        spannable.setSpan(clickableSpanUserServices(), start - 25 - 13, start - 25 - 13 + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(clickableSpanPrivacyAgreements(), start - 25 - 6, start - 25, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        cancel = findViewById(R.id.cancel_tv);
        cancel.setText(cancelText);
        confirm = findViewById(R.id.confirm_tv);
        confirm.setText(confirmText);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText(title);
        hint = findViewById(R.id.privacy_hint_tv);
        // A non-empty content string replaces the generated sentence and carries no links. The
        // generated sentence is used only when StringUtils reports content empty.
        if (StringUtils.isEmpty(content)) {
            hint.setText(spannable);
            // Without LinkMovementMethod the TextView would not deliver taps to the
            // ClickableSpans.
            hint.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            hint.setText(content);
        }


    }

    /**
     * Uses the cancel and confirm fields, so it must run after initView; run earlier, these fields
     * would still be null.
     */
    private void initEvent() {
        cancel.setOnClickListener(view -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegativeClick();
            }
        });

        confirm.setOnClickListener(view -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
    }

    public interface OnClickBottomListener {
        void onNegativeClick();

        void onPositiveClick();
    }


    public RefusePrivacyDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    /**
     * Wraps the whole string in one #38ADFF foreground colour span. Click handling is added
     * separately by the caller.
     */
    public SpannableString colorService(String string) {
        int start = 0;
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(Color.parseColor("#38ADFF"));
        spannableString.setSpan(foregroundColorSpan, start,
                string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Each call returns a new span that opens the service agreement page in WebBrowserActivity
     * with its Chinese title.
     */
    public ClickableSpan clickableSpanUserServices() {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //服务协议
                WebBrowserActivity.actionStart(getContext(), "https://superapp.example/pdf/protocol-RF.html", "服务协议", false);
            }
        };
    }


    /**
     * Each call returns a new span that opens the privacy policy page in WebBrowserActivity with
     * its Chinese title.
     */
    public ClickableSpan clickableSpanPrivacyAgreements() {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //隐私政策
                WebBrowserActivity.actionStart(getContext(), "https://superapp.example/RF-APP-NEW/#/pages/service/hisprotocol/hisprotocol?type=1&dataSources=rfqc", "隐私政策", false);
            }
        };
    }
}
