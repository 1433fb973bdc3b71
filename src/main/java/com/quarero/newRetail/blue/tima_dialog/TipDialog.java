/*
 * Builds and runs one Android dialog whose layout and buttons depend on a TipType chosen through
 * the nested Builder. The Builder collects text, flags, listeners and a status code. build()
 * passes the Builder to the private constructor, which calls init() once to inflate the layout,
 * fill its views and wire the clicks. Clicks go to the Builder's listeners, and close buttons fall
 * back to dismiss() when no listener is set. For TIP_TYPE2 the dialog also keeps the button and
 * image views, a current button label and a main-thread Handler that runs a three-second
 * countdown. setActiveStatus later redraws that state, and dismiss() clears any pending countdown
 * steps.
 */
package com.quarero.newRetail.blue.tima_dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarero.newRetail.R;

public class TipDialog extends Dialog {
    /**
     * Kept for the dialog's whole life: init() and setActiveStatus read its type, status code,
     * context and listeners, and setActiveStatus writes a new status code into it.
     */
    private Builder builder;
    TextView btnTipActive;
    TextView tvTipMessage;
    /**
     * Label the countdown puts back on the active button when it ends. Each status branch
     * overwrites it, so the restored label follows the latest status, not the one shown when the
     * countdown began.
     */
    private String btnTipActiveText = "立即激活";
    ImageView ivTipGif;
    ImageView ivTipPoint;
    /**
     * Created only in the TIP_TYPE2 branch of init(), so it stays null for every other type;
     * dismiss() checks for that before clearing it.
     */
    private Handler localHandle;

    private TipDialog(Builder builder) {
        super(builder.context, R.style.tima_style_loading_dialog);
        this.builder = builder;
        // init() must run after builder is stored, because every branch reads it. Builder changes
        // made after build() are not shown, except a status code passed through setActiveStatus.
        init();
    }

    private void init() {

        // TIP_TYPE3, TIP_TYPE4 and TIP_TYPE5 have no case of their own, so they fall to the
        // default branch and get the default layout.
        switch (builder.type) {
            case TIP_TYPE1: {
                setContentView(R.layout.layout_dialog_blue_type1);
                View ivErrorClose = findViewById(R.id.btn_tip_close);
                View btnTipErrorSet = findViewById(R.id.iv_tip_error);
                ivErrorClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a cancel listener is set, the dialog does not close itself; the
                        // listener decides whether to call dismiss().
                        OnCancelListener listener = builder.cancelListener;
                        if (listener != null) {
                            listener.cancel(TipDialog.this);
                        } else {
                            dismiss();
                        }
                    }
                });
                // This second view closes the dialog the same way the close button does.
                btnTipErrorSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnCancelListener listener = builder.cancelListener;
                        if (listener != null) {
                            listener.cancel(TipDialog.this);
                        } else {
                            dismiss();
                        }
                    }
                });
            }
            break;
            case TIP_TYPE2: {
                setContentView(R.layout.layout_dialog_blue_type2);
                View btnTipClose = findViewById(R.id.btn_tip_close);
                ivTipPoint = findViewById(R.id.iv_tip_point);
                ivTipGif = findViewById(R.id.iv_tip_gif);
                btnTipActive = findViewById(R.id.btn_tip_active);
                tvTipMessage = findViewById(R.id.tv_tip_message);

                btnTipClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnCancelListener listener = builder.cancelListener;
                        if (listener != null) {
                            listener.cancel(TipDialog.this);
                        } else {
                           dismiss();
                        }
                    }
                });
                // The initial status comes from Builder.setActiveCode. Here 0 (the Builder
                // default) and 5 to 7 only show the point image, while setActiveStatus gives 5 to
                // 7 their own texts.
                switch (builder.activeCode) {
                    case 1: {
                        ivTipPoint.setVisibility(View.GONE);
                        ivTipGif.setVisibility(View.VISIBLE);
                        btnTipActiveText = "刷新";
                        tvTipMessage.setText("正在建立蓝牙连接通道...");
                        btnTipActive.setTextColor(builder.context.getResources().getColor(R.color.color_orange_x));
                        btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_white);
                        // Statuses 1 and 3 load their image through Glide, while 2 and 4 set a
                        // mipmap resource on the view directly.
                        Glide.with(builder.context)
                                .load(R.drawable.blue_tip_gif_signal_x)
                                .into(ivTipGif);
                        btnTipActive.setText(btnTipActiveText);
                    }
                    break;
                    case 2: {
                        ivTipPoint.setVisibility(View.GONE);
                        ivTipGif.setVisibility(View.VISIBLE);
                        btnTipActiveText = "刷新";
                        tvTipMessage.setText("不在蓝牙范围内，请确保靠近车辆5米范围内，点击刷新按键车型连接");
                        btnTipActive.setTextColor(btnTipActive.getResources().getColor(R.color.color_orange_x));
                        ivTipGif.setImageResource(R.mipmap.blue_tip_active_error_x);
                        btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_white);
                        btnTipActive.setText(btnTipActiveText);
                    }
                    break;
                    case 3: {
                        ivTipPoint.setVisibility(View.GONE);
                        ivTipGif.setVisibility(View.VISIBLE);
                        btnTipActiveText = "请稍等";
                        tvTipMessage.setText("蓝牙通道已经建立，请稍等...");
                        btnTipActive.setTextColor(builder.context.getResources().getColor(R.color.color_orange_x));
                        btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_white);
                        Glide.with(builder.context)
                                .load(R.drawable.blue_tip_gif_loading_x)
                                .into(ivTipGif);
                        btnTipActive.setText("请稍等");
                    }
                    break;
                    case 4: {
                        ivTipPoint.setVisibility(View.GONE);
                        ivTipGif.setVisibility(View.VISIBLE);
                        btnTipActiveText = "开始使用";
                        tvTipMessage.setText("安全通道已建立，可以使用数字钥匙");
                        // At this point status 4 keeps the layout's button colours and background;
                        // setActiveStatus switches them to white text on an orange background.
                        btnTipActive.setText("开始使用");
                        ivTipGif.setImageResource(R.mipmap.blue_tip_active_tick_x);
                    }
                    break;
                    case 5:
                    case 6:
                    case 7:
                    default: {
                        ivTipPoint.setVisibility(View.VISIBLE);
                        ivTipGif.setVisibility(View.GONE);
                    }
                    break;
                }

                //按钮3秒倒计时后恢复可点击
                localHandle = new Handler(Looper.getMainLooper(), msg -> {
                    // The steps chain through msg.what. At click time, 0 shows 3 and disables the
                    // button; one second later, 1 shows 2; at two seconds, 2 shows 1; at three
                    // seconds, 3 puts back btnTipActiveText and enables the button. Any other what
                    // value changes nothing but still refreshes the options menu.
                    switch (msg.what) {
                        case 0: {
                            if (btnTipActive != null) {
                                btnTipActive.setText("3");
                                btnTipActive.setEnabled(false);
                                // The Handler field is read inside its own callback. This works
                                // because the callback only runs after the assignment has
                                // finished.
                                localHandle.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                        break;
                        case 1: {
                            if (btnTipActive != null) {
                                btnTipActive.setText("2");
                                localHandle.sendEmptyMessageDelayed(2, 1000);
                            }
                        }
                        break;
                        case 2: {
                            if (btnTipActive != null) {
                                btnTipActive.setText("1");
                                localHandle.sendEmptyMessageDelayed(3, 1000);
                            }
                        }
                        break;
                        case 3: {
                            if (btnTipActive != null) {
                                btnTipActive.setText(btnTipActiveText);
                                btnTipActive.setEnabled(true);
                            }
                        }
                        break;
                    }
                    invalidateOptionsMenu();
                    // Returning true marks the message as handled, so the Handler's own
                    // handleMessage is not called.
                    return true;
                });

                // A disabled view gets no clicks, so this does not run during the countdown. With
                // a listener set, any status except 4 starts the countdown before the listener is
                // called; with no listener, the button just closes the dialog.
                btnTipActive.setOnClickListener(v -> {
                    if (builder.onActiveListener != null) {
                        if (builder.activeCode != 4) {
                            localHandle.sendEmptyMessage(0);
                        }
                        // The listener gets the code as it stood at click time. If the listener
                        // calls setActiveStatus, that call cancels the countdown just started.
                        builder.onActiveListener.onClick(TipDialog.this,builder.activeCode);
                    } else {
                        dismiss();
                    }
                });

            }
            break;
            case TIP_TYPE6: {
                setContentView(R.layout.layout_dialog_car_operation_confirm);
                TextView tvMessage = findViewById(R.id.tv_tip_message);
                String message = builder.message;
                // An empty or null message keeps the layout's own text; the same holds for each
                // optional text below.
                if (!TextUtils.isEmpty(message)) {
                    tvMessage.setText(message);
                }
                findViewById(R.id.btn_negative).setOnClickListener(v -> {
                    OnCancelListener listener = builder.cancelListener;
                    if (listener != null) {
                        listener.cancel(TipDialog.this);
                    } else {
                        dismiss();
                    }
                });
                findViewById(R.id.btn_positive).setOnClickListener(v -> {
                    OnConfirmListener confirmListener = builder.confirmListener;
                    // Without a confirm listener the positive button does nothing and the dialog
                    // stays open.
                    if(confirmListener != null){
                        confirmListener.confirm(TipDialog.this);
                    }
                });
            }break;
            case TIP_TYPE_DEFAULT:
            default: {
                setContentView(R.layout.layout_dialog_blue_type_default);
                TextView tvMessage = findViewById(R.id.tv_tip_message);
                TextView negativeBtn = findViewById(R.id.btn_negative);
                TextView positiveBtn = findViewById(R.id.btn_positive);
                TextView tvCurrentVehicle = findViewById(R.id.tv_current_vehicle);
                TextView tvOther = findViewById(R.id.tv_other);
                String message = builder.message;
                if (!TextUtils.isEmpty(message)) {
                    tvMessage.setText(message);
                }
                if (!TextUtils.isEmpty(builder.seriesName)) {
                    // The series name is joined right after the fixed prefix, with no separator.
                    tvCurrentVehicle.setText("当前车辆"+builder.seriesName);
                }
                String sureBtnTitle = builder.sureBtnTitle;
                if (!TextUtils.isEmpty(sureBtnTitle)) {
                    positiveBtn.setText(sureBtnTitle);
                }
                String cancelBtnTitle = builder.cancelBtnTitle;
                if (!TextUtils.isEmpty(cancelBtnTitle)) {
                    negativeBtn.setText(cancelBtnTitle);
                }
                // When this is false, tvOther keeps the visibility set in the layout and gets no
                // click handler.
                if (builder.isMultiple) {
                    tvOther.setVisibility(View.VISIBLE);
                    tvOther.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onSelectCar != null) {
                                builder.onSelectCar.toSelect(TipDialog.this);
                            } else {
                                dismiss();
                            }
                        }
                    });
                }

                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnCancelListener listener = builder.cancelListener;
                        if (listener != null) {
                            listener.cancel(TipDialog.this);
                        } else {
                            dismiss();
                        }
                    }
                });

                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnConfirmListener confirmListener = builder.confirmListener;
                        if(confirmListener != null){
                            confirmListener.confirm(TipDialog.this);
                        }
                    }
                });
            }
            break;
        }
        // Looked up after the switch, so it finds the title view in whichever layout was inflated;
        // the title setting applies to every type.
        TextView tvTitle = findViewById(R.id.tv_tip_title);
        String title = builder.title;
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Both values come from Builder.setCanceledOnTouchOutside, which sets them together. Both
        // default to false, so a dialog built without that call cannot be closed by an outside
        // touch or by the back key.
        setCanceledOnTouchOutside(builder.cancel);
        setCancelable(builder.flag);
    }

    /**
     * Moves a TIP_TYPE2 dialog to a new status: 1 is connecting, 2 is out of range, 3 is the
     * channel built, 4 is ready, 5 is Bluetooth off, 6 is connection failed and 7 is none found.
     * Any other value shows only the point image. Any running countdown is cancelled and the
     * button re-enabled first, so a late countdown step cannot overwrite the new label. Other
     * types have no status and ignore the call.
     */
    public void setActiveStatus(int active) {
        // This guard matters because only the TIP_TYPE2 branch of init() assigns localHandle and
        // the status views.
        if (builder.type == TipType.TIP_TYPE2) {
            localHandle.removeCallbacksAndMessages(null);
            btnTipActive.setEnabled(true);
            // The new code is stored in the Builder, so later clicks on the active button report
            // it to the listener.
            builder.setActiveCode(active);

            switch (builder.activeCode) {
                case 1: {
                    ivTipPoint.setVisibility(View.GONE);
                    ivTipGif.setVisibility(View.VISIBLE);
                    btnTipActiveText = "刷新";
                    tvTipMessage.setText("正在建立蓝牙连接通道...");
                    Glide.with(builder.context)
                            .load(R.drawable.blue_tip_gif_signal_x)
                            .into(ivTipGif);
                    btnTipActive.setText(btnTipActiveText);
                    btnTipActive.setTextColor(builder.context.getResources().getColor(R.color.color_orange_x));
                    btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_white);
                }
                break;
                case 2: {
                    ivTipPoint.setVisibility(View.GONE);
                    ivTipGif.setVisibility(View.VISIBLE);
                    btnTipActiveText = "刷新";
                    tvTipMessage.setText("不在蓝牙范围内，请确保靠近车辆5米范围内，点击刷新按键车型连接");
                    btnTipActive.setTextColor(btnTipActive.getResources().getColor(R.color.color_orange_x));
                    ivTipGif.setImageResource(R.mipmap.blue_tip_active_error_x);
                    btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_white);
                    btnTipActive.setText(btnTipActiveText);
                }
                break;
                case 3: {
                    ivTipPoint.setVisibility(View.GONE);
                    ivTipGif.setVisibility(View.VISIBLE);
                    btnTipActiveText = "请稍等";
                    tvTipMessage.setText("蓝牙通道已经建立，请稍等...");
                    btnTipActive.setTextColor(builder.context.getResources().getColor(R.color.color_orange_x));
                    btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_white);
                    Glide.with(builder.context)
                            .load(R.drawable.blue_tip_gif_loading_x)
                            .into(ivTipGif);
                    btnTipActive.setText("请稍等");
                }
                break;
                case 4: {
                    ivTipPoint.setVisibility(View.GONE);
                    ivTipGif.setVisibility(View.VISIBLE);
                    btnTipActiveText = "开始使用";
                    tvTipMessage.setText("安全通道已建立，可以使用数字钥匙");
                    btnTipActive.setText("开始使用");
                    // Only status 4 gives the button white text on an orange background. Statuses
                    // 1, 2, 3, 5, 6 and 7 set it back to orange text on white.
                    btnTipActive.setTextColor(builder.context.getResources().getColor(R.color.white));
                    btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_orange);
                    ivTipGif.setImageResource(R.mipmap.blue_tip_active_tick_x);
                }
                break;
                case 5: {
                    ivTipPoint.setVisibility(View.GONE);
                    ivTipGif.setVisibility(View.VISIBLE);
                    btnTipActiveText = "刷新";
                    tvTipMessage.setText("蓝牙未打开，请打开蓝牙！");
                    btnTipActive.setTextColor(btnTipActive.getResources().getColor(R.color.color_orange_x));
                    ivTipGif.setImageResource(R.mipmap.blue_tip_active_error_x);
                    btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_white);
                    btnTipActive.setText(btnTipActiveText);
                }
                break;
                case 6: {
                    ivTipPoint.setVisibility(View.GONE);
                    ivTipGif.setVisibility(View.VISIBLE);
                    btnTipActiveText = "刷新";
                    tvTipMessage.setText("蓝牙连接失败！");
                    btnTipActive.setTextColor(btnTipActive.getResources().getColor(R.color.color_orange_x));
                    ivTipGif.setImageResource(R.mipmap.blue_tip_active_error_x);
                    btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_white);
                    btnTipActive.setText(btnTipActiveText);
                }
                break;
                case 7: {
                    ivTipPoint.setVisibility(View.GONE);
                    ivTipGif.setVisibility(View.VISIBLE);
                    btnTipActiveText = "刷新";
                    tvTipMessage.setText("未发现可用蓝牙！");
                    btnTipActive.setTextColor(btnTipActive.getResources().getColor(R.color.color_orange_x));
                    ivTipGif.setImageResource(R.mipmap.blue_tip_active_error_x);
                    btnTipActive.setBackgroundResource(R.drawable.blue_tip_btn_bc_white);
                    btnTipActive.setText(btnTipActiveText);
                }
                break;
                default: {
                    ivTipPoint.setVisibility(View.VISIBLE);
                    ivTipGif.setVisibility(View.GONE);
                }
                break;
            }
            // Dialog.invalidateOptionsMenu asks for the options menu to be rebuilt, as each
            // countdown step also does.
            invalidateOptionsMenu();
        }


    }

    /**
     * Clears pending countdown steps before closing, so no step runs later and changes the button
     * of a dismissed dialog. localHandle is null for types other than TIP_TYPE2, hence the check.
     */
    @Override
    public void dismiss() {
        if(localHandle != null){
            localHandle.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    public interface OnCancelListener {
        void cancel(TipDialog dialog);
    }

    public interface OnConfirmListener {
        void confirm(TipDialog dialog);
    }

    public interface OnDeleteListener {
        void cancel(TipDialog dialog);
    }

    //选择车辆
    public interface OnSelectCar {
        void toSelect(TipDialog dialog);
    }

    public interface OnResultListener {
        void confirm(TipDialog dialog);

        void cancel(TipDialog dialog);
    }
    /**
     * Receives the dialog and the status code that was current at click time.
     */
    public interface OnActiveListener {
        void onClick(TipDialog dialog,int type);
    }

    /**
     * Collects the settings for one dialog; each setter returns this for chaining. Each build()
     * makes a new dialog that keeps this same Builder, so dialogs built from one Builder share its
     * status code.
     */
    public static class Builder {
        protected Context context;
        /**
         * Stays TIP_TYPE_DEFAULT when setType is never called.
         */
        protected TipType type = TipType.TIP_TYPE_DEFAULT;
        protected String title;
        protected String message;
        protected String seriesName;
        protected String sureBtnTitle;
        protected String cancelBtnTitle;
        protected boolean cancelDeleteBtn;
        protected OnConfirmListener confirmListener;
        protected OnCancelListener cancelListener;
        protected OnDeleteListener deleteListener;
        protected OnActiveListener onActiveListener;
        protected OnSelectCar onSelectCar;
        protected boolean cancel;
        protected boolean flag;
        protected boolean isMultiple;
        /**
         * Status for TIP_TYPE2. Left at 0, the dialog shows only the point image until a status is
         * set.
         */
        protected int activeCode = 0;
        protected String currentVehicle;

        /**
         * The context is used for the dialog window, the resource colours and the Glide loads.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(TipType type) {
            this.type = type;
            return this;
        }

        /**
         * Sets only the starting status. After build(), use setActiveStatus instead, so the views
         * are redrawn.
         */
        public Builder setActiveCode(int activeCode) {
            this.activeCode = activeCode;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMultiple(boolean isMultiple) {
            this.isMultiple = isMultiple;
            return this;
        }

        public Builder setSeriesName(String seriesName) {
            this.seriesName = seriesName;
            return this;
        }

        public Builder setPositiveTitle(String title) {
            this.sureBtnTitle = title;
            return this;
        }

        public Builder setNegativeTitle(String title) {
            this.cancelBtnTitle = title;
            return this;
        }

        public Builder isCancelDeleteBtn(boolean cancelDeleteBtn) {
            this.cancelDeleteBtn = cancelDeleteBtn;
            return this;
        }

        /**
         * Used by the positive button in the default and TIP_TYPE6 layouts.
         */
        public Builder setOnPositiveListener(OnConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setOnSelectCar(OnSelectCar selectCar) {
            this.onSelectCar = selectCar;
            return this;
        }
        public Builder setOnActiveListener(OnActiveListener listener) {
            this.onActiveListener = listener;
            return this;
        }
        /**
         * Used by every close or negative control; when set, it replaces the automatic dismiss.
         */
        public Builder setOnNegativeListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setOnDeleteListener(OnDeleteListener deleteListener) {
            this.deleteListener = deleteListener;
            return this;
        }

        /**
         * Sets the outside-touch flag and the back-key cancelable flag to the same value.
         */
        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            this.cancel = cancelable;
            this.flag = cancelable;
            return this;
        }

        public TipDialog build() {

            return new TipDialog(this);
        }
    }
}
