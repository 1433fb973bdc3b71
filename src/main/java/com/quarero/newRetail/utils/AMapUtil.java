package com.quarero.newRetail.utils;

/**
 * Map helpers: coordinate check, and distances and durations as they are shown to the user.
 */
public class AMapUtil {

    /**
     * A position within the degree ranges that is not the empty 0,0 of a missing fix.
     */
    public static boolean checkLocation(double latitude, double longitude) {
        // 0,0 is rejected as a missing fix, even though it is a valid point.
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180
                && !(latitude == 0 && longitude == 0);
    }

    /**
     * Metres: below 1 km in metres ("850米"), else in kilometres with one decimal ("12.5公里").
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter < 1000) {
            return lenMeter + "米";
        }
        // Locale.ROOT keeps the dot as the decimal sign. Example: 12500 gives "12.5公里", while 999
        // stays "999米".
        return String.format(java.util.Locale.ROOT, "%.1f公里", lenMeter / 1000.0);
    }

    /**
     * Seconds: "45秒", "25分钟", "2小时5分钟".
     */
    public static String getFriendlyTime(int second) {
        if (second < 60) {
            return second + "秒";
        }
        int minutes = second / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        // Example: 7500 s is 125 minutes, "2小时5分钟". Leftover seconds past a full minute are
        // dropped.
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
