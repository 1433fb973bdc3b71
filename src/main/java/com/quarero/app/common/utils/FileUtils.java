package com.quarero.app.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and directory operations; each answers whether it succeeded.
 */
public class FileUtils {

    /** Makes the directory (and its parents) unless it is there. */
    public static boolean createOrExistsDir(File dir) {
        // Fails for null. Fails when a plain file already has this path.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /** Deletes the file if it is there, then creates it empty (with its parent directory). */
    public static boolean createFileByDeleteOldFile(File file) {
        // An old file that cannot be deleted fails the call rather than being reused.
        if (file == null || (file.exists() && !file.delete())) {
            return false;
        }
        // A bare file name has no parent directory, so it fails here.
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the directory with all it holds. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // A directory that is not there counts as deleted.
        if (!dir.exists()) {
            return true;
        }
        // listFiles gives null for a plain file or a read error; the final delete still runs then.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Stops at the first entry that cannot be deleted and leaves the rest in place.
                if (file.isDirectory() ? !deleteDir(file) : !file.delete()) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** Writes the stream to the file (appending or replacing) and closes the stream. */
    public static boolean writeFileFromIS(String filePath, InputStream is, boolean append) {
        if (is == null) {
            return false;
        }
        File file = new File(filePath);
        // Uses the same parent-directory rule, so a bare file name returns false.
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        // The caller's stream is closed here on success and on failure alike.
        try (InputStream in = is; OutputStream out = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeFileFromString(File file, String content, boolean append) {
        if (file == null || content == null || !createOrExistsDir(file.getParentFile())) {
            return false;
        }
        // FileWriter encodes with the platform's default charset.
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
