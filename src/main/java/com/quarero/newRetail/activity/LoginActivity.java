/*
 * Runs the password login screen. It builds its views and pre-fills the last saved user code. On a
 * login tap it checks the agreement box, the two fields and a one-time root warning, then hands
 * the credentials to a LoginPresenter. The presenter answers through the LoginFeature callbacks,
 * which close the progress dialog and then open the home screen, a device-binding screen or a
 * phone-binding screen, or show an error. The register, password-reset and agreement links open
 * other screens, and the views are restyled with one fixed set of drawables and colours once they
 * are found.
 */
package com.quarero.newRetail.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quarero.app.common.utils.AppManager;
import com.quarero.app.common.utils.BarUtils;
import com.quarero.app.common.utils.ClickUtils;
import com.quarero.app.common.utils.ScreenUtil;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.constant.H5Config;
import com.quarero.newRetail.presenter.LoginPresenter;
import com.quarero.newRetail.utils.DeviceRootUtils;
import com.quarero.newRetail.utils.DeviceUtils;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.ThreadUtil;
import com.quarero.newRetail.viewfeatures.LoginFeature;

import java.util.List;

@Route(path = "/new_retail/LoginActivity")
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginFeature {
    public static final String TAG = "LoginActivity";
    //UI控件
    private ImageView ivIcon;
    private TextView tvEnv,tv_user_agreement_y,tv_user_agreement_f,login_tu;
    private LinearLayout linlayBack;
    private TextView mTv_login, tv_register, tv_pwd_forget;
    private EditText et_userphone, et_userpwd;
    private LinearLayout ll_qq_wechat;
    private ImageView iv_wechat, iv_qq,bottom_logo;
    private CheckBox cbRe;
    /**
     * Created in onCreate before init runs, because init already calls showQQWechatLogin on it,
     * and that call may answer back through hideQQWechat.
     */
    private LoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setScreenShot(this, true);
        mLoginPresenter = new LoginPresenter(this);
        // The presenter sends the device id in its login log after a successful login, so it is
        // set before any login can start.
        mLoginPresenter.deviceId = DeviceUtils.getDeviceId(this);
        // init must run before peizhi, because peizhi styles views that only init looks up; in the
        // other order those fields would still be null.
        init();
        peizhi();
    }

    private void init() {
        ivIcon = findViewById(R.id.iv_icon);
        tvEnv = findViewById(R.id.tv_env);
        linlayBack = findViewById(R.id.rl_back);
        mTv_login = findViewById(R.id.tv_login);
        tv_register = findViewById(R.id.tv_register);
        tv_pwd_forget = findViewById(R.id.tv_pwd_forget);

        et_userphone = findViewById(R.id.et_userphone);
        et_userpwd = findViewById(R.id.et_userpwd);

        ll_qq_wechat = findViewById(R.id.ll_qq_wechat);
        iv_wechat = findViewById(R.id.iv_wechat);
        iv_qq = findViewById(R.id.iv_qq);

        login_tu =findViewById(R.id.login_tu);
        bottom_logo =findViewById(R.id.bottom_logo);
        tv_user_agreement_y=findViewById(R.id.tv_user_agreement_y);
        tv_user_agreement_f =findViewById(R.id.tv_user_agreement_f);
        cbRe=findViewById(R.id.cbRe);

        tv_user_agreement_y.setOnClickListener(this);
        tv_user_agreement_f.setOnClickListener(this);

        // The presenter decides whether the third-party login row stays visible; when it hides the
        // row, it calls back into hideQQWechat.
        mLoginPresenter.showQQWechatLogin();

        et_userpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The login button is enabled only while the password field holds text. The check
                // uses the untrimmed text, so a password made only of spaces enables the button.
                // onClick trims the text and then stops with the password toast.
                mTv_login.setEnabled(!TextUtils.isEmpty(et_userpwd.getText().toString()));
            }
        });

        linlayBack.setOnClickListener(this);
        mTv_login.setOnClickListener(this);
        tv_pwd_forget.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        tv_title.setText("登录");
        setEnvironment();
        // The user code saved under APP_USER_CODE is restored into the phone field; when nothing
        // is saved, the field is set to an empty string.
        String phone = SPUtil.getString("APP_USER_CODE", "");
        et_userphone.setText(phone);
        Config.clear();
    }

    /**
     * 设置环境
     */
    private void setEnvironment() {
        // The global host is written back with its own current value, so the environment does not
        // change here. The environment label is made invisible but still keeps its space in the
        // layout.
        ConstantHttp.setHttpHostCurrentGlobal(ConstantHttp.getHttpHostCurrentGlobal());
        tvEnv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports as too quick are dropped before any branch
        // below runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_login) {
            // Login runs its checks in this order: agreement box, user field, password field, then
            // the root warning. The first check that fails shows its message and returns without
            // calling the presenter.
            if (!cbRe.isChecked()){
                ToastUtils.showShort("请选阅读并同意《隐私政策》《服务协议》");
                return;
            }

            String userPhone = et_userphone.getText().toString().trim();
            String userPwd = et_userpwd.getText().toString().trim() ;

            if (TextUtils.isEmpty(userPhone)) {
                showToast(R.string.tips_user_name);
                return;
            }
            if (TextUtils.isEmpty(userPwd)) {
                showToast("请输入密码");
                return;
            }

            // isNoticeRoot starts true, so on a rooted device the first tap only shows the
            // warning. Confirming the warning sets the flag to false, and the next tap goes on to
            // login.
            if (DeviceRootUtils.checkRoot() && isNoticeRoot) {//检测root权限
                showDeviceRoot();
                return;
            }
            // The progress dialog opened here is dismissed in toHomePage, toBindDevice,
            // toBindPhone or showToast.
            showProgressDialog();
            mLoginPresenter.login(userPhone,userPwd);
        } else if (id == R.id.tv_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.tv_pwd_forget) {
            startActivity(new Intent(this, PasswordActivity.class));
        } else if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.iv_icon) {
            if (ConstantHttp.getHttpHostCurrentGlobal().equals("http://test-env.example")){
                ConstantHttp.setHttpHostCurrentGlobal("https://uat-env.example");
                ToastUtils.showShort("已切换到UAT环境");
                tvEnv.setText("当前UAT环境");
            }else if (ConstantHttp.getHttpHostCurrentGlobal().equals("https://uat-env.example")){
                ConstantHttp.setHttpHostCurrentGlobal("http://test-env.example");
                ToastUtils.showShort("已切换到TEST环境");
                tvEnv.setText("当前TEST环境");
            }
        } else if (id == R.id.iv_wechat) {
            // The WeChat button checks the agreement box the same way login does; after that, this
            // branch opens the progress dialog.
            if (!cbRe.isChecked()){
                ToastUtils.showShort("请选阅读并同意《隐私政策》《服务协议》");
                return;
            }
            showProgressDialog();
        } else if (id == R.id.iv_qq) {
            showProgressDialog();
        } else if (id == R.id.tv_user_agreement_y) {
            WebBrowserActivity.actionStart(this, "https://portal.example/RF-APP-NEW/#/pages/service/hisprotocol/hisprotocol?type=1&dataSources=rfqc", "", false);
        } else if (id == R.id.tv_user_agreement_f) {
            WebBrowserActivity.actionStart(this, "https://portal.example/pdf/protocol-RF.html", "", false);
        }
    }

    /**
     * Becomes false once the root warning is confirmed, and stays false for the life of this
     * activity instance; a new instance warns again.
     */
    private boolean isNoticeRoot = true;

    private void showDeviceRoot() {
        // The dialog cannot be cancelled by the back key or an outside tap, so the user must press
        // the confirm button, which clears isNoticeRoot.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("检测到您的手机处于root状态，请注意手机使用安全！")
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isNoticeRoot = false;
                    }
                })
                .create()
                .show();
    }

    /** The presenter's failures end here: the progress dialog that login opened ends with them. */
    @Override
    public void showToast(String msg) {
        dismissProgressDialog();
        super.showToast(msg);
    }

    @Override
    public void showCodeToast() {

    }

    @Override
    public void toHomePage() {
        dismissProgressDialog();
        // Other activities are finished first, so the destination opens with none of the earlier
        // screens below it. The caller's intent then decides where to go.
        AppManager.getInstance().finishOtherAllActivity();
        Intent intent = getIntent();
        // A caller that set the extra blue to true is sent to the Bluetooth route. A missing extra
        // counts as false, so the user goes to the home screen.
        boolean bluetoothScan = intent.getBooleanExtra("blue", false);
        if (bluetoothScan) {
            ARouter.getInstance().build("/new_retail/BlueActivity").navigation();
        } else {
            nav2Home();
        }

    }

    @Override
    public void toLogin() {
        nav2Login();
    }

    @Override
    public void toBindDevice() {
        dismissProgressDialog();
        BindDeviceActivity.start(this);
    }

    @Override
    public void hideQQWechat() {
        // The visibility change is posted through ThreadUtil.runOnUIThread, because view changes
        // must happen on the main thread.
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                ll_qq_wechat.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void toBindPhone(String openId, String token) {
        dismissProgressDialog();
        Login2BindPhone(openId, token);
    }

    @Override
    public void showProgressDialogNoCharacter() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(findViewById(R.id.top_view))
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag(STATUS_BAR_TAG)
                .init();
        // The top spacer is resized to the status bar height only when
        // H5Config.VERSION2UAT.isNewVersion() returns true.
        if (H5Config.VERSION2UAT.isNewVersion()) {
            setActionbarParams();
        }
    }

    private void setActionbarParams() {
        int height = BarUtils.getStatusBarHeight(this);
        // A height of 0 or less is ignored, and the spacer keeps the height it was given in the
        // layout.
        if (height < 1) {
            return;
        }
        View topView = findViewById(R.id.top_view);
        BarUtils.setViewHeightParam(topView, height);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static final String STATUS_BAR_TAG = "JACBar";

    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        // Walks the installed packages and returns true at the first name that matches. If
        // packages were listed but none matched, it shows a long toast and returns false. An empty
        // list returns false with no toast.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo.size() > 0) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
            ToastUtils.show("请检查手机是否已安装QQ",Toast.LENGTH_LONG);
        }
        return false;
    }
    public  void peizhi(){

        // All resources here are fixed ids, so the styling is the same on every launch; each field
        // used was looked up in init.
        login_tu.setBackground(getResources().getDrawable(R.drawable.hisihao_003));
        bottom_logo.setImageDrawable(getResources().getDrawable(R.drawable.bottom_logo_003));
        mTv_login.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_003));
        tv_register.setTextColor(getResources().getColor(R.color.color_ruifeng_select));
        tv_user_agreement_y.setTextColor(getResources().getColor(R.color.color_ruifeng_select));
        tv_user_agreement_f.setTextColor(getResources().getColor(R.color.color_ruifeng_select));
    }
}
