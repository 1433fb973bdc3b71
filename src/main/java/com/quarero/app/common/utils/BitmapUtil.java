package com.quarero.app.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmaps for sharing: to bytes, and from a web address or Base64 data.
 */
public class BitmapUtil {

    /** The bitmap as PNG bytes; needRecycle frees the bitmap afterwards. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect; any bitmap config is
        // encoded.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling is safe here because the bytes are already in out; the caller must not draw
        // the bitmap again.
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /** Fetches and decodes the picture at url (blocks: call off the main thread); null when it can't be had. */
    public static Bitmap returnBitmap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // try-with-resources closes the stream before the finally block disconnects.
            try (InputStream in = conn.getInputStream()) {
                // decodeStream gives null when the response is not a picture, so callers get null
                // here as well as on errors.
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            LogUtils.e("BitmapUtil", "returnBitmap " + url, e);
            return null;
        }
    }

    /** Decodes Base64 image data, with or without a "data:image/...;base64," prefix. */
    public static Bitmap base642Bitmap(String base64) {
        // With no comma, indexOf gives -1 and the whole string is decoded;
        // "data:image/png;base64,AAAA" decodes only "AAAA".
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
