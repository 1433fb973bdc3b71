/*
 * Adapts an RxJava Observer to screen callbacks: onSubscribe may show the host screen's progress
 * dialog, and onNext, onError and onComplete each hide it again before they call the subclass.
 * Each error is turned into a CommonException and logged under the given tag before onFail sees
 * it.
 */
package com.quarero.newRetail.network.observer;

import android.app.Activity;

import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.network.exception.CommonException;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.newRetail.activity.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one request's answer for a screen: onSuccess with the parsed answer, onFail with a
 * CommonException. With showLoading the screen's progress dialog shows while the request runs.
 */
public abstract class HttpRxObserver<T> implements Observer<T> {

    /**
     * May be null or a screen of neither base class; then the dialog steps do nothing, because
     * instanceof is false for null.
     */
    private final Activity mActivity;
    private final String mTag;
    private final boolean mShowLoading;

    public HttpRxObserver(Activity activity, String tag, boolean showLoading) {
        this.mActivity = activity;
        this.mTag = tag;
        this.mShowLoading = showLoading;
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFail(CommonException e);

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowLoading) {
            if (mActivity instanceof BaseActivity) {
                ((BaseActivity) mActivity).showProgressDialog();
            } else if (mActivity instanceof BaseRxActivity) {
                ((BaseRxActivity<?>) mActivity).showProgressDialog();
            }
        }
    }

    @Override
    public void onNext(T t) {
        // For a single answer both onNext and onComplete run, so the dismiss runs twice and the
        // dialog methods must accept that.
        dismissLoading();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        // CommonException.from gives one code and message for any kind of failure, and the log and
        // onFail share them.
        CommonException exception = CommonException.from(e);
        LogUtils.eTag(mTag, exception.getCode(), exception.getMessage());
        onFail(exception);
    }

    @Override
    public void onComplete() {
        // Also ends the loading for a stream that completes without a value.
        dismissLoading();
    }

    private void dismissLoading() {
        if (!mShowLoading) {
            return;
        }
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissProgressDialog();
        } else if (mActivity instanceof BaseRxActivity) {
            ((BaseRxActivity<?>) mActivity).dismissProgressDialog();
        }
    }
}
