package com.quarero.newRetail.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Photos: the rotation a camera wrote into a JPEG, turning it upright, and saving a picture into
 * the phone's gallery.
 */
public class PhotoBitmapUtils {

    /** The clockwise rotation in degrees that the file's EXIF orientation asks for (0 when none). */
    public static int readPictureDegree(String path) {
        try {
            // A missing tag reads as NORMAL; mirrored or transposed orientations also fall to 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as upright.
            return 0;
        }
    }

    /** Writes an upright copy of the photo into the image cache and answers its path (the original path on failure). */
    public static String amendRotatePhoto(String originPath, Context context) {
        int degree = readPictureDegree(originPath);
        // A null bitmap, from a file that can't be decoded, leaves the original path.
        Bitmap bitmap = BitmapFactory.decodeFile(originPath);
        if (bitmap == null) {
            return originPath;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Named after the original, so rotating the same file again overwrites the earlier copy.
        File out = new File(CacheUtils.getImageCompressCache(), "rotate_" + new File(originPath).getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // Bitmap.compress writes no EXIF orientation, so the pixels themselves must be
            // upright.
            upright.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return originPath;
        }
    }

    /** Adds the picture file to the gallery (Pictures); throws when it can't be stored. */
    public static void photoAlbum(File file, Context context) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Only a .png name is declared PNG; any other is declared JPEG.
        values.put(MediaStore.Images.Media.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        // RELATIVE_PATH exists from Android Q; earlier versions use the store's default place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("gallery refused " + file);
        }
        // Both streams close even when the copy throws.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri); InputStream in = Files.newInputStream(file.toPath())) {
            if (out == null) {
                throw new IOException("gallery refused " + file);
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
