package com.quarero.app.common.utils.compressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses one picture into the target file as a JPEG: scaled down by a power of two until its
 * longer side is at most 1280 pixels, at quality 80.
 */
class Engine {

    private static final int MAX_SIDE = 1280;
    private final String srcPath;
    private final File targetFile;

    Engine(String srcPath, File targetFile) {
        this.srcPath = srcPath;
        this.targetFile = targetFile;
    }

    File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size. For a file that is not a picture, outWidth and outHeight are -1, so
        // sample stays 1 and the decode below gives null.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // For 4000x3000, 4000 > 1280 and 2000 > 1280 but 1000 is not, so sample is 4 and the
        // result is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + srcPath);
        }
        // The target file is replaced, not appended to.
        try (FileOutputStream out = new FileOutputStream(targetFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            // Recycled even when writing fails, so the pixels are freed on every path.
            bitmap.recycle();
        }
        return targetFile;
    }
}
