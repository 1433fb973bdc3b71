/*
 * Shows the splash logo, decides whether the user must accept the service and privacy agreements,
 * then hands off to the guide or home screen. initPrivacy builds the agreement text with two
 * clickable links and fetches the latest agreement version. It then either shows
 * UserServicesAndPrivacyAgreementsDialog or goes straight on. Every path ends by starting one
 * AlphaAnimation whose end listener does the rest: SDK setup and the daily login log when the user
 * did not refuse, clearing Config for a changed environment, then navigation. The fields first and
 * isRefusePrivacy carry state from the preferences and dialogs to that listener.
 */
package com.quarero.newRetail.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.Aria;
import com.quarero.app.common.network.exception.CommonException;
import com.quarero.app.common.network.exception.RetryWhenNetworkException;
import com.quarero.app.common.network.func.ExceptionFunc;
import com.quarero.app.common.network.utils.TransformUtils;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.dialog.RefusePrivacyDialog;
import com.quarero.newRetail.dialog.UserServicesAndPrivacyAgreementsDialog;
import com.quarero.newRetail.model.GetAgreementResponse;
import com.quarero.newRetail.model.UserBaseResponse;
import com.quarero.newRetail.network.Api.RetailService;
import com.quarero.newRetail.network.RestApi;
import com.quarero.newRetail.network.observer.HttpRxObserver;
import com.quarero.newRetail.utils.DailyFirstOpenHelper;
import com.quarero.newRetail.utils.DeviceUtils;
import com.quarero.newRetail.utils.FileLoggingTree;
import com.quarero.newRetail.utils.PhoneNumberEncryptor;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.SPVersion;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    private ImageView logo;

    /**
     * Set only when the stored "first" preference was still true at startup, and chooses nav2Gui
     * over nav2Home when the animation ends. It is separate from SPVersion.isFirstOpen, which
     * gates the agreement dialog.
     */
    private Boolean first = false;

    // 是否拒绝隐私协议
    private Boolean isRefusePrivacy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // logo is assigned before configLogo and initPrivacy because both, and later every dialog
        // callback, use it to start the animation.
        super.onCreate(savedInstanceState);
        logo = findViewById(R.id.iv_splash);
        configLogo();
        initPrivacy();
    }

    @Override
    public int getLayout() {
        // Window features must be requested before the content view is set, so the full-screen,
        // no-title setup sits in the method that supplies the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    protected void configLogo() {
        Resources resource = getResources();

        // Replaces whatever the layout shows in iv_splash with splash_003.
        Drawable logoDrawable = resource.getDrawable(R.drawable.splash_003);

        logo.setImageDrawable(logoDrawable);

    }

    /**
     * Accepting clears isRefusePrivacy and starts the animation. Declining opens the second-chance
     * dialog instead of quitting. Pressing accept without the checkbox only shows a toast and
     * leaves the dialog open. The same animation instance is passed on, so whichever dialog ends
     * the flow triggers the single end listener.
     */
    private void showPrivacyDialog(SpannableStringBuilder spannableStringBuilder, AlphaAnimation alphaAnimation) {
        final UserServicesAndPrivacyAgreementsDialog dialog = new UserServicesAndPrivacyAgreementsDialog(SplashActivity.this);
        dialog.setTitle(getResources().getString(R.string.title_user_services_and_privacy_agreements))
                .setContent(spannableStringBuilder)
                .setNegtive(getResources().getString(R.string.give_up_and_quit))
                .setPositive(getResources().getString(R.string.continue_to_use))
                .setOnClickBottomListener(new UserServicesAndPrivacyAgreementsDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        isRefusePrivacy = false;
                        dialog.dismiss();
                        logo.startAnimation(alphaAnimation);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        showRefusePrivacyDialog(alphaAnimation);
                    }

                    @Override
                    public void onNoCheckClick() {
                        Toast.makeText(SplashActivity.this, "需要您勾选同意隐私政策和服务协议才能使用本应用", Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    /**
     * Both buttons dismiss the dialog and start the animation, so the app proceeds either way.
     * They differ only in isRefusePrivacy: when it is true, the end listener skips SDK setup and
     * the daily login log but still navigates.
     */
    private void showRefusePrivacyDialog(AlphaAnimation alphaAnimation) {
        RefusePrivacyDialog refusePrivacyDialog = new RefusePrivacyDialog(SplashActivity.this, "温馨提示", "", "浏览模式", "同意");
        refusePrivacyDialog.setOnClickBottomListener(new RefusePrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                isRefusePrivacy = false;
                refusePrivacyDialog.dismiss();
                logo.startAnimation(alphaAnimation);
            }

            @Override
            public void onNegativeClick() {
                refusePrivacyDialog.dismiss();
                isRefusePrivacy = true;
                logo.startAnimation(alphaAnimation);
            }
        });
        refusePrivacyDialog.show();
    }



    /**
     * Called only from the animation end listener and only when the user has not refused, so these
     * libraries stay uninitialized in browsing mode.
     */
    private void initRouter() {
        Timber.plant(new FileLoggingTree());
        ARouter.init(getApplication());
        Aria.init(this);
    }

    private void initPrivacy() {
        // 第一次进入APP
        if((Boolean) SPUtil.getObject("first",true)){
            // The preference is cleared as soon as it is read, so first is true only on the very
            // first launch. A later launch goes to home even if the dialog was never answered.
            SPUtil.putObject("first",false);
            first = true;
        }

        // 隐私协议弹窗文案设置
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(R.string.start_user_services_and_privacy_agreements_rf));
        // 协议名字
        spannableStringBuilder.append(colorService(getResources().getString(R.string.content_user_services)));
        // 和的连接符
        spannableStringBuilder.append(colorService(getResources().getString(R.string.and)));
        // 协议名字
        spannableStringBuilder.append(colorService(getResources().getString(R.string.content_privacy_agreements)));
        // 设置点击事件
        int length = spannableStringBuilder.length();
        // Offsets count back from the end, so they assume the services title is 6 characters, the
        // joiner 1 and the privacy title 6. Example: a length of 40 puts the services link over
        // 27..33 and the privacy link over 34..40, leaving the joiner at 33 unlinked.
        spannableStringBuilder.setSpan(clickableSpanUserServices(), length - 13, length - 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpanPrivacyAgreements(), length - 6, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        // 设置过渡动画，结束后跳转
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        // From and to alpha are both 1.0, so nothing fades; the animation acts as a 500 ms timer
        // whose end listener performs the hand-off.
        alphaAnimation.setDuration(500);

        //获取最新协议
        Map<String, Object> bodyParams = new HashMap<>(3);
        // Three entries, matching the map's initial capacity of 3.
        bodyParams.put("state",1);
        bodyParams.put("type","1");
        bodyParams.put("dataSources","rfqc");
        // Sent to the current global host. Errors are resumed through ExceptionFunc and retried
        // through RetryWhenNetworkException(2) before reaching onFail.
        RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .getNewAgreement(bodyParams)
                .compose(TransformUtils.<GetAgreementResponse>ioToMain())
                .onErrorResumeNext(new ExceptionFunc<GetAgreementResponse>())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<GetAgreementResponse>(SplashActivity.this, "getNewAgreement", false) {
                    @Override
                    protected void onFail(CommonException e) {
                        // If the version can't be fetched, the dialog is shown regardless and the
                        // stored version is left unchanged.
                        showPrivacyDialog(spannableStringBuilder, alphaAnimation);
                    }

                    @Override
                    protected void onSuccess(@NonNull GetAgreementResponse response) {
                        // Stays "0" when the response or its data is null; a data object without a
                        // version key yields null instead.
                        String version = "0";
                        if(response != null){
                            JSONObject data = response.getData();
                            if(data != null) {
                                version = data.getString("version");
                            }
                        }
                        // 协议版本号相同且不是首次加载，不用弹框
                        if (SPVersion.getAgreementVersion().equals(version) && !SPVersion.isFirstOpen()) {
                            logo.startAnimation(alphaAnimation);
                        } else {
                            // 协议版本号不同或首次加载需弹框
                            SPVersion.saveAgreementVersion(version);
                            showPrivacyDialog(spannableStringBuilder, alphaAnimation);
                        }
                    }
                });


        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Refusal skips marking the first open as done, SDK setup and the daily login log;
                // the Config check and navigation below still run.
                if (!isRefusePrivacy) {
                    SPVersion.setNoFirstOpen();
                    initRouter();
                    if (DailyFirstOpenHelper.isFirstOpenToday(SplashActivity.this)) {
                        loginLog();
                    }
                }
                // For a logged-in user, stored Config is cleared when its saved environment is
                // non-empty and differs from the current global host constant.
                if ((Boolean) SPUtil.getObject("APP_LOGIN",false)){
                    String env = Config.getCurrentEnv();
                    if (!TextUtils.isEmpty(env) && !ConstantHttp.HTTP_HOST_CURRENT_GLOBAL.equals(env)){
                        Config.clear();
                    }
                }
                if(first){
                    nav2Gui();
                }else{
                    nav2Home();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reports a daily active login. It joins the device id and the stored user code as "id&code"
     * (the code part is empty when none is stored), encrypts the result with PhoneNumberEncryptor
     * and posts it as loginSequence. Results are only logged, so failure never changes the splash
     * flow.
     */
    public void loginLog(){
        Map<String,String> map = new HashMap<>(1);
        String imei = DeviceUtils.getDeviceId(this);
        String code = SPUtil.getString("APP_USER_CODE","");
        String sequenceDes = imei+"&"+code;
        String loginSequence = PhoneNumberEncryptor.encrypt(sequenceDes);
        map.put("loginSequence",loginSequence);
        // Unlike the agreement request, this one creates the service without an explicit host.
        RestApi.getInstance().create(RetailService.class)
                .loginLog(map)
                .compose(TransformUtils.<UserBaseResponse>ioToMain())
                .onErrorResumeNext(new ExceptionFunc<UserBaseResponse>())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<UserBaseResponse>(this, "lgLogin", false) {
                    @Override
                    protected void onFail(CommonException e) {
                        LogUtils.e("统计日活失败"+e.getMessage());
                    }

                    @Override
                    protected void onSuccess(@NonNull UserBaseResponse response) {
                        LogUtils.d("统计日活成功"+response.getCode());
                    }
                });
    }

    // 协议文字颜色
    public SpannableString colorService(String str){
        // The color span covers the whole string and is exclusive at both ends, so it does not
        // grow over text appended later. The clickable spans are set separately over the combined
        // text.
        SpannableString notificationMessage = new SpannableString(str);
        notificationMessage.setSpan(new ForegroundColorSpan(Color.parseColor("#38ADFF")), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return notificationMessage;
    }

    // 点击《用户服务协议》后的跳转
    public ClickableSpan clickableSpanUserServices() {
        // Each link handler opens a fixed page in WebBrowserActivity with a title taken from
        // string resources.
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebBrowserActivity.actionStart(SplashActivity.this, "https://agreements.example/pdf/protocol-RF.html",
                        getResources().getString(R.string.title_user_services), false);
            }
        };
    }

    // 点击《隐私政策》后的跳转
    public ClickableSpan clickableSpanPrivacyAgreements() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebBrowserActivity.actionStart(SplashActivity.this, "https://agreements.example/RF-APP-NEW/#/pages/service/hisprotocol/hisprotocol?type=1&dataSources=rfqc",
                        getResources().getString(R.string.title_privacy_agreements), false);
            }
        };
    }
}
