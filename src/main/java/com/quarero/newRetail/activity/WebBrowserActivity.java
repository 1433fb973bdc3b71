/*
 * Opens the URL from the extras in a WebView that onInit builds and places in the browser frame.
 * The bar shows the title extra, or the page's own title when that extra is empty. The hide flag
 * only toggles the visibility of mView. Back, whether from the bar or the system, walks the page
 * history first, and onDestroy detaches and destroys the WebView.
 */
package com.quarero.newRetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.base.BaseRxPresenter;
import com.quarero.newRetail.R;

/**
 * A web page (agreements, orders...) under a title bar: the given title, or the page's own when
 * none is given; hideTitleBar hides the bar. Back leaves the page history first.
 * Its views are bound by WebBrowserActivity_ViewBinding.
 */
public class WebBrowserActivity extends BaseRxActivity<BaseRxPresenter<Object>> {

    /**
     * actionStart and onInit both use these extra keys, so changing one side alone breaks the
     * hand-off.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_HIDE_TITLE_BAR = "hideTitleBar";

    FrameLayout flBrowser;
    View mView;
    TextView tvTitle;
    private WebView mWebView;

    public static void actionStart(Context context, String url, String title, boolean hideTitleBar) {
        Intent intent = new Intent(context, WebBrowserActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_HIDE_TITLE_BAR, hideTitleBar);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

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
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A null or empty title leaves the bar blank until the page reports its own title.
        tvTitle.setText(title);
        // A missing flag defaults to false, so the bar stays visible.
        mView.setVisibility(getIntent().getBooleanExtra(EXTRA_HIDE_TITLE_BAR, false) ? View.GONE : View.VISIBLE);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The title extra is captured once. Given "Agreement", page titles never replace
                // it; given null or "", a page title such as "Orders" is shown.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        flBrowser.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The URL loads only after both clients are set, so the first page's title reaches the
        // chrome client.
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    void onViewClick(View view) {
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
