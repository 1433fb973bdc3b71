package com.quarero.app.common.utils.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Full-screen video of a page: the player's view covers the screen until the page leaves full
 * screen.
 */
public class VideoImpl {

    private final Activity activity;
    private final WebView webView;
    private FrameLayout videoLayout;
    private WebChromeClient.CustomViewCallback callback;

    public VideoImpl(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (videoLayout != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.callback = callback;
        videoLayout = new FrameLayout(activity);
        videoLayout.setBackgroundColor(0xFF000000);
        videoLayout.addView(view);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(videoLayout);
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    public void onHideCustomView() {
        if (videoLayout == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(videoLayout);
        videoLayout = null;
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        callback.onCustomViewHidden();
    }
}
