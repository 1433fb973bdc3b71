package com.quarero.newRetail.utils;

import android.content.Context;
import android.webkit.URLUtil;

import com.quarero.app.common.utils.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Saves a picture of a web page (its address, or data: Base64) into the gallery, off the main
 * thread; the callback gets 0 when it was saved, 1 when not.
 */
public class DownWebviewPicUtil {

    public interface DownPicCallBack {
        void onResult(int picSaveStatus);
    }

    public static void downPic(Context context, String url, DownPicCallBack callBack) {
        ThreadUtil.runOnSubThread(() -> {
            int status = 1;
            try {
                File file;
                if (URLUtil.isDataUrl(url)) {
                    // decoderBase64File strips the data: prefix; the empty savePath means the
                    // picture cache, and 1 names the file .png, else .jpg.
                    file = FileUtil.decoderBase64File(url, "", url.startsWith("data:image/png") ? 1 : 0);
                } else {
                    file = new File(CacheUtils.getPicturesCache(), System.currentTimeMillis() + ".jpg");
                    try (InputStream in = new URL(url).openStream()) {
                        if (!FileUtils.writeFileFromIS(file.getAbsolutePath(), in, false)) {
                            // A write that reports failure becomes an exception, so the catch
                            // answers 1.
                            throw new java.io.IOException("not written: " + file);
                        }
                    }
                }
                PhotoBitmapUtils.photoAlbum(file, context);
                status = 0;
            } catch (Exception e) {
                status = 1;
            }
            // The callback runs on the pool thread, not the main thread.
            callBack.onResult(status);
        });
    }
}
