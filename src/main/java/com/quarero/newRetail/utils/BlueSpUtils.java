package com.quarero.newRetail.utils;

import com.quarero.app.common.BaseApp;

/**
 * The digital-key side's preferences (the car list for the key screens), in a file of their own
 * in the one preference store, so that logging out clears them apart from the session.
 */
public class BlueSpUtils {

    public static final String FILE_NAME = "blue_data";

    public static void put(String key, Object value) {
        SPUtil.put(BaseApp.getInstance(), FILE_NAME, key, value);
    }

    public static void clear() {
        // Clears only the blue_data file and leaves the session's preferences.
        SPUtil.clear(BaseApp.getInstance(), FILE_NAME);
    }
}
