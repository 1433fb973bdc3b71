package com.quarero.newRetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.presenter.LoginPresenter;
import com.quarero.newRetail.viewfeatures.LoginFeature;

/**
 * Binds this device to the account that signed in (LoginPresenter's device flow): an SMS code to
 * the phone, then the code checked and the device bound, then home.
 */
public class BindDeviceActivity extends BaseActivity implements LoginFeature {

    /**
     * The same key goes with both sending and checking the code, so both calls must use it.
     */
    private static final String RULE_KEY = "DEVICE";
    private LoginPresenter mPresenter;
    private EditText et_phone;
    private EditText et_code;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindDeviceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName(getString(R.string.bind_device_title));
        mPresenter = new LoginPresenter(this);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        // Prefilled from the signed-in account's mobile number; the user can edit it.
        et_phone.setText(Config.getMobile());
        // The layout must contain rl_back, because it is used without a null check.
        rl_back.setOnClickListener(v -> finish());
        findViewById(R.id.tv_identify).setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone())) {
                showToast(R.string.tips_user_name);
                return;
            }
            mPresenter.sendAuthCode(phone(), RULE_KEY);
        });
        findViewById(R.id.tv_bind).setOnClickListener(v -> {
            String code = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(phone()) || TextUtils.isEmpty(code)) {
                showToast(R.string.pwd_code_hint);
                return;
            }
            // The dialog is closed by toHomePage or by any message through showToast.
            showProgressDialog();
            mPresenter.checkAuthCode(phone(), code, RULE_KEY);
        });
    }

    private String phone() {
        return et_phone.getText().toString().trim();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_device;
    }

    @Override
    public void showToast(String msg) {
        // Every presenter message, success or error, closes the loading dialog first, so a failed
        // check never leaves it spinning.
        dismissProgressDialog();
        super.showToast(msg);
    }

    @Override
    public void toHomePage() {
        dismissProgressDialog();
        nav2Home();
    }

    @Override
    public void toLogin() {
        nav2Login();
    }

    @Override
    public void toBindDevice() {
    }

    @Override
    public void toBindPhone(String openId, String token) {
        Login2BindPhone(openId, token);
    }

    @Override
    public void hideQQWechat() {
    }

    @Override
    public void showCodeToast() {
    }

    @Override
    public void showProgressDialogNoCharacter() {
        showProgressDialog();
    }
}
