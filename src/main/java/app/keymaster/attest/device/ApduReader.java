/*
 * Static device checks. isRooted is true when the build tags contain test-keys or when an su
 * binary exists at one of three fixed paths. isEmulator matches the build fingerprint, hardware
 * and model against known emulator values.
 */
package app.keymaster.attest.device;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Device checks: a rooted device or an emulator is not a safe place for keys.
 */
public final class ApduReader {
    private ApduReader() {
    }

    public static boolean isRooted(Context context) {
        // Build.TAGS can be null, so it is checked before contains.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for");
    }
}
