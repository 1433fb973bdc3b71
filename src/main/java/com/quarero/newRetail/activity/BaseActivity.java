package com.quarero.newRetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.quarero.app.common.ui.dialog.MProgressDialog;
import com.quarero.app.common.utils.AppManager;
import com.quarero.newRetail.R;

/**
 * A plain screen. onCreate asks getLayout() for the layout before setting it (so getLayout may
 * still change the window), finds the title bar's tv_title and rl_back when the layout has them,
 * and sets up the status bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    protected ImmersionBar mImmersionBar;
    protected TextView tv_title;
    protected View rl_back;
    private MProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set and removed in onDestroy, so every created screen is
        // tracked.
        AppManager.getInstance().addActivity(this);
        setContentView(getLayout());
        // Null when the layout has no such view; subclasses that use these fields directly need
        // them in their layout.
        tv_title = findViewById(R.id.tv_title);
        rl_back = findViewById(R.id.rl_back);
        initImmersionBar();
    }

    public abstract int getLayout();

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Runs after setContentView so that the status bar applies to the laid-out window.
        mImmersionBar.init();
    }

    public void setTitleName(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /** From any thread (presenters answer on network threads). */
    public void showToast(String msg) {
        // runOnUiThread runs at once when already on the main thread.
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showProgressDialog() {
        // A dialog on a finishing screen could outlive its window.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen, reused on each call.
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog(this);
        }
        mProgressDialog.setMessage(getString(R.string.data_loading));
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** The first-launch guide, in place of this screen. */
    public void nav2Gui() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }

    /** Home (MainActivity), in place of this screen. */
    public void nav2Home() {
        MainActivity.actionStart(this);
        finish();
    }

    /** The login screen, in place of this screen. */
    public void nav2Login() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * A third-party login (openId, token) whose account has no phone yet: the tree has no
     * bind-phone screen, so the login screen stays and says so.
     */
    public void Login2BindPhone(String openId, String token) {
        // openId and token are not used; the user stays on the current screen and sees the
        // message.
        showToast("请先使用手机号登录并绑定");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destroy so the dialog's window is not left behind.
        dismissProgressDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
