package com.quarero.app.common.utils;

import android.os.Environment;

public class SDCardUtils {

    /** Whether the external storage is mounted for reading and writing. */
    public static boolean isSDCardEnable() {
        // Read-only media (MEDIA_MOUNTED_READ_ONLY) counts as not enabled.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
