package com.quarero.app.common.utils.webview;

import android.content.Context;

import com.quarero.app.common.utils.FileUtils;

import java.io.File;

public class AgentWebConfig {

    /** The WebView's own cache directory (databases, geolocation) under the app's cache. */
    public static String getCachePath(Context context) {
        File dir = new File(context.getCacheDir(), "agentweb-cache");
        // The result is ignored, so the path is returned even if the directory could not be made.
        FileUtils.createOrExistsDir(dir);
        return dir.getAbsolutePath();
    }
}
