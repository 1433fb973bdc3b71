/*
 * Reports whether the app is opened for the first time on the current calendar day by comparing
 * today's yyyy-MM-dd string with the one kept in the DailyFirstOpenPrefs file.
 */
package com.quarero.newRetail.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DailyFirstOpenHelper {

    private static final String PREFS_NAME = "DailyFirstOpenPrefs";
    private static final String KEY_LAST_OPEN_DATE = "last_open_date";

    public static boolean isFirstOpenToday(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String lastOpenDate = prefs.getString(KEY_LAST_OPEN_DATE, "");

        String currentDate = getCurrentDate();

        // Any mismatch counts as a new day, including no stored date yet; the check also records
        // today, so a second call on the same day returns false.
        if (!currentDate.equals(lastOpenDate)) {
            // 更新最后打开日期为当前日期
            prefs.edit().putString(KEY_LAST_OPEN_DATE, currentDate).apply();
            return true; // 今天第一次打开
        } else {
            return false; // 今天已经打开过
        }
    }

    private static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

}
