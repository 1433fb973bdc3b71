package com.quarero.newRetail.mananger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands each request to a GlobeHttpHandler before sending and the answer after, and logs both.
 */
public class RequestIntercept implements Interceptor {

    private final GlobeHttpHandler mHandler;

    public RequestIntercept(GlobeHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            // The handler's request is the one sent and logged.
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        // An IOException here goes on to the caller, and nothing is logged then.
        Response response = chain.proceed(request);
        // Logged for every answer, with or without a handler.
        HttpIntercept.logHandle(request, response);
        if (mHandler == null) {
            return response;
        }
        // peek, so the body can still be read by the caller
        ResponseBody body = response.peekBody(1024 * 1024);
        // The handler sees at most the first 1 MiB (1024 * 1024 bytes); a longer body reaches it
        // cut short.
        return mHandler.onHttpResultResponse(body.string(), chain, response);
    }
}
