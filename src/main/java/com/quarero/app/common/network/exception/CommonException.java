package com.quarero.app.common.network.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * A failed request as the screens see it: a code and a message to show.
 */
public class CommonException extends Exception {

    public static final int UNKNOWN = 1000;
    /** No connection to the server (refused, no route, unknown host, broken off). */
    public static final int NETWORK_ERROR = 1001;
    public static final int TIMEOUT = 1002;
    public static final int PARSE_ERROR = 1003;

    private final int code;

    public CommonException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Whether trying the request again may help. */
    public boolean isNetworkError() {
        return code == NETWORK_ERROR || code == TIMEOUT;
    }

    public static CommonException from(Throwable e) {
        if (e instanceof CommonException) {
            return (CommonException) e;
        }
        if (e instanceof HttpException) {
            return new CommonException(((HttpException) e).code(), "服务器异常(" + ((HttpException) e).code() + ")", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new CommonException(TIMEOUT, "网络连接超时,请稍后再试", e);
        }
        if (e instanceof IOException) {
            return new CommonException(NETWORK_ERROR, "网络连接失败,请检查网络", e);
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new CommonException(PARSE_ERROR, "数据解析错误", e);
        }
        return new CommonException(UNKNOWN, "未知错误", e);
    }
}
