/*
 * A single shared OkHttp client is set up with 15-second timeouts, a pass-through interceptor and
 * the SSLSocketClient hostname verifier and socket factory, then used by async GET, form POST,
 * JSON POST and multipart upload helpers. Each helper builds a Request, enqueues it, and reports
 * through a callback that OkHttp runs on a background thread, so callers must switch threads
 * before touching views. MyCallBack variants return the raw body text on a 2xx status and a
 * converted error message otherwise, while the BaseResponseCallback variant parses the body into
 * the callback's type argument and checks its status field. Most JSON and GET helpers attach the
 * same identity headers built from Config.
 */
package com.quarero.newRetail.mananger;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quarero.app.common.utils.AppUtils;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.model.BaseResponse;
import com.quarero.newRetail.utils.GsonUtil;
import com.quarero.newRetail.utils.PhoneNumberEncryptor;
import com.quarero.newRetail.utils.SSLSocketClient;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class OkhttpMananger {
    private static final String TAG = "OkhttpMananger";

    /**
     * Created eagerly when the class is initialized, so the client is built on the thread that
     * first touches OkhttpMananger.
     */
    private static final OkhttpMananger ourInstance = new OkhttpMananger();

    public static OkhttpMananger getInstance() {
        return ourInstance;
    }

    private OkhttpMananger() {
        // Instance field initializers run before this constructor body, so mClient already holds a
        // default client here even though its declaration comes later; the configured result
        // replaces it at the end.
        OkHttpClient.Builder builder = mClient.newBuilder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);
        // Both handler hooks return their input unchanged, so this handler alters neither requests
        // nor responses.
        builder.addInterceptor(new RequestIntercept(new GlobeHttpHandler() {
            @Override
            public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                return request;
            }

            @Override
            public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
                return response;
            }
        }));
        // Hostname checking and TLS trust come from SSLSocketClient instead of the platform
        // defaults, for every helper in this class.
        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager());
        mClient = builder.build();
    }


    private final int mTimeOut = 15;
    private OkHttpClient mClient = new OkHttpClient();

    /**
     * Receives either the raw body string or an error message, always on an OkHttp worker thread.
     */
    public interface MyCallBack {

        void onSuccess(String data);

        void onFailure(String error);

    }
    /**
     * Form-encoded POST with no extra headers; a null map sends an empty form.
     */
    public void postData(String url, Map<String, String> parms, final MyCallBack myCallBack) {

        FormBody.Builder builder = new FormBody.Builder();
        if (parms != null) {
            for (Map.Entry<String, String> entry : parms.entrySet()) {

                builder.add(entry.getKey(), entry.getValue());
            }
        }

        final Request request = new Request.Builder()
                .url(url)
                .post(builder.build()).build();
        mClient.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures go through ExceptionHandler so the callback gets a
                        // readable message; the raw message is logged only when it is non-empty.
                        String emsg = ExceptionHandler.handleException(e);
                        myCallBack.onFailure(emsg);
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Timber.tag(("onFailure()")).w(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // string() reads and closes the body, which happens even for error
                        // statuses, though only the status code reaches onFailure.
                        HttpIntercept.logHandle(request, response);
                        String responseBody = response.body().string();
                        if (response.isSuccessful()) {
                            myCallBack.onSuccess(responseBody);
                        } else {
                            // A non-2xx status such as 404 is passed as the text "404" to
                            // HttpExceptionConvertor, and the body text is dropped.
                            String emsg = HttpExceptionConvertor.convert("" + response.code());
                            myCallBack.onFailure(emsg);
                        }
                    }
                });
    }
    /**
     * JSON POST that always sends identity headers: identityParam is a JSON object with the keys
     * token, encryptedPhone and userId, taken from Config at call time.
     */
    public void postJson(String url, String json, final MyCallBack myCallBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", Config.getA3Token());
        // Only the mobile number is passed through PhoneNumberEncryptor; the token and user id are
        // sent as Config returns them.
        hashMap.put("encryptedPhone", PhoneNumberEncryptor.encrypt(Config.getMobile()));
        hashMap.put("userId", Config.getUid3A());
        final Request request = new Request.Builder().url(url)
                .header("channelID", "6")
                .header("timaToken", Config.getToken())
                .header("loginType", "1")
                .header("appVersion", AppUtils.getVersion())
                .header("identityParam", new Gson().toJson(hashMap))
                .post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String emsg = ExceptionHandler.handleException(e);
                myCallBack.onFailure(emsg);
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Timber.tag(("onFailure()")).w(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                HttpIntercept.logHandle(request, response);
                String responseBody = response.body().string();
                if (response.isSuccessful()) {
                    myCallBack.onSuccess(responseBody);
                } else {
                    String emsg = HttpExceptionConvertor.convert("" + response.code());
                    myCallBack.onFailure(emsg);
                }
            }
        });
    }

    /**
     * When isNeedIdentity is false, identityParam is still sent, as an empty string. When it is
     * true, the JSON also includes channelID, which the other identity variants leave out.
     */
    public void postJson(String url, String json, boolean isNeedIdentity, final MyCallBack myCallBack) {
        String identityParam = "";
        if (isNeedIdentity) {
            // An initial capacity of 5 rounds up to a table of 8, whose resize threshold of 6 at
            // load factor 0.75 fits these four keys without resizing.
            HashMap<String, String> hashMap = new HashMap<>(5);
            hashMap.put("token", Config.getA3Token());
            hashMap.put("channelID", "6");
            hashMap.put("encryptedPhone", PhoneNumberEncryptor.encrypt(Config.getMobile()));
            hashMap.put("userId", Config.getUid3A());
            identityParam = new Gson().toJson(hashMap);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header("identityParam", identityParam)
                .header("timaToken", Config.getToken())
                .header("channelID", "6")
                .header("loginType", "1")
                .header("appVersion", AppUtils.getVersion())
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String emsg = ExceptionHandler.handleException(e);
                myCallBack.onFailure(emsg);
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Timber.tag(("onFailure()")).w(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                HttpIntercept.logHandle(request, response);
                String responseBody = response.body().string();
                if (response.isSuccessful()) {
                    myCallBack.onSuccess(responseBody);
                } else {
                    String emsg = HttpExceptionConvertor.convert("" + response.code());
                    myCallBack.onFailure(emsg);
                }
            }
        });
    }

    /**
     * Adds only channelID and loginType, with no token or identity headers, so callers must pass
     * any they need in the header map.
     */
    public void postJson(String url, String json, Map<String, String> header, final BaseResponseCallback mCallback) {
        Request.Builder headBuilder = new Request.Builder();
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                headBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // header() replaces any earlier value of the same name, so a caller-supplied channelID or
        // loginType is overwritten by these fixed values.
        final Request request = headBuilder
                .url(url)
                .header("channelID", "6")
                .header("loginType", "1")
                .post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // The raw IOException goes to the callback here, not an ExceptionHandler message.
                mCallback.onFailure(e);
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Timber.tag(("onFailure()")).w(e.getMessage());
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                HttpIntercept.logHandle(request, response);
                String responseBody = response.body().string();
                Class<?> newClass;
                try {
                    // Reads the type argument from the first interface of the callback's concrete
                    // class; for example, an anonymous new BaseResponseCallback<SomeResponse>(){}
                    // yields SomeResponse.class. A class with no parameterized interface, or an
                    // argument that is itself generic, fails a cast and ends in the catch below.
                    final ParameterizedType pt = (ParameterizedType) mCallback.getClass().getGenericInterfaces()[0];
                    newClass = (Class<?>) pt.getActualTypeArguments()[0];

                        // An empty body is reported as an HttpException with code NO_DATA even
                        // when the HTTP status is 2xx.
                        if (TextUtils.isEmpty(responseBody)){
                            HttpException httpException = new HttpException("NO_DATA", "");
                            mCallback.onFailure(httpException);
                        }else {
                            Object bean = GsonUtil.gsonToBean(responseBody, newClass);
                            // Success needs the body to parse, the result to be a BaseResponse,
                            // and its status to equal SUCCESS ignoring case; the HTTP status code
                            // is not checked. A null status makes equalsIgnoreCase throw, which
                            // the catch turns into onFailure.
                            if (bean != null && bean instanceof BaseResponse
                                    && ((BaseResponse) bean).getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                                mCallback.onSuccess(bean);
                            } else {
                                // Carries the HTTP code and the raw body, so a 200 reply whose
                                // status is not SUCCESS arrives with code "200".
                                mCallback.onFailure(new HttpException("" + response.code(), responseBody));
                            }
                        }


                } catch (Exception e) {
                    // Parse and reflection errors reach the callback as the exception itself.
                    if (mCallback != null) {
                        mCallback.onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * Caller headers go in first and the fixed identity and channel headers are applied after
     * them, so any same-named caller value is replaced.
     */
    public void postJson(String url, String json, Map<String, String> header, final MyCallBack myCallBack) {
        Request.Builder headBuilder = new Request.Builder();
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                headBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", Config.getA3Token());
        hashMap.put("encryptedPhone", PhoneNumberEncryptor.encrypt(Config.getMobile()));
        hashMap.put("userId", Config.getUid3A());
        final Request request = headBuilder
                .url(url)
                .header("timaToken", Config.getToken())
                .header("channelID", "6")
                .header("loginType", "1")
                .header("appVersion", AppUtils.getVersion())
                .header("identityParam", new Gson().toJson(hashMap))
                .post(body)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                String emsg = ExceptionHandler.handleException(e);
                myCallBack.onFailure(emsg);
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Timber.tag(("onFailure()")).w(e.getMessage());
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                HttpIntercept.logHandle(request, response);
                // Unlike the other variants, a missing body passes null to onSuccess or reaches
                // the status check instead of throwing.
                ResponseBody body = response.body();
                String responseBody = null;
                if (null != body) {
                    responseBody = body.string();
                }
                if (response.isSuccessful()) {
                    myCallBack.onSuccess(responseBody);
                } else {
                    String emsg = HttpExceptionConvertor.convert("" + response.code());
                    myCallBack.onFailure(emsg);
                }
            }
        });
    }

    /**
     * GET with the same caller-header handling and identity headers as the header-map postJson,
     * and the same rule that fixed headers override caller values.
     */
    public void get(String url, Map<String, String> header, final MyCallBack myCallBack) {
        Request.Builder headBuilder = new Request.Builder();
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                headBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        HashMap<String, String> hashMap = new HashMap<>(4);
        hashMap.put("token", Config.getA3Token());
        hashMap.put("encryptedPhone", PhoneNumberEncryptor.encrypt(Config.getMobile()));
        hashMap.put("userId", Config.getUid3A());
        final Request request = headBuilder
                .url(url)
                .header("timaToken", Config.getToken())
                .header("channelID", "6")
                .header("loginType", "1")
                .header("appVersion", AppUtils.getVersion())
                .header("identityParam", new Gson().toJson(hashMap))
                .get()
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String emsg = ExceptionHandler.handleException(e);
                myCallBack.onFailure(emsg);
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Timber.tag(("onFailure()")).w(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                HttpIntercept.logHandle(request, response);
                String responseBody = response.body().string();
                if (response.isSuccessful()) {
                    myCallBack.onSuccess(responseBody);
                } else {
                    String emsg = HttpExceptionConvertor.convert("" + response.code());
                    myCallBack.onFailure(emsg);
                }
            }
        });
    }

    /**
     * Bare GET with only channelID and loginType and no token or identityParam.
     */
    public void get(String url, final MyCallBack myCallBack) {
        final Request request = new Request.Builder()
                .url(url)
                .header("channelID", "6")
                .header("loginType", "1")
                .get()
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String emsg = ExceptionHandler.handleException(e);
                myCallBack.onFailure(emsg);
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Timber.tag(("onFailure()")).w(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                HttpIntercept.logHandle(request, response);
                String responseBody = response.body().string();
                if (response.isSuccessful()) {
                    myCallBack.onSuccess(responseBody);
                } else {
                    String emsg = HttpExceptionConvertor.convert("" + response.code());
                    myCallBack.onFailure(emsg);
                }
            }
        });
    }

    /**
     * Every path becomes a part named img with type image/png whatever its extension, followed by
     * the form fields; a null or empty list sends only the fields.
     */
    public void upImage(final String url, final List<String> files, final Map<String, String> parms, final MyCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null && files.size() > 0) {
            for (String path : files) {
                File file = new File(path);
                builder.addFormDataPart("img", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
        if (parms != null) {
            for (Map.Entry<String, String> entry : parms.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        final RequestBody requestBody = builder.build();
        // Uploads carry no identity, token or channel headers.
        final Request request = new Request.Builder().url(url).post(requestBody).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Passes the raw exception message straight through instead of an ExceptionHandler
                // message.
                callBack.onFailure(e.getMessage());
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Timber.tag(("onFailure()")).w(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                HttpIntercept.logHandle(request, response);
                String str = response.body().string();
                if (response.isSuccessful()) {
                    callBack.onSuccess(str);
                } else {
                    // The failure text is just the status code, for example "500", without
                    // HttpExceptionConvertor.
                    callBack.onFailure("" + response.code());
                }
            }
        });
    }
}
