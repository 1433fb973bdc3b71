/*
 * Lets the user pick one of two logout paths, each opened for a result, and closes itself when a
 * child reports that a deletion request was just submitted. On creation it shows either the apply
 * options or the already-submitted view, based on the status stored in SPVersion. Its dialog
 * revokes a pending request using the id that queryUserLogout stored earlier.
 */
package com.quarero.newRetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quarero.app.common.network.exception.CommonException;
import com.quarero.app.common.network.exception.RetryWhenNetworkException;
import com.quarero.app.common.network.func.ExceptionFunc;
import com.quarero.app.common.network.utils.TransformUtils;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.dialog.ApplyLogoutDialog;
import com.quarero.newRetail.model.UserBaseResponse;
import com.quarero.newRetail.network.Api.RetailService;
import com.quarero.newRetail.network.RestApi;
import com.quarero.newRetail.network.observer.HttpRxObserver;
import com.quarero.newRetail.utils.SPVersion;

import java.util.HashMap;

public class LogoutSelectActivity extends BaseActivity {
    Button account_cancel_button;
    ApplyLogoutDialog applyLogoutDialog;
    /**
     * Request code for both child screens; LOGOUT_RESULT_OK is the result both of them always
     * return.
     */
    public static int LOGOUT_RESULT_CODE = 256;
    public static int LOGOUT_RESULT_OK = 257;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout logoutCurUserLayout = findViewById(R.id.logout_cur);
        LinearLayout allLogoutLayout = findViewById(R.id.logout_all);
        LinearLayout apply_layout = findViewById(R.id.logout_apply_layout);
        LinearLayout logout_apply_success = findViewById(R.id.logout_success_layout);
        // Type 1 opens LogoutDeleteActivity; type 2 opens LogoutActivity.
        logoutCurUserLayout.setOnClickListener(v -> {
            toLogoutActivity(1);
        });
        allLogoutLayout.setOnClickListener(v -> {
            toLogoutActivity(2);
        });
        // Confirming the dialog dismisses it and starts the revoke; cancelling only dismisses it.
        applyLogoutDialog = new ApplyLogoutDialog(this, "重要提示", "是否需要取消注销账号，取消后再次申请账号注销需要等待7天处理",
                "取消", "确定");
        applyLogoutDialog.setOnClickBottomListener(new ApplyLogoutDialog.OnClickButtonListener() {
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
        // The layouts are chosen only here, so later changes to the stored flag show up only when
        // the screen is created again.
        if(SPVersion.getLogoutStatus()){
            apply_layout.setVisibility(View.GONE);
            logout_apply_success.setVisibility(View.VISIBLE);
        }else{
            apply_layout.setVisibility(View.VISIBLE);
            logout_apply_success.setVisibility(View.GONE);
        }
    }

    /**
     * Any type other than 1 falls through to LogoutActivity. Both children share
     * LOGOUT_RESULT_CODE, so onActivityResult cannot tell them apart.
     */
    private void toLogoutActivity(int type) {
        Intent intent;
        if (type == 1) {
            intent = new Intent(LogoutSelectActivity.this, LogoutDeleteActivity.class);
        } else {
            intent = new Intent(LogoutSelectActivity.this, LogoutActivity.class);
        }
        startActivityForResult(intent, LOGOUT_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, and a null intent is ignored. A missing extra reads as 0, so the
        // screen stays open unless the child returned 1.
        if (requestCode == LOGOUT_RESULT_CODE && resultCode == LOGOUT_RESULT_OK) {
            if (data != null) {
                int logout_status = data.getIntExtra("loggout_key", 0);
                if (logout_status == 1) {
                    finish();
                }
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_logout_select;
    }

    private void revokeApplyLogout() {
        HashMap<String, Integer> map = new HashMap<>();
        // Uses the id stored by the last queryUserLogout (home screen or a logout screen) that
        // found a pending application.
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
                        // Only the stored flag is cleared; the layouts are not switched back,
                        // because the screen closes about 500 ms later from a separate thread.
                        SPVersion.saveLogoutStatus(false);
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

}
