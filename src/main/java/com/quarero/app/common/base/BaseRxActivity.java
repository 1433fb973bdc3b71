/*
 * Base of the app's presenter screens: each instance registers with AppManager when created and
 * leaves it when destroyed. Screens share one loading dialog, made lazily. On destroy the dialog
 * is dismissed, the presenter's view is detached and ButterKnife is unbound, all before the super
 * call.
 */
package com.quarero.app.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.quarero.app.common.R;
import com.quarero.app.common.ui.dialog.MProgressDialog;
import com.quarero.app.common.utils.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen with a presenter. onCreate sets the layout of getLayoutResource(), binds the
 * ButterKnife fields, makes the presenter (bindPresenter), sets up the status bar and then calls
 * onInit, so onInit finds its views and mPresenter ready.
 */
public abstract class BaseRxActivity<P extends BaseRxPresenter> extends AppCompatActivity {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected Activity mContext;
    protected ImmersionBar mImmersionBar;
    /** The title and back views of the layout's title bar, when it has them. */
    protected TextView tv_title;
    protected View rl_back;
    private Unbinder mUnbinder;
    private MProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutResource());
        // Binding must follow setContentView, because ButterKnife looks up the views of the layout
        // that was just set.
        mUnbinder = ButterKnife.bind(this);
        // findViewById returns null when the layout lacks these ids, so subclasses check them
        // before use.
        tv_title = findViewById(R.id.tv_title);
        rl_back = findViewById(R.id.rl_back);
        mPresenter = bindPresenter();
        initImmersionBar();
        onInit(savedInstanceState);
    }

    protected abstract int getLayoutResource();

    protected abstract void onInit(Bundle savedInstanceState);

    protected abstract P bindPresenter();

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    public void showProgressDialog() {
        showProgressDialog(getString(R.string.data_loading));
    }

    public void showProgressDialog(String msg) {
        // An activity that is going away shows no dialog, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        // The dialog is made on first use and reused; later calls only change its text.
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void showProgressDialogNoCharacter() {
        // A null message hides the text line, leaving the spinner alone.
        showProgressDialog(null);
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog has been made yet or it isn't showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes; after detachView, late presenter answers
        // find a null view.
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
