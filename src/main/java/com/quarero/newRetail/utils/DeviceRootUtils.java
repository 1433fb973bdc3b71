package com.quarero.newRetail.utils;

import android.os.Build;

import java.io.File;

public class DeviceRootUtils {

    /**
     * Any one of these paths existing counts as root; only file existence is checked, nothing is
     * run.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"};

    /** True when the system is a test-keys build or an su binary (or Superuser) is installed. */
    public static boolean checkRoot() {
        // A null TAGS is not treated as root and falls through to the path checks.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
