/*
 * Runs the login screen's network flows: an older signed password login, a newer password login,
 * WeChat and QQ logins, phone binding, SMS captcha sending and checking, device binding and a
 * daily-activity ping. Each public method builds a request and sends it through the shared
 * OkhttpMananger singleton. In the callback it parses the reply, copies session fields into static
 * Config fields and SPUtil preferences, then tells the LoginFeature view what to show or where to
 * go. Calls chain on shared state: the newer logins write Config.no and Config.token, which
 * get3AUserInfo then reads before it opens the home page. The older login and bindDevice chain
 * into getUserInfo instead.
 */
package com.quarero.newRetail.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quarero.app.common.utils.EncryptUtils;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.newRetail.application.TimaApplication;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.mananger.OkhttpMananger;
import com.quarero.newRetail.mananger.OkhttpMananger.MyCallBack;
import com.quarero.newRetail.model.BaseResponse;
import com.quarero.newRetail.model.LoginResponse;
import com.quarero.newRetail.model.LoginResponse2;
import com.quarero.newRetail.model.LoginUser;
import com.quarero.newRetail.model.UserBaseResponse;
import com.quarero.newRetail.model.UserInfo;
import com.quarero.newRetail.model.UserInfo3AResponse;
import com.quarero.newRetail.sign.AESOperatorUtil;
import com.quarero.newRetail.sign.SignUtil;
import com.quarero.newRetail.utils.DeviceUtils;
import com.quarero.newRetail.utils.GsonUtil;
import com.quarero.newRetail.utils.PhoneNumberEncryptor;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.viewfeatures.LoginFeature;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only the view reference and deviceId. Every session value lives in Config statics and
 * SPUtil preferences, so results outlive this presenter and are shared with the rest of the app.
 */
public class LoginPresenter {
    private static final String TAG = "LoginPresenter";
    /**
     * The view that every response path reports to, through toasts or navigation calls. It is set
     * once in the constructor and never replaced.
     */
    private LoginFeature mFeature;

    public LoginPresenter(LoginFeature feature) {
        mFeature = feature;
    }

    /**
     * Fetches the profile for a mobile and token pair. isBind picks the fallback. When it is true
     * (called from bindDevice), every failure path also sends the user back to the login screen.
     * When it is false (called from the older login), failures only show a toast. The credentials
     * travel in the query string and the posted body is empty.
     */
    public void getUserInfo(String mobile, String token, final boolean isBind) {
        final Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        String httpHostCurrent = ConstantHttp.getHttpHostCurrentGlobal();
        String host = httpHostCurrent + "/api";
        String path = "/account/getUserForPartner";
        String url = host + path + "?mobile=" + mobile + "&token=" + token;
        OkhttpMananger.getInstance().postJson(url, "", new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                mFeature.showToast(errMsg);
                if (isBind) {
                    mFeature.toLogin();
                }
            }

            @Override
            public void onSuccess(String responseJson) {
                // An empty or null reply ends the flow silently: no toast and no navigation, so
                // the view stays where it is.
                if (responseJson == null || TextUtils.isEmpty(responseJson)) {
                    return;
                }
                try {
                    UserInfo userInfo = GsonUtil.gsonToBean(responseJson, UserInfo.class);
                    // errcode 0 is the only success value; any other code shows the server's
                    // errmsg.
                    if (userInfo.getErrcode() == 0) {
                        //判断返回值
                        String uuid = userInfo.getRetobj().getAccount().getUuid();
                        // Appending "" turns the value into a String, so sign is never null at the
                        // check below.
                        String sign = userInfo.getRetobj().getSign() + "";
                        // These values are written before the uuid/sign check, so they stay stored
                        // even when that check rejects the login.
                        SPUtil.putString("APP_USER_ID", userInfo.getRetobj().getUser_id() + "");
                        SPUtil.putString("PHONE_NUM", userInfo.getRetobj().getMobile());
                        SPUtil.putString("UUID", userInfo.getRetobj().getAccount().getUuid());
                        SPUtil.putString("ACCO_ID", userInfo.getRetobj().getAccount().getAcco_id() + "");
                        SPUtil.putString("NICK_NAME", userInfo.getRetobj().getNick_name());
                        SPUtil.putString("SIGN", userInfo.getRetobj().getSign() + "");
                        SPUtil.putString("IMAGE", userInfo.getRetobj().getHead_image() + "");
                        // Success needs both a non-empty uuid and a non-empty sign; otherwise the
                        // message and fallback depend on isBind.
                        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(sign)) {
                            if (isBind) {
                                mFeature.showToast("获取用户信息失败，请重新登录");
                                mFeature.toLogin();
                            } else {
                                mFeature.showToast("登录失败，请稍后再试");
                            }
                        } else {
                            if (isBind) {
                                mFeature.showToast("绑定设备成功");
                            }
                            // toHomePage is reached on both the bind and the plain login path;
                            // only the bind path shows the extra success toast first.
                            mFeature.toHomePage();
                        }
                    } else {
                        mFeature.showToast(userInfo.getErrmsg());
                        if (isBind) {
                            mFeature.toLogin();
                        }
                    }
                } catch (Exception e) {
                    mFeature.showToast(e.getMessage());
                    if (isBind) {
                        mFeature.toLogin();
                    }
                }
            }
        });
    }

    /**
     * Only read in this class, by loginLog, where it is joined with the stored user code. Nothing
     * in this class assigns it.
     */
    public String deviceId;

    //登录
    //携带签名的登录
    public void login(String username, String password, String pwdType, String captcha, String deviceNo) {
        // The password is AES-encrypted and the username is sent only in encrypted form under
        // encryptedPhone; the plain mobile field is sent empty.
        Map<String, String> params = new HashMap<>();
        String encrypt = AESOperatorUtil.getInstance().encrypt(password);
        params.put("mobile", "");
        params.put("password", encrypt);
        params.put("loginType", "app");
        params.put("pwdType", pwdType);
        params.put("captcha", captcha);
        params.put("deviceNo", deviceNo);
        params.put("deviceCode", DeviceUtils.getDeviceId(TimaApplication.getInstance()));
        params.put("encryptedPhone", PhoneNumberEncryptor.encrypt(username));
        // The token is cleared in memory and in preferences before the request, so a failed
        // attempt leaves no earlier token stored.
        Config.token = "";
        SPUtil.putString("APP_TOKEN", Config.token);
        // For this endpoint the signature covers only the timestamp, not the body. The same
        // timestamp string must appear in the URL, or the server-side signature check would see
        // different inputs. appKey is sent empty.
        Map<String, String> signParams = new HashMap<>();
        String timestamp = Calendar.getInstance().getTimeInMillis() + "";
        signParams.put("timestamp", timestamp);
        String url = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-admin/admin/userBaseInformation/userLogin" + "?appKey=" + "&sign=" + SignUtil.getSign("/api/jac-admin/admin/userBaseInformation/userLogin", signParams, false)
                + "&timestamp=" + timestamp;
        String json = new Gson().toJson(params);
        OkhttpMananger.getInstance().postJson(url, json, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                mFeature.showToast(errMsg);
            }

            @Override
            public void onSuccess(String responseJson) {
                if (responseJson == null || TextUtils.isEmpty(responseJson)) {
                    return;
                }
                try {
                    LoginResponse loginResponse = GsonUtil.gsonToBean(responseJson, LoginResponse.class);
                    //判断返回值
                    if (BaseResponse.Status.SUCCESS.getStatus().equals(loginResponse.getStatus())) {
                        LoginResponse.UserDataBean data = loginResponse.getData();
                        Config.token = data.getToken();
                        Config.mobile = data.getMobile();
                        Config.userType = data.getUserType();
                        SPUtil.putString("PHONE_NUM", Config.mobile);
                        SPUtil.putString("APP_USER_TYPE", Config.userType);
                        SPUtil.putString("APP_MOBILE", Config.mobile);
                        // A "TSP" user whose device is not yet bound goes to device binding, and
                        // the token is not persisted yet; bindDevice stores its own token later.
                        // Every other user gets the token saved, then a getUserInfo call with
                        // isBind false and the activity ping.
                        if ("TSP".equals(Config.userType) && !data.isBindStatus()) {
                            mFeature.toBindDevice();
                        } else {
                            SPUtil.putString("APP_TOKEN", Config.token);
                            getUserInfo(Config.mobile, Config.token, false);
                            // loginLog starts right away, in parallel with getUserInfo, without
                            // waiting for the profile.
                            loginLog();
                        }
                    } else {
                        // On failure only the first entry of the errors list is shown.
                        mFeature.showToast(loginResponse.getErrors().get(0).getErrmsg());
                    }
                } catch (Exception e) {
                    mFeature.showToast(e.getMessage());
                }
            }
        });
    }

    //新登录接口
    public void login(String userCode, String password) {
        // The password goes out as a lowercase MD5 hex string. Whatever letter case EncryptUtils
        // returns, the server always receives lowercase, for example "AB12…" becomes "ab12…".
        String md5 = EncryptUtils.encryptMD5ToString(password);
        String passwordMd5 = md5.toLowerCase();
        Map<String, String> params2 = new HashMap<>();
        // userCode is sent empty; the real value goes only encrypted, under encryptedUserCode.
        // Unlike the older login, this request has no signature or timestamp.
        params2.put("userCode", "");
        params2.put("password", passwordMd5);
        params2.put("encryptedUserCode", PhoneNumberEncryptor.encrypt(userCode));
        String url2 = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-admin/admin/userBaseInformation/userLogin";
        String json2 = new Gson().toJson(params2);
        OkhttpMananger.getInstance().postJson(url2, json2, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                mFeature.showToast(errMsg);
            }

            @Override
            public void onSuccess(String responseJson) {
                if (responseJson == null || TextUtils.isEmpty(responseJson)) {
                    return;
                }
                try {
                    LoginResponse2 loginResponse2 = GsonUtil.gsonToBean(responseJson, LoginResponse2.class);
                    //判断返回值
                    if (loginResponse2.getCode() == 0) {
                        LoginUser data = loginResponse2.getData();
                        // When phone is empty, the user code stands in as the mobile: phone ""
                        // with userCode "u01" gives Config.mobile "u01".
                        Config.mobile = TextUtils.isEmpty(data.getPhone()) ? data.getUserCode() : data.getPhone();
                        Config.userName = data.getUserName();
                        Config.userCode = data.getUserCode();
                        Config.userType = data.getUserType();
                        Config.userId = data.getId() + "";
                        Config.token = data.getToken();
                        Config.no = data.getNo();
                        Config.refreshToken = data.getRefreshToken();
                        Config.attribute4 = data.getAttribute4();
                        // Config must be filled before get3AUserInfo runs, because that method
                        // reads Config.getNo() and Config.getToken() to build its request.
                        // attribute4 is stored only on this login path.
                        SPUtil.putObject("APP_LOGIN", true);
                        SPUtil.putString("APP_MOBILE", Config.mobile);
                        SPUtil.putString("APP_USER_NAME", Config.userName);
                        SPUtil.putString("APP_USER_CODE", Config.userCode);
                        SPUtil.putString("APP_USER_ID", Config.userId);
                        SPUtil.putString("APP_USER_TYPE", Config.userType);
                        SPUtil.putString("APP_TOKEN", Config.token);
                        SPUtil.putString("APP_REFRESH_TOKEN", Config.refreshToken);
                        SPUtil.putString("APP_NO", Config.no);
                        SPUtil.putString("APP_ATTRIBUTE4", Config.attribute4);
                        // The home page is opened by get3AUserInfo's callback, not here, so a
                        // failed 3A lookup keeps the user on the login screen even though the
                        // session is already stored.
                        get3AUserInfo();
                        loginLog();
                    } else {
                        mFeature.showToast(loginResponse2.getMsg());
                    }
                } catch (Exception e) {
                    mFeature.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Looks up the third-party account for the user number from a prior login and sends the
     * current token in the timaToken header. It is the only place that opens the home page after a
     * newer-style, WeChat, QQ or bind-phone login.
     */
    public void get3AUserInfo() {
        Map<String, String> params2 = new HashMap<>(2);
        params2.put("userNo", Config.getNo());
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("timaToken", Config.getToken());
        String url2 = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-admin/admin/thirdPartyUserBaseInformation/searchThirdPartyUserBaseInformationOne";
        String json2 = new Gson().toJson(params2);
        OkhttpMananger.getInstance().postJson(url2, json2, headerMap, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                mFeature.showToast(errMsg);
            }

            @Override
            public void onSuccess(String responseJson) {
                if (responseJson == null || TextUtils.isEmpty(responseJson)) {
                    return;
                }
                try {
                    UserInfo3AResponse userInfo3AResponse = GsonUtil.gsonToBean(responseJson, UserInfo3AResponse.class);
                    // A reply without data counts as failure and shows its msg. A non-null data
                    // object is enough to accept the reply and navigate home.
                    if (userInfo3AResponse.getData() != null) {
                        // Appending "" turns the id into a String before it is stored. tspId is
                        // stored with putObject rather than putString, which keeps its own type.
                        Config.uid3A = userInfo3AResponse.getData().getAaaid() + "";
                        Config.tspId = userInfo3AResponse.getData().getTspId();
                        Config.a3Token = userInfo3AResponse.getData().getToken();
                        SPUtil.putString("APP_3A_UID", Config.uid3A);
                        SPUtil.putObject("APP_TSP_ID", Config.tspId);
                        SPUtil.putString("APP_A3_TOKEN", Config.a3Token);
                        mFeature.toHomePage();
                    } else {
                        mFeature.showToast(userInfo3AResponse.getMsg());
                    }
                } catch (Exception e) {
                    mFeature.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server whether a WeChat openId is already linked to an account. If it is, the user
     * is logged in the same way as the newer password login; if not, the view moves to phone
     * binding.
     */
    public void searchBindingForWechat(final String openId, String token, String headImg, String sex, String nick) {
        Map<String, String> params = new HashMap<>(5);
        params.put("openId", openId);
        params.put("token", token);
        params.put("headImg", headImg);
        params.put("sex", sex);
        params.put("nick", nick);
        String url2 = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-admin/admin/thirdPartyUserLogin/searchBindingForWechatSihaoToAndriod";
        String json2 = new Gson().toJson(params);
        OkhttpMananger.getInstance().postJson(url2, json2, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                mFeature.showToast(errMsg);
            }

            @Override
            public void onSuccess(String responseJson) {
                if (responseJson == null || TextUtils.isEmpty(responseJson)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    // A reply without a "code" key is dropped silently, with no toast.
                    if (jsonObject.has("code")) {
                        UserBaseResponse baseResponse = GsonUtil.gsonToBean(responseJson, UserBaseResponse.class);
                        int code = baseResponse.getCode();
                        String msg = baseResponse.getMsg();
                        // Code 10004 means the openId is not linked yet. The second argument to
                        // toBindPhone is "0" here and "1" in the QQ variant, which separates the
                        // two providers.
                        if (code == 10004) {
                            mFeature.toBindPhone(openId, "0");
                        } else if (code == 0) {
                            // The same JSON is parsed a second time as LoginResponse2 to reach the
                            // user data. This path sets neither attribute4 nor calls loginLog,
                            // unlike the newer password login.
                            LoginResponse2 loginResponse = GsonUtil.gsonToBean(responseJson, LoginResponse2.class);
                            LoginUser data = loginResponse.getData();
                            Config.mobile = TextUtils.isEmpty(data.getPhone()) ? data.getUserCode() : data.getPhone();
                            Config.userName = data.getUserName();
                            Config.userCode = data.getUserCode();
                            Config.userType = data.getUserType();
                            Config.userId = data.getId() + "";
                            Config.token = data.getToken();
                            Config.no = data.getNo();
                            Config.refreshToken = data.getRefreshToken();
                            SPUtil.putObject("APP_LOGIN", true);
                            SPUtil.putString("APP_MOBILE", Config.mobile);
                            SPUtil.putString("APP_USER_NAME", Config.userName);
                            SPUtil.putString("APP_USER_CODE", Config.userCode);
                            SPUtil.putString("APP_USER_ID", Config.userId);
                            SPUtil.putString("APP_USER_TYPE", Config.userType);
                            SPUtil.putString("APP_TOKEN", Config.token);
                            SPUtil.putString("APP_REFRESH_TOKEN", Config.refreshToken);
                            SPUtil.putString("APP_NO", Config.no);
                            get3AUserInfo();
                        } else if (!TextUtils.isEmpty(msg)) {
                            mFeature.showToast(msg);
                        } else {
                            mFeature.showToast("参数异常！");
                        }
                    }
                } catch (Exception e) {
                    mFeature.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as searchBindingForWechat against the QQ endpoint. The only other difference is
     * the "1" passed to toBindPhone for an unlinked openId.
     */
    public void searchBindingForQQ(final String openId, String token, String headImg, String sex, String nick) {
        Map<String, String> params = new HashMap<>(5);
        params.put("openId", openId);
        params.put("token", token);
        params.put("headImg", headImg);
        params.put("sex", sex);
        params.put("nick", nick);
        String url2 = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-admin/admin/thirdPartyUserLogin/searchBindingForQQ";
        String json2 = new Gson().toJson(params);
        OkhttpMananger.getInstance().postJson(url2, json2, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                mFeature.showToast(errMsg);
            }

            @Override
            public void onSuccess(String responseJson) {
                if (responseJson == null || TextUtils.isEmpty(responseJson)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    if (jsonObject.has("code")) {
                        UserBaseResponse baseResponse = GsonUtil.gsonToBean(responseJson, UserBaseResponse.class);
                        int code = baseResponse.getCode();
                        String msg = baseResponse.getMsg();
                        if (code == 10004) {
                            mFeature.toBindPhone(openId, "1");
                        } else if (code == 0) {
                            LoginResponse2 loginResponse = GsonUtil.gsonToBean(responseJson, LoginResponse2.class);
                            LoginUser data = loginResponse.getData();
                            Config.mobile = TextUtils.isEmpty(data.getPhone()) ? data.getUserCode() : data.getPhone();
                            Config.userName = data.getUserName();
                            Config.userCode = data.getUserCode();
                            Config.userType = data.getUserType();
                            Config.userId = data.getId() + "";
                            Config.token = data.getToken();
                            Config.no = data.getNo();
                            Config.refreshToken = data.getRefreshToken();
                            SPUtil.putObject("APP_LOGIN", true);
                            SPUtil.putString("APP_MOBILE", Config.mobile);
                            SPUtil.putString("APP_USER_NAME", Config.userName);
                            SPUtil.putString("APP_USER_CODE", Config.userCode);
                            SPUtil.putString("APP_USER_ID", Config.userId);
                            SPUtil.putString("APP_USER_TYPE", Config.userType);
                            SPUtil.putString("APP_TOKEN", Config.token);
                            SPUtil.putString("APP_REFRESH_TOKEN", Config.refreshToken);
                            SPUtil.putString("APP_NO", Config.no);
                            get3AUserInfo();
                        } else if (!TextUtils.isEmpty(msg)) {
                            mFeature.showToast(msg);
                        } else {
                            mFeature.showToast("参数异常！");
                        }
                    }
                } catch (Exception e) {
                    mFeature.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Links a third-party openId to a phone number using the SMS code vcode. type carries the
     * provider flag chosen in the search methods. Code 0 logs the user in the same way as the
     * search methods and then calls get3AUserInfo.
     */
    public void bindPhone(final String openId, final String phone, final String type, String vcode) {
        Map<String, String> params = new HashMap<>(4);
        params.put("openId", openId);
        params.put("phone", phone);
        params.put("type", type);
        params.put("vcode", vcode);
        String url2 = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-admin/admin/thirdPartyUserLogin/bindPhone";
        String json2 = new Gson().toJson(params);
        OkhttpMananger.getInstance().postJson(url2, json2, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                mFeature.showToast(errMsg);
            }

            @Override
            public void onSuccess(String responseJson) {
                if (responseJson == null || TextUtils.isEmpty(responseJson)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    if (jsonObject.has("code")) {
                        UserBaseResponse baseResponse = GsonUtil.gsonToBean(responseJson, UserBaseResponse.class);
                        int code = baseResponse.getCode();
                        String msg = baseResponse.getMsg();
                        // Code 500 gives the same result as the final else branch: the server msg,
                        // or the generic text when msg is empty.
                        if (code == 500) {
                            if (!TextUtils.isEmpty(msg)) {
                                mFeature.showToast(msg);
                            } else {
                                mFeature.showToast("参数异常！");
                            }
                        } else if (code == 0) {
                            LoginResponse2 loginResponse = GsonUtil.gsonToBean(responseJson, LoginResponse2.class);
                            LoginUser data = loginResponse.getData();
                            Config.mobile = TextUtils.isEmpty(data.getPhone()) ? data.getUserCode() : data.getPhone();
                            Config.userName = data.getUserName();
                            Config.userCode = data.getUserCode();
                            Config.userType = data.getUserType();
                            Config.userId = data.getId() + "";
                            Config.token = data.getToken();
                            Config.no = data.getNo();
                            Config.refreshToken = data.getRefreshToken();
                            SPUtil.putObject("APP_LOGIN", true);
                            SPUtil.putString("APP_MOBILE", Config.mobile);
                            SPUtil.putString("APP_USER_NAME", Config.userName);
                            SPUtil.putString("APP_USER_CODE", Config.userCode);
                            SPUtil.putString("APP_USER_ID", Config.userId);
                            SPUtil.putString("APP_USER_TYPE", Config.userType);
                            SPUtil.putString("APP_TOKEN", Config.token);
                            SPUtil.putString("APP_REFRESH_TOKEN", Config.refreshToken);
                            SPUtil.putString("APP_NO", Config.no);
                            get3AUserInfo();
                        } else if (!TextUtils.isEmpty(msg)) {
                            mFeature.showToast(msg);
                        } else {
                            mFeature.showToast("参数异常！");
                        }
                    }
                } catch (Exception e) {
                    mFeature.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Checks an SMS captcha with a signed GET request. Unlike the login, the signature here covers
     * mobile, code, ruleKey and timestamp, because the timestamp is put into params before
     * signing. All four must appear unchanged in the query string.
     */
    public void checkAuthCode(final String phone, final String code, String ruleKey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("ruleKey", ruleKey);
        String timestamp = Calendar.getInstance().getTimeInMillis() + "";
        params.put("timestamp", timestamp);
        String sign = SignUtil.getSign("/app/validCaptcha", params, false);
        String url = ConstantHttp.getHttpHostCurrentGlobal() + "/app/validCaptcha" + "?appKey=" + "&sign=" + sign + "&mobile=" + phone
                + "&code=" + code + "&ruleKey=" + ruleKey + "&timestamp=" + timestamp;
        OkhttpMananger.getInstance().get(url, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                // The detailed error only goes to the log; the user sees a fixed retry message.
                LogUtils.iTag(TAG, errMsg);
                mFeature.showToast("发送失败,请稍后再试!");
            }

            @Override
            public void onSuccess(String responseJson) {
                if (responseJson != null && !TextUtils.isEmpty(responseJson)) {
                    try {
                        BaseResponse baseResponse = GsonUtil.gsonToBean(responseJson, BaseResponse.class);
                        if (BaseResponse.Status.SUCCESS.getStatus().equals(baseResponse.getStatus())) {
                            //创建绑定
                            bindDevice(phone, "DEVICE", code, "", "", "");
                        } else {
                            mFeature.showToast(baseResponse.getErrors().get(0).getErrmsg());
                        }
                    } catch (Exception e) {
                        mFeature.showToast("发送失败,请稍后再试!");
                    }
                }
                // The raw reply is always logged after the branch, including when it is null or
                // empty.
                LogUtils.iTag(TAG, responseJson);
            }
        });
    }

    /**
     * Requests an SMS code with a signed GET request. mobile, ruleKey and timestamp all go into
     * the signature and must match the query string exactly.
     */
    public void sendAuthCode(String phone, String ruleKey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("ruleKey", ruleKey);
        String timestamp = Calendar.getInstance().getTimeInMillis() + "";
        params.put("timestamp", timestamp);
        String sign = SignUtil.getSign("/api/jac-admin/admin/thirdPartyRequest/sendSMS", params, false);
        String url = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-admin/admin/thirdPartyRequest/sendSMS?appKey=" + "&sign=" + sign + "&mobile=" + phone
                + "&ruleKey=" + ruleKey + "&timestamp=" + timestamp;
        OkhttpMananger.getInstance().get(url, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                LogUtils.iTag(TAG, errMsg);
                mFeature.showToast("发送失败,请稍后再试!");
            }

            @Override
            public void onSuccess(String responseJson) {
                if (responseJson != null && !TextUtils.isEmpty(responseJson)) {
                    try {
                        BaseResponse baseResponse = GsonUtil.gsonToBean(responseJson, BaseResponse.class);
                        if (BaseResponse.Status.SUCCESS.getStatus().equals(baseResponse.getStatus())) {
                            mFeature.showToast("验证码已发送到手机,注意查收!");
                            // A successful send shows a confirmation toast and then calls
                            // showCodeToast on the view.
                            mFeature.showCodeToast();
                        } else {
                            mFeature.showToast(baseResponse.getErrors().get(0).getErrmsg());
                        }
                    } catch (Exception e) {
                        mFeature.showToast("发送失败,请稍后再试!");
                    }
                }
                LogUtils.iTag(TAG, responseJson);
            }
        });
    }

    /**
     * Binds this device to the account. The body carries the captcha, the device fields and the
     * locally read device id; only the timestamp is signed, as in the older login.
     */
    public void bindDevice(String mobile, String ruleKey, String captchaCode, String brand, String model, String deviceNo) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("ruleKey", ruleKey);
        params.put("captchaCode", captchaCode);
        params.put("brand", brand);
        params.put("model", model);
        params.put("deviceNo", deviceNo);
        params.put("deviceCode", DeviceUtils.getDeviceId(TimaApplication.getInstance()));
        Map<String, String> signParams = new HashMap<>();
        String timestamp = Calendar.getInstance().getTimeInMillis() + "";
        signParams.put("timestamp", timestamp);
        String url = ConstantHttp.getHttpHostCurrentGlobal() + "/uap/users/bindUserDevice?appKey=" + "&sign=" + SignUtil.getSign("/uap/users/bindUserDevice", signParams, false)
                + "&timestamp=" + timestamp;
        String json = new Gson().toJson(params);
        OkhttpMananger.getInstance().postJson(url, json, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                mFeature.showToast(errMsg);
            }

            @Override
            public void onSuccess(String responseJson) {
                if (responseJson == null || TextUtils.isEmpty(responseJson)) {
                    return;
                }
                try {
                    LoginResponse loginResponse = GsonUtil.gsonToBean(responseJson, LoginResponse.class);
                    //判断返回值
                    if (BaseResponse.Status.SUCCESS.getStatus().equals(loginResponse.getStatus())) {
                        // The token from the bind reply replaces the one from login and is
                        // persisted, because the older login did not store it for unbound TSP
                        // users.
                        Config.token = loginResponse.getData().getToken();
                        SPUtil.putString("APP_TOKEN", Config.token);
                        // Uses Config.mobile from the earlier login rather than the mobile
                        // argument, and passes isBind true so any profile failure returns the user
                        // to the login screen.
                        getUserInfo(Config.mobile, Config.token, true);
                    } else {
                        mFeature.showToast(loginResponse.getErrors().get(0).getErrmsg());
                    }
                } catch (Exception e) {
                    mFeature.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Returns true only when the calling process is the app's main process, meaning its pid
     * appears among the running processes under the package name. From any secondary process it
     * returns false.
     */
    private boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) TimaApplication.getInstance().getSystemService(
                Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = TimaApplication.getInstance().getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether the WeChat/QQ buttons stay visible. A request failure or a raw reply of
     * exactly "0" hides them. Any other non-empty reply leaves them as they are, and so does an
     * empty one.
     */
    public void showQQWechatLogin() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("timaToken", Config.getToken());
        OkhttpMananger.getInstance().postJson(ConstantHttp.getHttpHostCurrentGlobal() + "/api/dk-dm-portal-api/weiSign/thirdPartyLoginOption", "", headerMap, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                Log.d("微信登录接口", "接口请求失败");
                mFeature.hideQQWechat();
            }

            @Override
            public void onSuccess(String responseJson) {
                Log.d("微信登录接口", responseJson);
                if (!TextUtils.isEmpty(responseJson)) {
                    if ("0".equals(responseJson)) {
                        mFeature.hideQQWechat();
                    }
                }
            }
        });
    }

    /**
     * 统计日活
     */
    public void loginLog() {
        // The login sequence is the encrypted text deviceId + "&" + the stored user code. For
        // example, "d1" and "u01" give encrypt("d1&u01"). An unset deviceId is written as "null"
        // by string concatenation, and a missing APP_USER_CODE becomes "".
        String url2 = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-m116-manager-prod/login-log/insert?loginSequence="
                + PhoneNumberEncryptor.encrypt(deviceId + "&" + SPUtil.getString("APP_USER_CODE", ""));
        // The result is only logged. A failed ping never reaches the view and does not block
        // login.
        OkhttpMananger.getInstance().get(url2, null, new MyCallBack() {
            @Override
            public void onFailure(String errMsg) {
                LogUtils.e("统计日活失败" + errMsg);
            }

            @Override
            public void onSuccess(String responseJson) {
                LogUtils.d("统计日活成功" + responseJson);
            }
        });
    }
}
