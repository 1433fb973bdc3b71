package com.quarero.app.common.utils;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        // A string of spaces is not empty.
        return s == null || s.length() == 0;
    }
}
