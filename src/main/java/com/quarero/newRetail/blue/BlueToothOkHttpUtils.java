/*
 * Sends requests to the digital-key backend through one shared OkHttp client and reports each
 * outcome to a BlueCallBackListener. getRequest and postRequest only build the request, with POST
 * serialising its map to JSON through Gson; enqueue runs it off the main thread. Every result is
 * posted to the main looper. Success gets the raw body text. Failure gets ExceptionHandler's
 * message for I/O errors; for a non-2xx status it gets the body's "msg" field, or else
 * HttpExceptionConvertor's message for the status code.
 */
package com.quarero.newRetail.blue;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarero.newRetail.blue.interfaces.BlueCallBackListener;
import com.quarero.newRetail.mananger.ExceptionHandler;
import com.quarero.newRetail.mananger.HttpExceptionConvertor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The digital-key backend's client: GET, or POST with a JSON body; HeadInterceptor adds the
 * identity headers. Answers come back on the main thread; the tag marks the caller's calls.
 */
public class BlueToothOkHttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * A handler on the main looper, so listener callbacks can touch views directly.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Built once and shared by all calls, with 15-second connect, read and write timeouts. Every
     * request passes through HeadInterceptor.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(new HeadInterceptor())
            .build();

    public static void getRequest(String url, BlueCallBackListener listener, String tag) {
        // The tag is only attached to the Request; nothing in this class reads it.
        enqueue(new Request.Builder().url(url).get().tag(tag).build(), listener);
    }

    public static void postRequest(String url, Map<String, Object> params, BlueCallBackListener listener, String tag) {
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(params));
        enqueue(new Request.Builder().url(url).post(body).tag(tag).build(), listener);
    }

    private static void enqueue(Request request, BlueCallBackListener listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onFailure(ExceptionHandler.handleException(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here, on OkHttp's background thread. A missing body counts
                // as empty text.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    MAIN.post(() -> listener.onSuccess(body));
                } else {
                    // The default message comes from the status code as text; a 404, for example,
                    // passes "404" to the convertor.
                    String msg = HttpExceptionConvertor.convert("" + response.code());
                    try {
                        // A body such as {"msg":"..."} overrides the default. An empty body gives
                        // null, and a non-JSON body throws and is caught; both keep the status
                        // message.
                        JsonObject error = new Gson().fromJson(body, JsonObject.class);
                        if (error != null && error.has("msg")) {
                            msg = error.get("msg").getAsString();
                        }
                    } catch (RuntimeException e) {
                        // not JSON: keep the status's message
                    }
                    // Copied into an effectively final local so the lambda can capture it.
                    String finalMsg = msg;
                    MAIN.post(() -> listener.onFailure(finalMsg));
                }
            }
        });
    }
}
