// Stand-in for the maker's common library (outside code that can't be had here): its shared Gson.
package com.fennetix.common.utils;

import com.google.gson.Gson;

public class JsonUtils {
    public static final Gson gson = new Gson();
}
