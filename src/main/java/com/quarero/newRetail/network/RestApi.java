/*
 * Builds Retrofit service proxies whose calls return RxJava2 types and convert bodies with Gson.
 * Callers take the shared instance from getInstance and call create with an interface, optionally
 * with a base URL. Each create call builds a new Retrofit and OkHttpClient. Every request from
 * those clients passes through an interceptor that adds login, identity and app-version headers
 * read from Config when the request is sent.
 */
package com.quarero.newRetail.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quarero.app.common.utils.AppUtils;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.mananger.GlobeHttpHandler;
import com.quarero.newRetail.mananger.RequestIntercept;
import com.quarero.newRetail.utils.PhoneNumberEncryptor;
import com.quarero.newRetail.utils.SSLSocketClient;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @description Retrofit2 + RxJava2
 */
public class RestApi {

    /**
     * The JVM initialises this holder only when INSTANCE is first read, so the instance is created
     * lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final RestApi INSTANCE = new RestApi();

        private SingletonHolder() {
            throw new UnsupportedOperationException("u can't instantiate SingletonHolder...");
        }
    }

    public static synchronized RestApi getInstance() {
        return RestApi.SingletonHolder.INSTANCE;
    }

    public <T> T create(Class<T> requestApi) {
        return createApiClient(ConstantHttp.getHttpHostCurrentGlobal()).create(requestApi);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either falls back to the current global
     * host.
     */
    public <T> T create(String baseUrl, Class<T> requestApi) {
        return createApiClient(TextUtils.isEmpty(baseUrl) ? ConstantHttp.getHttpHostCurrentGlobal() : baseUrl).create(requestApi);
    }

    /**
     * Retrofit's baseUrl rejects a URL whose path does not end in "/", so a passed baseUrl must
     * keep that form.
     */
    private Retrofit createApiClient(String httpBaseUrl) {
        return new Retrofit.Builder().baseUrl(httpBaseUrl).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttpClient(false)).build();

    }

    private OkHttpClient createOkHttpClient(boolean isSocket) {
        // Each of the connect, read and write timeouts is 15 seconds, and Proxy.NO_PROXY makes the
        // client ignore any system proxy.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).proxy(Proxy.NO_PROXY)
                .addInterceptor(new RequestIntercept(new GlobeHttpHandler() {
                    @Override
                    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
                        // The response is passed on unchanged.
                        return response;
                    }

                    @Override
                    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

                        // addHeader appends to any same-named header already on the request rather
                        // than replacing it.
                        Request.Builder newBuilder = request.newBuilder();
                        newBuilder.addHeader("timaToken", Config.getToken());

                        // The identityParam header is this four-key map as JSON, and its "phone"
                        // entry is always empty.
                        Map<String, String> identityJson = new HashMap<>(4);
                        identityJson.put("token", Config.getA3Token());
                        identityJson.put("phone", "");
                        identityJson.put("encryptedPhone", PhoneNumberEncryptor.encrypt(Config.getMobile()));
                        identityJson.put("userId", Config.getUid3A());
                        newBuilder.addHeader("identityParam", new Gson().toJson(identityJson));
                        newBuilder.addHeader("channelID", "6");
                        newBuilder.addHeader("loginType", "1");
                        newBuilder.addHeader("appVersion", AppUtils.getVersion());
                        // Keeps the original HTTP method and body on the rebuilt request.
                        newBuilder.method(request.method(), request.body());
                        return newBuilder.build();
                    }
                }));

        return builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager()).hostnameVerifier(SSLSocketClient.getHostnameVerifier()).build();

    }
}
