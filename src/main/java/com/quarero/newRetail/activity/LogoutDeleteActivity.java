/*
 * Shows the account-deletion request screen and talks to the retail backend to submit, look up and
 * revoke a deletion request. A checkbox gates the submit button. A successful submit swaps the
 * form for the submitted view, marks the request pending in SPVersion and calls queryUserLogout to
 * store the request id and elapsed days. The revoke dialog sends that stored id; on success it
 * clears the flag and closes the screen. The local logout_status value is returned to the caller
 * in onBackPressed, so the selection screen can close itself after a new request.
 */
package com.quarero.newRetail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarero.app.common.network.exception.CommonException;
import com.quarero.app.common.network.exception.RetryWhenNetworkException;
import com.quarero.app.common.network.func.ExceptionFunc;
import com.quarero.app.common.network.utils.TransformUtils;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.dialog.ApplyLogoutDialog;
import com.quarero.newRetail.model.QueryLogoutResponse;
import com.quarero.newRetail.model.UserBaseResponse;
import com.quarero.newRetail.network.Api.RetailService;
import com.quarero.newRetail.network.RestApi;
import com.quarero.newRetail.network.observer.HttpRxObserver;
import com.quarero.newRetail.utils.SPVersion;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class LogoutDeleteActivity extends BaseActivity {
    CheckBox checkbox;
    Button logout_apply, account_cancel_button;
    TextView submit_warning_text, read_important_info_tv;
    /**
     * 0 until a submit succeeds here, then 1, and back to 0 after a successful revoke; it is the
     * value returned to LogoutSelectActivity under "loggout_key".
     */
    private int logout_status;
    /**
     * un_layout holds the application form and has_logout the submitted view; every branch that
     * changes them shows one and hides the other.
     */
    View un_layout, has_logout;
    ApplyLogoutDialog applyLogoutDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_logout_delete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        checkbox = findViewById(R.id.read_important_info_checkbox);
        logout_apply = findViewById(R.id.logout_apply_button);
        // Submitting is refused with a toast until the user ticks the checkbox confirming they
        // read the notice.
        logout_apply.setOnClickListener(v -> {
            if (checkbox.isChecked()) {
                applyLogout();
            } else {
                ToastUtils.showShort("请先勾选我已阅读《重要提醒》");
            }
        });
        applyLogoutDialog = new ApplyLogoutDialog(this, "重要提示", "是否需要取消注销账号，取消后再次申请账号注销需要等待7天处理",
                "取消", "确定");
        applyLogoutDialog.setOnClickBottomListener(new ApplyLogoutDialog.OnClickButtonListener() {
            @Override
            public void onPositiveClick() {
                applyLogoutDialog.dismiss();
                // The dialog is dismissed before the request starts, so it is not left showing
                // while the network call runs.
                revokeApplyLogout();
            }

            @Override
            public void onNegativeClick() {
                applyLogoutDialog.dismiss();
            }
        });
        account_cancel_button = findViewById(R.id.account_cancel_button);
        account_cancel_button.setOnClickListener(v -> applyLogoutDialog.show());
        submit_warning_text = findViewById(R.id.submit_warning_text);
        read_important_info_tv = findViewById(R.id.read_important_info_tv);
        read_important_info_tv.setOnClickListener(v -> {
            // 跳转重要提示
            String url = "https://retail.example/RF-APP-NEW/#/pages/service/hisprotocol/hisprotocol?type=7&dataSources=rf";
            WebBrowserActivity.actionStart(LogoutDeleteActivity.this, url, "", false);
        });
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The day figure is 7 minus the elapsed days stored by the last queryUserLogout, so a
        // stored 3 renders as "4". It is computed once here and is not rebuilt after a new submit
        // on this screen.
        builder.append("账号注销申请已提交，").append("7天冷静期可以随时撤销当前申请，").append(String.valueOf(7 - SPVersion.getLogoutDate())).append("天后账号自动注销并删除相关数据，如需帮助，请通过").append("400-555-0100").append("联系客服。");
        int length = builder.length();
        // the phone number sits right before the trailing 5-character text
        builder.setSpan(clickServicePhone("400-555-0100"), length - 17, length - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        submit_warning_text.setText(builder);
        submit_warning_text.setMovementMethod(LinkMovementMethod.getInstance());
        un_layout = findViewById(R.id.layout_apply);
        has_logout = findViewById(R.id.logout_apply_success);
        // The starting layout comes from the stored pending flag, so reopening the screen while a
        // request is pending shows the submitted view directly.
        if (SPVersion.getLogoutStatus()) {
            un_layout.setVisibility(View.GONE);
            has_logout.setVisibility(View.VISIBLE);
        } else {
            un_layout.setVisibility(View.VISIBLE);
            has_logout.setVisibility(View.GONE);
        }
        // The back button goes through onBackPressed, so the toolbar exit also returns
        // logout_status.
        rl_back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks the toolbar as the title bar, pans rather than resizes for the keyboard, and uses
        // dark status-bar icons.
        mImmersionBar.titleBar(R.id.tbar)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The key must match the one LogoutSelectActivity reads. That screen closes only when this
        // value is 1.
        intent.putExtra("loggout_key", logout_status);
        setResult(LogoutSelectActivity.LOGOUT_RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Sends logoutType 1, with up to two retries on network errors. The result arrives on the main
     * thread because of ioToMain, so the view changes in onSuccess are allowed.
     */
    private void applyLogout() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("logoutType", 1);
        RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class).applyLogout(map)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<UserBaseResponse>(this, "applyLogout", false) {
                    @Override
                    protected void onFail(CommonException e) {
                        showToast("注销申请成功失败，请稍后重试");
                        LogUtils.e("注销申请失败" + e.getMessage());
                    }

                    @Override
                    protected void onSuccess(UserBaseResponse response) {
                        un_layout.setVisibility(View.GONE);
                        has_logout.setVisibility(View.VISIBLE);
                        SPVersion.saveLogoutStatus(true);
                        // Setting 1 here makes the caller close once the user backs out of this
                        // screen.
                        logout_status = 1;
                        // Fetches the new request's id and creation day, which a later revoke on
                        // this or the selection screen depends on.
                        queryUserLogout();
                        LogUtils.d("注销申请成功" + response.getCode());
                    }
                });
    }

    /**
     * Posts the id stored by the last queryUserLogout that found a pending request. If none was
     * found, whatever id SPVersion returns by default is sent.
     */
    private void revokeApplyLogout() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("id", SPVersion.getLogoutId());
        RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class).applyLogoutRevoke(map)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<UserBaseResponse>(this, "applyLogout", false) {
                    @Override
                    protected void onFail(CommonException e) {
                        showToast("撤销失败，请稍后重试");
                        LogUtils.e("撤销注销申请失败" + e.getMessage());
                    }

                    @Override
                    protected void onSuccess(UserBaseResponse response) {
                        LogUtils.d("撤销注销申请成功" + response.getCode());
                        showToast("撤销成功");
                        SPVersion.saveLogoutStatus(false);
                        logout_status = 0;
                        // The screen closes about 500 ms after success. This path does not pass
                        // through onBackPressed, so this class sets no result on it.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(500);
                                    finish();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                });
    }

    /**
     * Clears the stored status first, then stores the status, day count and id only when the latest
     * record has status 1 (pending); an empty or null list leaves it cleared.
     */
    public void queryUserLogout() {
        SPVersion.saveLogoutStatus(false);
        HashMap<String, String> map = new HashMap<>();
        RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class).queryUserLogout(map)
                .compose(TransformUtils.ioToMain()).onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<QueryLogoutResponse>(this, "queryUserLogout", false) {
                    @Override
                    protected void onFail(CommonException e) {
                        // On failure the status stays cleared by the first line of the method,
                        // while the stored day count and id keep their previous values.
                        LogUtils.d("queryUserLogout 查询用户注销申请失败" + e.getMessage());
                    }

                    @Override
                    protected void onSuccess(QueryLogoutResponse response) {
                        LogUtils.d("queryUserLogout 查询用户注销申请成功");
                        if (response.getDataList() == null || response.getDataList().isEmpty()) {
                            return;
                        }
                        // The last element of the list is taken as the latest record.
                        QueryLogoutResponse.QueryLogoutBean queryLogoutBean = response.getDataList().get(response.getDataList().size() - 1);
                        if (queryLogoutBean.getLogOutStatus() == 1) {
                            SPVersion.saveLogoutStatus(true);
                            SPVersion.saveLogoutDate(getIntervalDays(queryLogoutBean.getCreateTime()));
                            SPVersion.saveLogoutId(queryLogoutBean.getId());
                        }
                    }
                });

    }

    /**
     * Returns whole days from local midnight of the parsed date to now, truncated. For example, 53
     * hours elapsed gives 2. If parsing fails, gBegin keeps the time it was created, just before
     * gEnd, so the result is 0.
     */
    private int getIntervalDays(String createTime) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        Date begin = null;
        try {
            begin = dfs.parse(createTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GregorianCalendar gBegin = new GregorianCalendar();
        GregorianCalendar gEnd = new GregorianCalendar();
        if (begin != null) {
            gBegin.setTime(begin);
        }
        Date date = new Date();
        gEnd.setTime(date);
        long lBegin = gBegin.getTimeInMillis();
        long lEnd = gEnd.getTimeInMillis();
        long diff = lEnd - lBegin;
        int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
        return diffDays;
    }

    public ClickableSpan clickServicePhone(final String phone) {
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // to call phone
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };
        return clickSpan;
    }
}
