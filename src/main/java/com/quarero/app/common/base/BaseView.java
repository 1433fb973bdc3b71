package com.quarero.app.common.base;

/**
 * What every screen of a presenter shows: a message, a loading state and the data an API call
 * brought back.
 */
public interface BaseView {

    void show(String msg);

    void showLoading();

    void hideLoading();

    void onReceiveData2Api(Object obj, boolean ok);
}
