// Stand-in for the WebView cache library ren.yale.android:cachewebviewlib (not served by Maven Central):
// only the members this app calls. Answers a WebView's GET requests for the configured extensions
// through OkHttp's disk cache (the served package that does the caching).
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

/**
 * Caching here is only OkHttp's disk cache under cachePath, bounded by cacheSize and led by each
 * response's HTTP headers. The library's own cache rules are not imitated.
 */
public class WebViewCacheInterceptor {

    private final OkHttpClient client;
    private final CacheExtensionConfig extensionConfig;

    WebViewCacheInterceptor(Builder builder) {
        extensionConfig = builder.extensionConfig;
        client = new OkHttpClient.Builder()
                .cache(new Cache(builder.cachePath, builder.cacheSize))
                .connectTimeout(builder.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.SECONDS)
                .build();
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return interceptRequest(request.getUrl().toString());
    }

    /** The cached or freshly fetched answer for a cacheable URL; null lets the WebView load it itself. */
    public WebResourceResponse interceptRequest(String url) {
        if (url == null || !url.startsWith("http")) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase(Locale.ROOT);
        if (!extensionConfig.canCache(extension)) {
            return null;
        }
        try {
            Request.Builder request = new Request.Builder().url(url);
            Response response = client.newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            return toWebResponse(response, extension);
        } catch (Exception e) {
            return null;
        }
    }

    private static WebResourceResponse toWebResponse(Response response, String extension) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (response.body().contentType() != null) {
            mime = response.body().contentType().type() + "/" + response.body().contentType().subtype();
        }
        return new WebResourceResponse(mime, "UTF-8", response.body().byteStream());
    }

    public static class Builder {
        private File cachePath;
        private long cacheSize = 100 * 1024 * 1024;
        private long connectTimeout = 20;
        private long readTimeout = 20;
        private CacheExtensionConfig extensionConfig = new CacheExtensionConfig();

        public Builder(Context context) {
            cachePath = new File(context.getCacheDir(), "CacheWebViewCache");
        }

        public Builder setCachePath(File file) {
            cachePath = file;
            return this;
        }

        /** Where a page's dynamically loaded resources would be kept: they share the cache path here. */
        public Builder setDynamicCachePath(File file) {
            return this;
        }

        public Builder setCacheSize(long size) {
            cacheSize = size;
            return this;
        }

        public Builder setConnectTimeoutSecond(long seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder setReadTimeoutSecond(long seconds) {
            readTimeout = seconds;
            return this;
        }

        public Builder setCacheType(CacheType type) {
            // The type is ignored; every answer follows the HTTP headers, as NORMAL does.
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            extensionConfig = config;
            return this;
        }

        public WebViewCacheInterceptor build() {
            return new WebViewCacheInterceptor(this);
        }
    }
}
