/*
 * JPEG-compresses bitmaps to files, starting at quality 80 and stepping down by 10 until the
 * encoding is no more than 1024 KB. The encoding and file write are handed to
 * ThreadUtil.runOnSubThread. compressBmpToFile handles one bitmap and reports its path.
 * compressMultiBmpToFile works through a list of paths one at a time, calling itself again from
 * inside each finished task, and reports completion through the no-argument success().
 */
package com.quarero.newRetail.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class BitmapCompressUtil {
    public static void compressBmpToFile(Bitmap bmp, File file, CallBack callBack) {
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                Bitmap originBmp = bmp;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int options = 80;
                originBmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
                // 逐步降低质量，直到不超过1MB
                while (baos.size() / 1024 > 1024) {
                    // The check uses whole kilobytes, so a 1,100,000-byte encode (1074 KB)
                    // triggers another pass at quality 70.
                    baos.reset();
                    options -= 10;
                    originBmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
                }
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(baos.toByteArray());
                    fos.flush();
                    fos.close();
                    // callBack must be non-null here, and it is invoked from the task, not
                    // necessarily on the caller's thread.
                    callBack.success(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.fail(e.getMessage());
                }

            }
        });
    }

    /**
     * success(String) reports a single file; success() marks the end of a batch, including an
     * empty one.
     */
    public interface CallBack {
        void success(String filePath);

        void success();

        void fail(String msg);
    }

    public static void compressMultiBmpToFile(List<String> inPaths, List<String> outPaths, CallBack callBack) {
        if (inPaths == null || inPaths.isEmpty()) {
            if (callBack != null) {
                callBack.success();
            }
            return;
        }
        // The first path is removed from the caller's list and decoded on the calling thread. On
        // decode failure, fail is reported and the remaining paths stay in inPaths.
        Bitmap originBmp = BitmapFactory.decodeFile(inPaths.remove(0));
        if (originBmp == null) {
            if (callBack != null) {
                callBack.fail("decode failed");
            }
            return;
        }
        // Output files are named by the current time in milliseconds under the compress cache
        // directory.
        String output = CacheUtils.getImageCompressCache() + "/" + System.currentTimeMillis() + ".jpg";
        ThreadUtil.runOnSubThread(() -> {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 80;
            originBmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // 逐步降低质量，直到不超过1MB
            while (baos.size() / 1024 > 1024) {
                baos.reset();
                options -= 10;
                originBmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            try {
                FileOutputStream fos = new FileOutputStream(output);
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
                outPaths.add(output);
                if (inPaths.isEmpty()) {
                    if (callBack != null) {
                        callBack.success();
                    }
                } else {
                    // The next image starts from within this task, so images are processed
                    // strictly one after another and outPaths keeps input order.
                    BitmapCompressUtil.compressMultiBmpToFile(inPaths, outPaths, callBack);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callBack.fail(e.getMessage());
            }
        });
    }
}
