package com.quarero.app.common.utils.webview;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.quarero.app.common.utils.FileUtils;

import java.io.File;

public class AgentWebUtils {

    /** Clears the page caches, web storage and cookies, and the WebView's cache directory. */
    public static void clearWebViewAllCache(Context context, WebView webView) {
        // true also deletes the cache files on disk, not only the in-memory cache.
        webView.clearCache(true);
        webView.clearHistory();
        clearWebViewAllCache(context);
    }

    public static void clearWebViewAllCache(Context context) {
        WebStorage.getInstance().deleteAllData();
        // A null callback means nothing is told when the removal finishes; it may still be running
        // when this method returns.
        CookieManager.getInstance().removeAllCookies(null);
        // getCachePath makes the directory first and then deleteDir removes it; the next
        // getCachePath call makes it again.
        FileUtils.deleteDir(new File(AgentWebConfig.getCachePath(context)));
    }
}
