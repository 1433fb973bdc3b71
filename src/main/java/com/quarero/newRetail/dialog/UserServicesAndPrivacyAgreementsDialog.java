/*
 * Shows a modal agreement dialog configured through chaining setters before show(). Dialog.show()
 * creates the views on the first call through onCreate, then refreshView copies the stored title,
 * content and button labels into them. A checkbox listener keeps checkStatus current, and the
 * positive button reports either onPositiveClick or onNoCheckClick depending on that flag. The
 * flag is never reset in this class, so it carries over if the same instance is shown again.
 */
package com.quarero.newRetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quarero.newRetail.R;

public class UserServicesAndPrivacyAgreementsDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private Button btPositive;
    private Button btNegtive;
    /**
     * Content can be supplied as styled text or a plain string. When both are set, the plain
     * string wins, because refreshView applies it second.
     */
    private SpannableStringBuilder content;
    private String contents;
    private String title;
    private String positive;
    private String negtive;
    /**
     * Whether the agreement box is ticked; continuing without the tick calls onNoCheckClick.
     */
    private boolean checkStatus = false;
    /**
     * Looked up at click time; if it is null, neither button does anything.
     */
    public OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

        void onNoCheckClick();
    }

    public UserServicesAndPrivacyAgreementsDialog(Context context) {
        super(context, R.style.UserServicesDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_user_services_and_privacy_agreements);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }

    /**
     * Continuing requires the box to be ticked: unticked, the tap is reported as onNoCheckClick
     * instead.
     */
    private void initEvent() {
        btPositive.setOnClickListener(view -> {
            if (onClickBottomListener != null) {
                if (checkStatus) {
                    onClickBottomListener.onPositiveClick();
                } else {
                    onClickBottomListener.onNoCheckClick();
                }
            }
        });
        btNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Runs after every show, so values set through setters after showing appear only at the next
     * show. An empty title hides the title view entirely instead of leaving a blank line.
     */
    private void refreshView() {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else if (tvTitle != null) {
            tvTitle.setVisibility(View.GONE);
        }
        if (tvContent != null && !TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // Applied after the styled content, so a non-empty string overrides it.
        if(!TextUtils.isEmpty(contents)){
            tvContent.setText(contents);
        }
        if (btPositive != null && !TextUtils.isEmpty(positive)) {
            btPositive.setText(positive);
        } else if (btPositive != null) {
            // Null or empty labels fall back to "确定" and "取消".
            btPositive.setText("确定");
        }
        if (btNegtive != null && !TextUtils.isEmpty(negtive)) {
            btNegtive.setText(negtive);
        } else if (btNegtive != null) {
            btNegtive.setText("取消");
        }
    }

    /**
     * super.show() must come first, because on the first show it runs onCreate, which finds the
     * views that refreshView writes into.
     */
    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btNegtive = findViewById(R.id.bt_negtive);
        btPositive = findViewById(R.id.bt_positive);
        ((CompoundButton) findViewById(R.id.agree_radio_btn)).setOnCheckedChangeListener((button, checked) -> checkStatus = checked);
        // Lets ClickableSpans inside styled content respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public UserServicesAndPrivacyAgreementsDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public SpannableStringBuilder getContent() {
        return content;
    }

    /**
     * Both content setters return this for chaining and only store the value; refreshView applies
     * it at the next show.
     */
    public UserServicesAndPrivacyAgreementsDialog setContent(SpannableStringBuilder content) {
        this.content = content;
        return this;
    }

    public UserServicesAndPrivacyAgreementsDialog setContent(String contents) {
        this.contents = contents;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public UserServicesAndPrivacyAgreementsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public UserServicesAndPrivacyAgreementsDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public UserServicesAndPrivacyAgreementsDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }
}
