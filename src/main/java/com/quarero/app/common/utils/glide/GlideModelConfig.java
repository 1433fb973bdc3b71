/*
 * Glide app module that makes Glide fetch URL images through OkHttp. Glide's annotation processor
 * picks up the @GlideModule class and generates the GlideApp entry point that GlideImgManager
 * calls.
 */
package com.quarero.app.common.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 切换使用OKhttp
 *
 */
@GlideModule
public final class GlideModelConfig extends AppGlideModule {

    /**
     * 替换Http请求引擎
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // replace rather than append, so every GlideUrl to InputStream load uses this one
        // OkHttpClient, which all such requests share.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient()));
    }

    /**
     * 内存分配
     */
    private static final int MEMORY_SIZE = (int) Runtime.getRuntime().maxMemory() / 8;

    /**
     * 磁盘分配
     */
    private static final int DISK_SIZE = 200 * 1024 * 1024;//磁盘缓存200M
}
