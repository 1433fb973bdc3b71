/*
 * Hosts the customer-service web page in a WebView that onInit creates in code and adds to the
 * browser frame. JavaScript and DOM storage are on, and links open inside the view. The back row
 * and system back both go through onBackPressed, which steps back through page history before
 * leaving the screen. onDestroy detaches the WebView and destroys it.
 */
package com.quarero.newRetail.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.base.BaseRxPresenter;
import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.H5Config;

/**
 * Online customer service (js2android.gotoOnlineWeb): the H5 chat page under a title bar. Its
 * views are bound by OnlineWebActivity_ViewBinding.
 */
public class OnlineWebActivity extends BaseRxActivity<BaseRxPresenter<Object>> {

    FrameLayout flBrowser;
    View mView;
    LinearLayout rlBack;
    TextView tvTitle;
    private WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web_browser;
    }

    @Override
    protected BaseRxPresenter<Object> bindPresenter() {
        // The screen makes no requests of its own, so the base class gets no presenter.
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        tvTitle.setText("在线客服");
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        flBrowser.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The chat URL comes from H5Config.VERSION2PRORUIFENG.getActivity().
        mWebView.loadUrl(H5Config.VERSION2PRORUIFENG.getActivity());
    }

    void onViewClick(View view) {
        // Any click routed here acts as back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives before onInit has created the WebView.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is removed from the frame before destroy, so the layout never holds a
            // destroyed view.
            flBrowser.removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
