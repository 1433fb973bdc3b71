/*
 * Sets up app-wide WebView caching when the process starts, then makes sure a global HTTP host is
 * set. onCreate runs the base setup first and then init. init builds the cache interceptor with
 * two cache directories under the app cache dir, a size limit, 20-second connect and read
 * timeouts, normal caching and a list of file extensions to cache. It hands that builder to the
 * shared interceptor instance and finally falls back to a default host if none is set.
 */
package com.quarero.newRetail.application;

import android.content.Context;
import android.text.TextUtils;

import com.quarero.app.common.BaseApp;
import com.quarero.newRetail.constant.ConstantHttp;

import java.io.File;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class TimaApplication extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so the base application setup is finished before the cache and
        // host are configured.
        init();
    }
    public void init(){
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(this);
        builder.setCachePath(new File(getCacheDir(), "cache_path_name"))//缓存路径
                .setDynamicCachePath(new File(getCacheDir(),"dynamic_webview_cache")) //动态缓存路径
                .setCacheSize(1024 * 1024 * 100)//缓存大小
                .setConnectTimeoutSecond(20)//网络连接超时时间
                .setReadTimeoutSecond(20)//网络读取超时时间
                .setCacheType(CacheType.NORMAL);//缓存策略
        // Only resources whose URL extension is in this list are eligible for the WebView cache.
        CacheExtensionConfig config = new CacheExtensionConfig();//这里加入需要缓存的Extension
        config.addExtension("json")
                .addExtension("html")
                .addExtension("htm")
                .addExtension("js")
                .addExtension("ico")
                .addExtension("css")
                .addExtension("png")
                .addExtension("jpg")
                .addExtension("jpeg")
                .addExtension("gif")
                .addExtension("bmp")
                .addExtension("ttf")
                .addExtension("woff")
                .addExtension("svg")
                .addExtension("xml")
                .addExtension("swf")
                .addExtension("txt")
                .addExtension("text");
        // The extension config must be attached before the builder is handed to init, since init
        // receives the builder as finished.
        builder.setCacheExtensionConfig(config);
        WebViewCacheInterceptorInst.getInstance().init(builder);
        // Runs last, after the cache setup, and only fills in the host when it is missing.
        intHttpHostCurrentGlobal();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 未设置全局主机地址时使用默认地址
     */
    private void intHttpHostCurrentGlobal() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one gets the
        // default host, while any host already set elsewhere is kept.
        if (TextUtils.isEmpty(ConstantHttp.HTTP_HOST_CURRENT_GLOBAL))
            ConstantHttp.HTTP_HOST_CURRENT_GLOBAL = "https://retail-app.example";
    }
}
