package com.quarero.newRetail.mananger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What a RequestIntercept does to each call: changes the request before it goes, and may replace
 * the answer after it came (httpResult is the answer's body).
 */
public interface GlobeHttpHandler {

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    /**
     * Whatever is returned here is what the caller gets; returning response leaves the answer
     * unchanged.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);
}
