package com.quarero.app.common.base;

/**
 * A presenter for one screen. The view is dropped when the screen goes away, so getView() (and
 * mView) is null from then on and late network answers have nowhere to go.
 */
public class BaseRxPresenter<V> {

    protected V mView;
    protected BaseRxActivity mActivity;

    public BaseRxPresenter(V view, BaseRxActivity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public V getView() {
        return mView;
    }

    public void detachView() {
        mView = null;
    }
}
