package com.quarero.app.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * 自动管理Glide的生命周期,防止内存泄漏
 *
 */
public class GlideImgManager {

    /**
     * Returns an unstarted request so callers can add options and choose the target; the same
     * resource shows while loading and on failure.
     */
    public static GlideRequest<Bitmap> loadImage(Context context, String path, int defaultResId) {
        return GlideApp.with(context)
                .asBitmap()
                .load(path)
                .placeholder(defaultResId)
                .error(defaultResId)
                .dontAnimate();
    }

    /**
     * Without placeholder or error drawable, the view keeps whatever it showed before until the
     * load succeeds.
     */
    public static GlideRequest<Bitmap> loadImage(Context context, String path) {

        return GlideApp.with(context)
                .asBitmap()
                .load(path)
                .dontAnimate();
    }

    public static GlideRequest<Bitmap> loadImage(Context context, File file, int defaultResId) {

        return GlideApp.with(context)
                .asBitmap()
                .load(file)
                .placeholder(defaultResId)
                .error(defaultResId)
                .dontAnimate();
    }

    public static GlideRequest<Bitmap> loadImage(Context context, File file) {

        return GlideApp.with(context)
                .asBitmap()
                .load(file)
                .dontAnimate();
    }

    /**
     * override fixes the decoded size in pixels, so the view's own measured size is ignored.
     */
    public static void loadImageViewSize(Context context, String url, int width, int height, ImageView mImageView) {
        GlideApp.with(context)
                .load(url)
                .override(width, height)
                .into(mImageView);
    }

    /**
     * 加载图片，跳过内存缓存
     *
     * @param context   上下文
     * @param imgUrl    图片地址
     * @param imageView imageView
     */
    public static void loadImageViewCache(Context context, String imgUrl, ImageView imageView) {
        // Only the memory cache is skipped; the disk cache still applies, so a changed image at
        // the same address may still come from disk.
        GlideApp.with(context)
                .load(imgUrl)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * 加载GIF图片
     *
     * @param context   上下文
     * @param imgUrl    图片地址
     * @param imageView imageView
     */
    public static void loadGifImage(Context context, String imgUrl, ImageView imageView) {
        // RESOURCE caches the decoded GIF rather than the source bytes.
        GlideApp.with(context)
                .asGif()
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }


    /**
     * 加载静态的GIF图片
     *
     * @param context   上下文
     * @param imgUrl    图片地址
     * @param imageView imageView
     */
    public static void loadStaticGifImage(Context context, String imgUrl, ImageView imageView) {
        // asBitmap decodes only one frame, so the GIF shows as a still image.
        GlideApp.with(context)
                .asBitmap()
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context   上下文
     * @param imgUrl    图片地址
     * @param imageView imageView
     */
    public static void loadCircleImage(Context context, String imgUrl, ImageView imageView) {
        GlideApp.with(context)
                .load(imgUrl)
                .transform(new GlideCircleTransform())
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context    上下文
     * @param imgUrl     图片地址
     * @param radius     圆角大小
     * @param imageView  imageView
     */
    public static void loadRoundCornerImage(Context context, String imgUrl, ImageView imageView, int radius) {
        // transform replaces any scale type set on the ImageView, so corners are rounded on the
        // uncropped image.
        GlideApp.with(context)
                .load(imgUrl)
                .transform(new GlideRoundTransform(radius))
                .into(imageView);
    }

    /**
     * The size is applied before the corner transform, so radius is in pixels of the
     * overridden size.
     */
    public static void loadRoundCornerImage(Context context, String url, ImageView mImageView, int width, int height, int radius) {
        GlideApp.with(context)
                .load(url)
                .override(width, height)
                .transform(new GlideRoundTransform(radius))
                .into(mImageView);
    }

    /**
     * 加载网络图片
     *
     * @param context  上下文
     * @param imgUrl   图片地址
     * @param target   回调
     */
    public static void loadBitmap(Context context, String imgUrl, SimpleTarget target) {
        // A raw SimpleTarget is not tied to a view; the result arrives through the target's
        // callback.
        GlideApp.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(target);
    }


    /**
     * 加载网络图片
     *
     * @param context  上下文
     * @param imgUrl   图片地址
     * @param listener 监听
     */
    public static void loadImageViewListener(Context context, String imgUrl, ImageView imageView, RequestListener<Drawable> listener) {
        GlideApp.with(context)
                .load(imgUrl)
                .listener(listener)
                .into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param context 上下文
     * @param imgUrl  图片地址
     * @param target  回调
     */
    public static void loadImageViewContent(Context context, String imgUrl, SimpleTarget<Drawable> target) {
        // Crops to the target's size, so the target must report a size before the load can finish.
        GlideApp.with(context)
                .load(imgUrl)
                .centerCrop()
                .into(target);
    }

    /**
     * 预加载网络图片
     *
     * @param context 上下文
     * @param imgUrl  图片地址
     */
    public static void preload(Context context, String imgUrl) {
        // Loads into the caches without a view, so a later load with the same options and address
        // can hit the cache.
        GlideApp.with(context)
                .load(imgUrl)
                .centerCrop()
                .preload();
    }

    /**
     * 清除磁盘缓存,需要在子线程中执行
     */
    public static void clearDiskCache(Context context) {
        // Glide throws if this runs on the main thread.
        GlideApp.get(context).clearDiskCache();
    }

    /**
     * 清除内存缓存
     */
    public static void clearMemory(Context context) {
        GlideApp.get(context).clearMemory();
    }
}
