package com.quarero.newRetail.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A temporary cache for the web pages: each car's last located position and address (JSON, by
 * VIN), kept while the app runs.
 */
public class TampCacheUtils {

    /**
     * In memory only, so it is emptied when the process ends; the methods are synchronized because
     * HashMap is not.
     */
    private static final Map<String, String> CAR_LOCATIONS = new HashMap<>();

    /** The cached JSON, or "" when the car has not been located yet. */
    public static synchronized String getCarLocation(String vin) {
        String json = CAR_LOCATIONS.get(vin);
        return json == null ? "" : json;
    }

    public static synchronized void cacheCarLocation(String vin, String json) {
        // A newer position for the same VIN replaces the older one.
        CAR_LOCATIONS.put(vin, json);
    }
}
