package com.quarero.app.common.utils;

/**
 * Guards against repeated taps: a tap within the interval after the last accepted one is "fast".
 */
public class ClickUtils {

    /**
     * One timestamp is shared by every caller, so a tap on one button can make a tap on another
     * one "fast".
     */
    private static long sLastClickTime;

    /** Whether this tap comes within 500 ms of the last accepted tap. */
    public static boolean isFastClick() {
        return isFastClick(500);
    }

    /** Whether this tap comes within intervalMs of the last accepted tap; an accepted tap starts a new interval. */
    public static boolean isFastClick(long intervalMs) {
        long now = System.currentTimeMillis();
        // A rejected tap does not move the timestamp. With 500 ms, taps at 0, 300 and 600 ms are
        // accepted, rejected and accepted.
        if (now - sLastClickTime < intervalMs) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
