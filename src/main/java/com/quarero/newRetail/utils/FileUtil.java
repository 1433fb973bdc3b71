package com.quarero.newRetail.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.quarero.app.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files from the page (Base64 data) and from pickers (content Uris).
 */
public class FileUtil {

    /**
     * Writes Base64 data (a "data:...;base64," prefix is allowed) to a new file in savePath, or in
     * the picture cache when savePath is empty; type 1 names it .png, any other .jpg.
     */
    public static File decoderBase64File(String base64, String savePath, int type) throws IOException {
        // Without a comma indexOf is -1 and the whole string is decoded;
        // "data:image/png;base64,AAAA" decodes "AAAA". Bad Base64 throws IllegalArgumentException.
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        File dir = TextUtils.isEmpty(savePath) ? CacheUtils.getPicturesCache() : new File(savePath);
        FileUtils.createOrExistsDir(dir);
        // Named by the current millisecond.
        File file = new File(dir, System.currentTimeMillis() + (type == 1 ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * The file path of a picked Uri: a file Uri's own path, a media Uri's stored path, else a copy
     * of the content in the image cache (null when it can't be read).
     */
    public static String getPathByUri4kitkat(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Providers may lack or refuse the DATA column; any runtime error here falls through to
        // copying the content.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A stored path that no longer exists is not answered; the content is copied
                // instead.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // not a media Uri: copy its content below
        }
        // The copy goes to the image-compress cache under the current millisecond.
        File copy = new File(CacheUtils.getImageCompressCache(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return FileUtils.writeFileFromIS(copy.getAbsolutePath(), in, false) ? copy.getAbsolutePath() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
