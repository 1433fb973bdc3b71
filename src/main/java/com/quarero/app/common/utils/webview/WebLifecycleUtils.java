package com.quarero.app.common.utils.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebLifecycleUtils {

    /** Stops the page, takes the WebView out of its parent and destroys it. */
    public static void clearWebView(WebView webView) {
        // Stops loading before the WebView is detached and destroyed.
        webView.stopLoading();
        webView.removeAllViews();
        // destroy must come after the WebView is out of the view hierarchy. After this the WebView
        // cannot be used.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
