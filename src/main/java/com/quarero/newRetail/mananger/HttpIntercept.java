package com.quarero.newRetail.mananger;

import com.quarero.app.common.utils.LogUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs a call: method, URL and the answer's status.
 */
public class HttpIntercept {

    public static void logHandle(Request request, Response response) {
        // Only the method, URL and status are logged; bodies are not.
        LogUtils.dTag("okHttp3", request.method() + " " + request.url() + " -> " + response.code() + " " + response.message());
    }
}
