/*
 * Runs a forgot-password screen. The user agrees to the terms, enters a phone number and a picture
 * code to request an SMS code, then submits that code with the new password typed twice. onClick
 * validates the input and hands the work to PasswordPresenter, which answers through the
 * PasswordFeature callbacks: showRegRepeat, changeNewAuthCode, initImgCode and toLogin. A new
 * picture code is loaded on every resume, and its id is kept for the send request. The selected
 * state of tv_identify works as a lock that blocks resending until the 60-second countdown ends or
 * a failure resets it.
 */
package com.quarero.newRetail.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarero.app.common.utils.ClickUtils;
import com.quarero.app.common.utils.ScreenUtil;
import com.quarero.newRetail.R;
import com.quarero.newRetail.model.ImgCodeBean;
import com.quarero.newRetail.presenter.PasswordPresenter;
import com.quarero.newRetail.utils.RegexUtil;
import com.quarero.newRetail.utils.ThreadUtil;
import com.quarero.newRetail.viewfeatures.PasswordFeature;

public class PasswordActivity extends BaseActivity implements
        View.OnClickListener, PasswordFeature {

    private EditText et_phone;
    private EditText et_pwd_new;
    private EditText et_pwd_new_repeat;
    private EditText et_code;

    private TextView tv_user_agreement_y;
    private TextView tv_user_agreement_f;

    private CheckBox checkBox;
    /**
     * Mirrors the agreement checkbox; both the save path and the send-code path refuse to go on
     * while it is false.
     */
    private boolean registerFlag = false;

    private String mPhone;
    private String mNew_pwd;
    private String mNew_pwd_confirm;
    private String mCode;

    private PasswordPresenter mPresenter;
    /**
     * 手机获取验证码按钮
     */
    private TextView tv_identify;
    private ImageView tv_save;
    private CountDownTimer mTimer;

    /**
     * 验证码图片
     */
    private ImageView iv_identify;
    /**
     * 图片验证码Id
     */
    private String codeImgId;
    /**
     * 输入的图片验证码
     */
    private EditText et_imgCode;

    /**
     * Set by changeNewAuthCode; when true, the send-code request leaves out the picture code and
     * its id.
     */
    private boolean isNewAuthCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setScreenShot(this, true);
        // The presenter must exist before onResume, which calls it at once to load the picture
        // code.
        mPresenter = new PasswordPresenter(this);
        init();
        setTitleName("忘记密码");
        peizhi();
    }

    /**
     * 初始化控件
     */
    private void init() {
        tv_title = findViewById(R.id.tv_title);
        tv_identify = findViewById(R.id.tv_identify);
        rl_back = findViewById(R.id.rl_back);
        et_phone = findViewById(R.id.et_phone);
        et_pwd_new = findViewById(R.id.et_pwd_new);
        et_pwd_new_repeat = findViewById(R.id.et_pwd_new_repeat);
        et_code = findViewById(R.id.et_code);
        et_imgCode = findViewById(R.id.et_img_code);
        iv_identify = findViewById(R.id.iv_code_img);
        tv_save = findViewById(R.id.tv_save);

        findViewById(R.id.tv_save).setOnClickListener(this);

        iv_identify.setOnClickListener(this);

        rl_back.setOnClickListener(this);

        tv_identify.setOnClickListener(this);

        tv_user_agreement_y = findViewById(R.id.tv_user_agreement_y);
        tv_user_agreement_f = findViewById(R.id.tv_user_agreement_f);
        tv_user_agreement_y.setOnClickListener(this);
        tv_user_agreement_f.setOnClickListener(this);

        checkBox = findViewById(R.id.cbRe);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                registerFlag = isChecked);

    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back to this screen shows a fresh picture code, and
        // codeImgId is replaced when initImgCode arrives.
        super.onResume();
        // 获取验证码样式
        mPresenter.getImgCode();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.tv_save) {
            if (!registerFlag) {
                Toast.makeText(this, "您必须先同意服务协议和隐私政策",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            mPhone = et_phone.getText().toString().trim();
            mNew_pwd = et_pwd_new.getText().toString().trim();
            mNew_pwd_confirm = et_pwd_new_repeat.getText().toString().trim();
            mCode = et_code.getText().toString().trim();
            // The checks run in order (phone, SMS code, matching passwords, password rule), and
            // the first failure shows a toast and stops. For example, an empty code together with
            // mismatched passwords reports only the code.
            if (TextUtils.isEmpty(mPhone)
                    || !RegexUtil.isChinaPhoneLegal(mPhone)) {
                showToast(R.string.tips_phone);
                return;
            }
            if (TextUtils.isEmpty(mCode)) {
                showToast("验证码不能为空");
                return;
            }
            // Both values are trimmed before this comparison, so "abc " and "abc" match; the
            // password rule is then checked on the first value only.
            if (!TextUtils.equals(mNew_pwd, mNew_pwd_confirm)) {
                showToast("两次密码输入不一致,请重新输入");
                return;
            }
            if (!RegexUtil.isPassword3(mNew_pwd)) {
                showToast(R.string.new_pwd_rule_3);
                return;
            }
            showProgressDialog();
            mPresenter.updatePWD(mPhone, mCode, mNew_pwd);
        } else if (vId == R.id.rl_back) {
            finish();
        } else if (vId == R.id.tv_identify) {
            if (!registerFlag) {
                Toast.makeText(this, "请先同意服务协议和隐私政策",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            mPhone = et_phone.getText().toString().trim();
            String mImgCode = et_imgCode.getText().toString().trim();
            if (TextUtils.isEmpty(mPhone)
                    || !RegexUtil.isChinaPhoneLegal(mPhone)) {
                showToast(R.string.tips_phone);
                return;
            }
            if (TextUtils.isEmpty(mImgCode)) {
                showToast("请输入图形验证码");
                return;
            }
            // The flag is set before the request goes out, so a second tap while waiting for the
            // response or during the countdown does nothing. showRegRepeat clears it on failure,
            // and the timer's onFinish clears it after 60 s.
            if (tv_identify.isSelected()) {// 没到1分钟，不能再次发送验证码
                return;
            } else {
                tv_identify.setSelected(true);
            }
            showProgressDialog();
            // The old path sends the picture code with codeImgId, which stays null until
            // initImgCode has run at least once.
            if (!isNewAuthCode)
                mPresenter.sendAuthCode(mPhone, "RESET", mImgCode, codeImgId);
            else
                mPresenter.sendNewAuthCode(mPhone, "RESET");

        } else if (vId == R.id.iv_code_img) {// 刷新获取验证码样式
            // Asks for a new picture using the id of the one currently shown.
            mPresenter.refreshCodeImg(codeImgId);
        } else if (vId == R.id.tv_user_agreement_y) {
            WebBrowserActivity.actionStart(this, "https://portal.example/app/#/pages/service/hisprotocol/hisprotocol?type=1&dataSources=source", "", false);
        } else if (vId == R.id.tv_user_agreement_f) {
            WebBrowserActivity.actionStart(this, "https://portal.example/pdf/protocol.html", "", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a started countdown needs cancelling; this stops onTick from writing to the label
        // after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
            tv_identify.setSelected(false);
            tv_identify.setText("获取验证码");
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_password;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.tbar)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void showContent(String str) {
        showToast(str);
    }

    @Override
    public void showRegRepeat(final String msg, final int type) {
        showToast(msg);
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // A type of 0 means the code was sent and starts the countdown. Any other value
                // unlocks the button, restores its label and stops a running timer.
                if (0 != type){
                    tv_identify.setSelected(false);
                    tv_identify.setText("获取验证码");
                    if (mTimer != null)
                        mTimer.cancel();
                } else {
                    // The remaining time is shown in whole seconds by integer division, so 45,500
                    // ms left shows "45秒后重发"; after 60,000 ms onFinish unlocks the button.
                    mTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_identify.setText(millisUntilFinished / 1000 + "秒后重发");
                        }

                        @Override
                        public void onFinish() {
                            tv_identify.setSelected(false);
                            tv_identify.setText("获取验证码");
                            this.cancel();
                        }
                    }.start();
                }
            }
        });
    }

    @Override
    public void toLogin() {
        finish();
    }

    @Override
    public void changeNewAuthCode(int code) {
        // A response code of 501 switches later sends to sendNewAuthCode; any other code switches
        // back to the picture-code path.
        if (code == 501) isNewAuthCode = true;
        else isNewAuthCode = false;
    }

    @Override
    public void initImgCode(ImgCodeBean icb) {
        // The picture arrives as Base64 text and is decoded on the calling thread; only the view
        // update and the id assignment are posted to the UI thread.
        byte[] imageByteArray = Base64.decode(icb.getCodeImg(), Base64.DEFAULT);// 将Base64字符串解码为字节数组
        Bitmap bmp = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);// 将数据转成Bitmap类型
        runOnUiThread(
                () -> {
                    iv_identify.setImageBitmap(bmp);// 设置图片样式
                    // The id is set together with the image, so the id sent with a request belongs
                    // to the picture on screen.
                    codeImgId = icb.getCodeImgId();// 获取图片id
                });
    }

    /**
     * Reads views that init assigns, so it must run after init, as onCreate does.
     */
    protected void peizhi() {
        tv_identify.setBackground(getResources().getDrawable(R.drawable.identify_bg_2_003));
        tv_save.setImageDrawable(getResources().getDrawable(R.drawable.ic_submit_003));
    }
}
