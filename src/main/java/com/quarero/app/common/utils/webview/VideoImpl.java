package com.quarero.app.common.utils.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Full-screen video of a WebView page: the page's video view covers the screen in the WebView's
 * place until the page leaves full screen.
 */
public class VideoImpl {

    private final Activity mActivity;
    private final WebView mWebView;
    private View mVideoView;
    private WebChromeClient.CustomViewCallback mCallback;

    public VideoImpl(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second full-screen request while one is showing is refused at once by telling the page
        // it was hidden.
        if (mVideoView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mVideoView = view;
        mCallback = callback;
        // The WebView is hidden so the video view alone covers the screen.
        mWebView.setVisibility(View.GONE);
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onHideCustomView() {
        // A hide with nothing showing is ignored, so repeated calls are harmless.
        if (mVideoView == null) {
            return;
        }
        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mVideoView);
        mVideoView = null;
        mWebView.setVisibility(View.VISIBLE);
        // The page is told only after the video view is removed and the WebView is visible again.
        mCallback.onCustomViewHidden();
    }
}
