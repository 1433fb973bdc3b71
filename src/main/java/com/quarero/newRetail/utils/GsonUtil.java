package com.quarero.newRetail.utils;

import com.google.gson.Gson;

public class GsonUtil {

    /**
     * One shared Gson; it is thread-safe across calls.
     */
    private static final Gson GSON = new Gson();

    /** The JSON text as a T (null for null or empty text); throws JsonParseException on bad JSON. */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
