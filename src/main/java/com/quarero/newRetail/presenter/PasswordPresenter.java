/*
 * Drives the password-reset screen with plain JSON POSTs to PATH on the current global host, each
 * through the shared post helper. post serialises the parameter map with Gson, hides the progress
 * dialog on either outcome, and hands the body to an Answer that parses it; any exception while
 * parsing or handling is reported as a failure. Failures of the two auth-code calls go to
 * showRegRepeat with flag 1, all others to showContent.
 */
package com.quarero.newRetail.presenter;

import com.google.gson.Gson;
import com.quarero.app.common.utils.EncryptUtils;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.mananger.OkhttpMananger;
import com.quarero.newRetail.mananger.OkhttpMananger.MyCallBack;
import com.quarero.newRetail.model.ImgCodeBean;
import com.quarero.newRetail.model.UserBaseResponse;
import com.quarero.newRetail.utils.GsonUtil;
import com.quarero.newRetail.viewfeatures.PasswordFeature;

import java.util.HashMap;
import java.util.Map;

/**
 * Password reset without a login: image captcha, SMS code (again without the captcha once it
 * passed, on code 501), and the new password with that SMS code.
 */
public class PasswordPresenter {
    /**
     * Each call appends its method name, e.g. host + "/manageapi/system/password/" + "updatePWD".
     */
    private static final String PATH = "/manageapi/system/password/";
    private final PasswordFeature mFeature;

    public PasswordPresenter(PasswordFeature feature) {
        mFeature = feature;
    }

    public void getImgCode() {
        post("getImgCode", new HashMap<>(), this::onImgCode);
    }

    /** A new captcha in place of the one of that id (null: just a new one). */
    public void refreshCodeImg(String codeImgId) {
        // Without an id the request is the same as getImgCode.
        Map<String, String> params = new HashMap<>();
        if (codeImgId != null) {
            params.put("codeImgId", codeImgId);
        }
        post("getImgCode", params, this::onImgCode);
    }

    private void onImgCode(String responseJson) {
        ImgCodeResponse response = GsonUtil.gsonToBean(responseJson, ImgCodeResponse.class);
        // A success code with no data counts as a failure and shows msg.
        if (response.getCode() == 0 && response.data != null) {
            mFeature.initImgCode(response.data);
        } else {
            mFeature.showContent(response.getMsg());
        }
    }

    public void sendAuthCode(String phone, String type, String imgCode, String codeImgId) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        params.put("imgCode", imgCode);
        params.put("codeImgId", codeImgId);
        post("sendAuthCode", params, responseJson -> {
            UserBaseResponse response = GsonUtil.gsonToBean(responseJson, UserBaseResponse.class);
            // changeNewAuthCode receives every code, 0, 501 or other, before the message is shown.
            mFeature.changeNewAuthCode(response.getCode());
            onAuthCode(response);
            // Codes 0 and 501 keep the current captcha; any other code, e.g. 1, loads a new image.
            if (response.getCode() != 0 && response.getCode() != 501) {
                // a wrong try spends the captcha
                getImgCode();
            }
        });
    }

    /**
     * Sends only phone and type; no captcha is asked here.
     */
    public void sendNewAuthCode(String phone, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        post("sendNewAuthCode", params, responseJson ->
                onAuthCode(GsonUtil.gsonToBean(responseJson, UserBaseResponse.class)));
    }

    private void onAuthCode(UserBaseResponse response) {
        // Flag 0 for code 0, 1 for any other code; post uses the same flag 1 for failed auth-code
        // requests.
        mFeature.showRegRepeat(response.getMsg(), response.getCode() == 0 ? 0 : 1);
    }

    /** The password goes as lowercase MD5 hex, as login sends it. */
    public void updatePWD(String phone, String code, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // Hashing is done on the device, so the plain password never goes into the request body.
        params.put("password", EncryptUtils.encryptMD5ToString(pwd).toLowerCase());
        post("updatePWD", params, responseJson -> {
            UserBaseResponse response = GsonUtil.gsonToBean(responseJson, UserBaseResponse.class);
            mFeature.showContent(response.getMsg());
            // The screen moves on to login only on code 0; the message shows in both cases.
            if (response.getCode() == 0) {
                mFeature.toLogin();
            }
        });
    }

    /**
     * The answer runs inside try, so an exception while parsing or handling takes the same failure
     * path as a network error.
     */
    private void post(String method, Map<String, String> params, Answer answer) {
        OkhttpMananger.getInstance().postJson(ConstantHttp.getHttpHostCurrentGlobal() + PATH + method,
                new Gson().toJson(params), new MyCallBack() {
                    @Override
                    public void onFailure(String errMsg) {
                        // Both paths dismiss the dialog first, so every ending closes it.
                        mFeature.dismissProgressDialog();
                        if (method.endsWith("AuthCode")) {
                            mFeature.showRegRepeat(errMsg, 1);
                        } else {
                            mFeature.showContent(errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(String responseJson) {
                        mFeature.dismissProgressDialog();
                        try {
                            answer.onAnswer(responseJson);
                        } catch (Exception e) {
                            // Calls onFailure directly; e.g. a NullPointerException with no
                            // message passes null as errMsg.
                            onFailure(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Lets each call hand its own parsing to post as a lambda or method reference.
     */
    private interface Answer {
        void onAnswer(String responseJson);
    }

    /**
     * Shape of the captcha answer; onImgCode reads data directly as a field, and Gson fills it by
     * reflection.
     */
    private static class ImgCodeResponse extends UserBaseResponse {
        ImgCodeBean data;
    }
}
