/*
 * Rewrites every outgoing OkHttp request to carry the user's identity. It gathers the token,
 * channel id, user id and an encrypted phone number from Config into a map, serializes it to JSON
 * and adds it as the identityParam header next to a timaToken header. It then logs the request and
 * passes it down the chain.
 */
package com.quarero.newRetail.blue;

import com.google.gson.Gson;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.utils.PhoneNumberEncryptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Adds the identity headers to every request before sending.
 */
public class HeadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Map<String, String> params = new HashMap<>(4);
        params.put("token", Config.getA3Token());
        params.put("channelID", "4");
        // The plain phone field is always sent empty; the number travels only as encryptedPhone.
        params.put("phone", "");
        params.put("encryptedPhone", PhoneNumberEncryptor.encrypt(Config.getMobile()));
        params.put("userId", Config.getUserId());
        //创建gson对象
        Gson gson = new Gson();
        //将map对象转换成json类型字符串
        String json = gson.toJson(params);

        // addHeader appends rather than replaces, so any header with the same name already on the
        // request stays as well.
        Request request = chain.request().newBuilder().addHeader("timaToken",Config.getToken()).addHeader("identityParam", json).build();
        StringBuilder logBuilder = new StringBuilder();
        // chain.connection() is null when this runs as an OkHttp application interceptor, and
        // request.body() prints the body object rather than its content.
        logBuilder.append(String.format("发送请求:%s on %s%n%s", request.url(), chain.connection(), request.body()));
        Timber.tag("okHttp3").i(logBuilder.toString());
        // The rewritten request, not the original one, is what proceeds to the next interceptor.
        return chain.proceed(request);
    }
}
