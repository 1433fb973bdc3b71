/*
 * Lets the user apply for account cancellation and revoke a pending application, showing one of
 * two layouts chosen by a status flag stored in SPVersion. Applying posts a request. On success it
 * switches layouts, stores the status and queries the server for the newest application, whose id
 * and elapsed days are saved for later. Revoking posts that saved id, clears the status and closes
 * the screen shortly after. On back, the screen returns logout_status to its caller as the result.
 */
package com.quarero.newRetail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.Spanned;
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

public class LogoutActivity extends BaseActivity {

    Button logout_apply;
    View has_logout;
    View un_layout;
    ApplyLogoutDialog applyLogoutDialog;
    CheckBox checkbox;
    Button account_cancel_button;
    TextView submit_warning_text;
    TextView read_important_info_tv;
    /**
     * Sent back to the caller in onBackPressed. It stays 0 unless an apply or a revoke succeeds in
     * this screen.
     */
    private int logout_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        checkbox = findViewById(R.id.read_important_info_checkbox);
        logout_apply = findViewById(R.id.logout_apply_button);
        logout_apply.setOnClickListener(v -> {
            // Until the reading checkbox is ticked, the apply button only shows a toast and sends
            // no request.
            if (!checkbox.isChecked()) {
                ToastUtils.showShort("请先勾选我已阅读《重要提醒》");
                return;
            }
            applyLogout();
        });
        // Only the positive button of this dialog revokes the application; the negative one just
        // closes the dialog.
        applyLogoutDialog = new ApplyLogoutDialog(this, "重要提示", "是否需要取消注销账号，取消后再次申请账号注销需要等待7天处理", "取消", "确定");
        applyLogoutDialog.setOnClickBottomListener(
                new ApplyLogoutDialog.OnClickButtonListener() {
                    @Override
                    public void onPositiveClick() {
                        applyLogoutDialog.dismiss();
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
        read_important_info_tv.setOnClickListener(v -> WebBrowserActivity.actionStart(LogoutActivity.this, "https://portal.example/RF-APP-NEW/#/pages/service/hisprotocol/hisprotocol?type=7&dataSources=rf", "", false));
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The days left are 7 minus the elapsed days stored in SPVersion by an earlier query. For
        // example, with 2 stored, the text shows 5.
        spannableString.append("账号注销申请已提交，").append("7天冷静期可以随时撤销当前申请，")
                .append(String.valueOf((7 - SPVersion.getLogoutDate()))).append("天后账号自动注销并删除相关数据，如需帮助，请通过")
                .append("400-000-0000").append("联系客服。");
        int end = spannableString.length();
        // The phone number is the 12 characters just before the 5-character closing text, so the
        // clickable span runs from end - 17 to end - 5. If either string changes, these offsets
        // must change with it.
        spannableString.setSpan(clickServicePhone("400-000-0000"), end - 17, end - 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        submit_warning_text.setText(spannableString);
        submit_warning_text.setMovementMethod(LinkMovementMethod.getInstance());
        un_layout = findViewById(R.id.layout_apply);
        has_logout = findViewById(R.id.logout_apply_success);
        // The stored status alone picks the layout: true shows the submitted view and false shows
        // the apply form.
        if (SPVersion.getLogoutStatus()) {
            un_layout.setVisibility(View.GONE);
            has_logout.setVisibility(View.VISIBLE);
        } else {
            un_layout.setVisibility(View.VISIBLE);
            has_logout.setVisibility(View.GONE);
        }
        rl_back.setOnClickListener(v -> onBackPressed());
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
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the screen; logout_status is 1
        // after an apply and 0 after a revoke in this screen.
        Intent intent = new Intent();
        intent.putExtra("loggout_key", logout_status);
        setResult(LogoutSelectActivity.LOGOUT_RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_logout;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    private void applyLogout() {
        HashMap<String, Integer> params = new HashMap<>();
        // The request always sends logoutType 2 and no other field.
        params.put("logoutType", 2);
        RetailService api = RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class);
        // Errors are mapped by ExceptionFunc, and the call goes through
        // RetryWhenNetworkException(2) before any error reaches onFail.
        api.applyLogout(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc<>())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<UserBaseResponse>(this, "applyLogout", false) {
                    @Override
                    protected void onFail(CommonException exception) {
                        showToast("注销申请成功失败，请稍后重试");
                        LogUtils.e("注销申请失败" + exception.getMessage());
                    }

                    @Override
                    protected void onSuccess(UserBaseResponse userBaseResponse) {
                        // On success the layouts switch at once. queryUserLogout then fetches the
                        // id and start date that a later revoke and the days-left text rely on.
                        un_layout.setVisibility(View.GONE);
                        has_logout.setVisibility(View.VISIBLE);
                        SPVersion.saveLogoutStatus(true);
                        logout_status = 1;
                        queryUserLogout();
                        LogUtils.d("注销申请成功" + userBaseResponse.getCode());
                    }
                });
    }

    private void revokeApplyLogout() {
        HashMap<String, Integer> params = new HashMap<>();
        // The id is the one that queryUserLogout stored for the pending application.
        params.put("id", SPVersion.getLogoutId());
        RetailService api = RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class);
        api.applyLogoutRevoke(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc<>())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<UserBaseResponse>(this, "applyLogout", false) {
                    @Override
                    protected void onFail(CommonException exception) {
                        showToast("撤销失败，请稍后重试");
                        LogUtils.e("撤销注销申请失败" + exception.getMessage());
                    }

                    @Override
                    protected void onSuccess(UserBaseResponse userBaseResponse) {
                        LogUtils.d("撤销注销申请成功" + userBaseResponse.getCode());
                        showToast("撤销成功");
                        SPVersion.saveLogoutStatus(false);
                        logout_status = 0;
                        // The screen closes from a separate thread after a 500 ms pause, which
                        // gives the success toast time to appear. If the thread is interrupted,
                        // finish is skipped and only the stack trace is printed.
                        new Thread() {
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

    public void queryUserLogout() {
        // The stored status is reset before the query runs and set again when it finds a pending
        // request.
        SPVersion.saveLogoutStatus(false);
        // The query sends an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        RetailService api = RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class);
        api.queryUserLogout(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc<>())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<QueryLogoutResponse>(this, "queryUserLogout", false) {
                    @Override
                    protected void onFail(CommonException exception) {
                       // A failed query only logs, so the stored status stays false from the reset
                       // above.
                       LogUtils.d("queryUserLogout 查询用户注销申请失败" + exception.getMessage());
                    }

                    @Override
                    protected void onSuccess(QueryLogoutResponse response) {
                        LogUtils.d("queryUserLogout 查询用户注销申请成功");
                        if (response.getDataList() == null || response.getDataList().isEmpty()){
                            return;
                        }
                        // The last entry of the list is taken as the current request; only status
                        // 1 stores the status, the elapsed days and the id used by revokeApplyLogout.
                        QueryLogoutResponse.QueryLogoutBean bean = response.getDataList().get(response.getDataList().size()-1);
                        if (bean.getLogOutStatus() == 1){
                            SPVersion.saveLogoutStatus(true);
                            SPVersion.saveLogoutDate(getIntervalDays(bean.getCreateTime()));
                            SPVersion.saveLogoutId(bean.getId());
                        }
                    }
                });
    }

    /**
     * Reads the leading yyyy-MM-dd date and counts whole days to now by integer division. For
     * example, a date two days back, read as midnight, with the time now 14:00 gives 2.58 days,
     * which truncates to 2. If parsing fails, both calendars hold the current time and the result
     * is 0.
     */
    private int getIntervalDays(String dateString) {
        // dateString: 注销申请的时间
        Date dateOld = null;
        Date dateIn = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            dateOld = sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GregorianCalendar objCalendarDate = new GregorianCalendar();
        GregorianCalendar objNowDate = new GregorianCalendar();
        if (dateOld != null) {
            objCalendarDate.setTime(dateOld);
        }
        dateIn = new Date();
        objNowDate.setTime(dateIn);
        long diff = objNowDate.getTimeInMillis() - objCalendarDate.getTimeInMillis(); //具体的时间差
        int day = (int) (diff / (24 * 60 * 60 * 1000));
        return day;
    }

    public ClickableSpan clickServicePhone(String phone) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user; FLAG_ACTIVITY_NEW_TASK starts it as a new task.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };
    }
}
