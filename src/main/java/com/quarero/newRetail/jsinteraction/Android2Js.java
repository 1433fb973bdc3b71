/*
 * Exposes native Android features to the page loaded in one WebView as a JavaScript bridge.
 * MainActivity calls init to build the single shared instance, and the WebView registration (not
 * shown here) routes page calls into the @JavascriptInterface methods. Those methods run on a
 * WebView-owned background thread. Anything that touches views or the WebView is therefore posted
 * with runOnUiThread before it reaches loadJavascript, which pushes results back to the page by
 * calling named JS functions. Most other methods are one-way: they start screens through Intents
 * or ARouter, or read and write login and permission state kept in Config, SPUtil and H5Config.
 */
package com.quarero.newRetail.jsinteraction;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cretin.www.externalmaputilslibrary.OpenExternalMapAppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.quarero.app.common.R;
import com.quarero.app.common.network.exception.CommonException;
import com.quarero.app.common.network.exception.RetryWhenNetworkException;
import com.quarero.app.common.network.func.ExceptionFunc;
import com.quarero.app.common.network.utils.TransformUtils;
import com.quarero.app.common.ui.dialog.ClickCallback;
import com.quarero.app.common.ui.dialog.MProgressDialog;
import com.quarero.app.common.ui.dialog.ReLoginDialog;
import com.quarero.app.common.utils.BarUtils;
import com.quarero.app.common.utils.BitmapUtil;
import com.quarero.app.common.utils.ClickUtils;
import com.quarero.app.common.utils.EncryptUtils;
import com.quarero.app.common.utils.FileUtils;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.app.common.wxapi.WXManager;
import com.quarero.newRetail.activity.Ic5MapCarLocationActivity;
import com.quarero.newRetail.activity.LightTruckActivity;
import com.quarero.newRetail.activity.LoginActivity;
import com.quarero.newRetail.activity.LogoutSelectActivity;
import com.quarero.newRetail.activity.MainActivity;
import com.quarero.newRetail.activity.MapCarLocationActivity;
import com.quarero.newRetail.activity.MapCarTrackActivity;
import com.quarero.newRetail.activity.MapElectronicFenceActivity;
import com.quarero.newRetail.activity.OnlineWebActivity;
import com.quarero.newRetail.activity.PermissionSetActivity;
import com.quarero.newRetail.activity.PreFaceIdActivity;
import com.quarero.newRetail.activity.ScanActivity;
import com.quarero.newRetail.activity.SecondPushActivity;
import com.quarero.newRetail.activity.SendActivity;
import com.quarero.newRetail.activity.WebBrowserActivity;
import com.quarero.newRetail.activity.WebViewActivity;
import com.quarero.newRetail.application.TimaApplication;
import com.quarero.newRetail.blue.BlueControlHelpUtils;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.constant.H5Config;
import com.quarero.newRetail.event.CommonEvent;
import com.quarero.newRetail.icbcPay.MultiPayModeActivity;
import com.quarero.newRetail.model.JSUserInfo;
import com.quarero.newRetail.model.JsLocation;
import com.quarero.newRetail.model.LocationResponse;
import com.quarero.newRetail.model.UserBaseResponse;
import com.quarero.newRetail.model.VehicleInfo;
import com.quarero.newRetail.network.Api.RetailService;
import com.quarero.newRetail.network.RestApi;
import com.quarero.newRetail.network.observer.HttpRxObserver;
import com.quarero.newRetail.presenter.MapLocationPresenter;
import com.quarero.newRetail.utils.AMapTool;
import com.quarero.newRetail.utils.AMapUtil;
import com.quarero.newRetail.utils.BlueSpUtils;
import com.quarero.newRetail.utils.CacheUtils;
import com.quarero.newRetail.utils.DeviceUtils;
import com.quarero.newRetail.utils.FileUtil;
import com.quarero.newRetail.utils.GoToScoreUtils;
import com.quarero.newRetail.utils.GsonUtil;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.newRetail.utils.PermissionsUtils;
import com.quarero.newRetail.utils.PhotoBitmapUtils;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.SPVersion;
import com.quarero.newRetail.utils.TampCacheUtils;
import com.quarero.newRetail.utils.ThreadUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 回调 Android给js
 *
 */
public class Android2Js implements PoiSearch.OnPoiSearchListener {

    public final static String SHARE_SCORE_0 = "0";
    /**
     * startActivityForResult 使用的请求码
     */
    public static final int JS2IMAGE = 512;
    /**
     * Request codes passed to startActivityForResult. The activity that receives the results tells
     * screens apart by these numbers, so the values must stay distinct from each other and from
     * MainActivity's own codes.
     */
    public static final int JS2NOW = 514;
    public static final int JS2SHOW = 515;
    public static final int JS_FILE_PICKER = 516;
    public static final int JS_FILE_PICKER_BACK = 517;
    public static final int JS_IMG_PICKER = 518;
    /**
     * Set only by checkPer's "file" branch. It is true when storage permission is missing but the
     * tip names the avatar or group-chat flow, in which case checkPer still answers "true". Other
     * code reads it to choose how to pick files.
     */
    public static Boolean IS_SELECT_SAF = false;
    /**
     * Not final, unlike the codes above. openKJPage and quickLoginPage use it as the request code
     * for WebViewActivity.
     */
    public static int WEBVIEW_CODE = 769;
    private static final String TAG = "Android2Js";
    /**
     * Holds the only instance. It stays null until init runs, and each init call replaces it.
     */
    private static Android2Js instance;
    private Dialog mProgressDialog = null;
    private WebView mWebView;
    private Activity mActivity;
    /**
     * Same object as mActivity, kept with its concrete type so that MainActivity-only methods
     * (logout, initLocation, tab bar control) can be called.
     */
    private MainActivity mMainActivity;
    private String mScore;
    /**
     * Permission outcome callback. When permissions pass it starts location through MainActivity.
     * Any exception from that start is printed and swallowed so it never crashes the caller.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            Log.d("权限", "通过");
            try {
                mMainActivity.initLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void forbitPermissons() {
            Log.d("权限", "不通过");
        }
    };

    /**
     * Must run before any getInstance call. It stores the WebView and the activity that every
     * bridge method depends on, then builds the progress dialog against that activity.
     */
    public static void init(MainActivity activity, WebView webView) {
        instance = new Android2Js();
        instance.mWebView = webView;
        instance.mActivity = activity;
        instance.mMainActivity = activity;
        instance.initDialog();
    }

    /**
     * Returns null if init has not been called yet.
     */
    public static Android2Js getInstance() {
        return instance;
    }

    /**
     * Creates the dialog only once. Calling it again reuses the existing MProgressDialog.
     */
    private void initDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog(mActivity);
        }
    }

    /**
     * Bridge entry point. It delegates to appLogout so that native code can run the same server
     * logout without going through JS.
     */
    @JavascriptInterface
    public void logout() {
        appLogout();
    }

    /**
     * Sends the logout request for the current user number on an IO thread and delivers the result
     * on the main thread. Network failures are retried up to 2 times. Errors are converted by
     * ExceptionFunc and reach onFail as a CommonException.
     */
    public void appLogout() {

        // The server identifies the session only by the user number from Config. If that number is
        // empty, an empty value is still sent.
        Map<String, String> map = new HashMap<>();
        map.put("no", Config.getNo());
        RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .logout(map)
                .compose(TransformUtils.<UserBaseResponse>ioToMain())
                .onErrorResumeNext(new ExceptionFunc<UserBaseResponse>())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<UserBaseResponse>(mActivity, "logout", true) {
                    @Override
                    protected void onFail(CommonException e) {
                        String msg = e.getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(UserBaseResponse resultBean) {
                        // Codes 0, 401 and 403 are all treated as logged out, so an expired or
                        // rejected token still clears local state. The order is session, then the
                        // SDK's user data, then all of Config, then the Bluetooth prefs. After
                        // that, syncMain refreshes the main screen from the now-empty state. Any
                        // other code only shows the server message, and nothing is shown when that
                        // message is empty.
                        if (resultBean.getCode() == 0 || 401 == resultBean.getCode() || 403 == resultBean.getCode()) {
                            mMainActivity.logout();
                            BlueControlHelpUtils.getInstance().cleanUserDataSdk();
                            Config.clear();//配置全部删除
                            BlueSpUtils.clear();
                            mMainActivity.syncMain();
                        } else {
                            String msg = resultBean.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showShort(resultBean.getMsg());
                            }
                        }
                    }
                });


    }

    /**
     * 退出当前账号 重新登录
     */
    @JavascriptInterface
    public void reLogin() {
        // The dialog runs the callback only on the positive button. Cancelling leaves the session
        // as it was.
        ReLoginDialog dialog = new ReLoginDialog(mActivity);
        dialog.show(new ClickCallback() {
            @Override
            public void clickPositiveBtn() {
                // Local logout comes first, then the page is told about the new state through
                // syncH5Info, and only then does the login screen open.
                mMainActivity.logout();
                mMainActivity.syncH5Info();
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            }
        });

    }

    @JavascriptInterface
    public void login() {
        // While SPVersion reports a first open, the user counts as a guest. The login screen is
        // not shown and a toast explains this instead.
        if (!SPVersion.isFirstOpen()) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
        } else {
            showToast("您当前处于游客状态，无法使用此功能");
        }
    }

    /**
     * Both overloads post to the UI thread and use the application context. That lets bridge
     * methods, which run off the main thread, show toasts safely. The int overload takes a string
     * resource id.
     */
    private void showToast(final String message) {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TimaApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showToast(final int message) {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TimaApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The mobile argument is ignored. A fast repeat tap is dropped, and otherwise the fixed
     * contact sheet opens.
     */
    @JavascriptInterface
    public void call(String mobile) {
        if (ClickUtils.isFastClick()) return;
        jumpOnlineCustomerService();
    }


    /**
     * Builds a full-width dialog anchored to the bottom of the screen with a slide animation. The
     * dialog must be shown before findViewById can return the inflated buttons for the listeners.
     */
    protected void jumpOnlineCustomerService() {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        dialog.setContentView(View.inflate(mActivity, R.layout.dialog_tab2, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ----------定义一个Intent:调用系统的打电话面板 -----------
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:400-000-0000"));
                // FLAG_ACTIVITY_NEW_TASK
                // If set, this activity will become the start of a new task
                // on this history stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // ACTION_DIAL only opens the dialer with the number already filled in, so no
                // call-phone permission is needed. The sheet closes after the dialer launches.
                mActivity.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @JavascriptInterface
    public void changeHead() {
        // Lets the user pick any image through a content provider. The result comes back to the
        // activity under JS2IMAGE (512).
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, JS2IMAGE);
    }

    @JavascriptInterface
    public void sendShareContent(String content, String scene) {
    }

    /**
     * 写文章
     */
    @JavascriptInterface
    public void send() {//写文章
        Intent intent = new Intent(mActivity, SendActivity.class);
        mActivity.startActivityForResult(intent, JS2NOW);
    }

    @JavascriptInterface
    public void getMsgState() {
        int inform = 0;
        int comment = 0;
        int activity = 0;
        int logistics = 0;
        // All four counters are fixed at 0, so the page always receives
        // setMsgState({inform:0,comment:0,activity:0,logistics:0}).
        final String script = "setMsgState({inform:" + inform + ",comment:" + comment + ",activity:" + activity + ",logistics:" + logistics + "})";
        // loadJavascript touches the WebView, which must happen on the UI thread. This method
        // itself runs on the bridge thread.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadJavascript(script);
            }
        });
    }

    /**
     * 发布文章
     */
    @JavascriptInterface
    public void send(String type, String uuid, String lid) {
        // Example: a type of "晒图" starts SendActivity under JS2SHOW (515), and any other type uses
        // JS2NOW (514). That lets the result handler tell photo posts apart from articles. The
        // three strings go to the screen as extras under the same names.
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(mActivity, SendActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("uuid", uuid);
        intent.putExtra("lid", lid);
        int code = JS2NOW;
        if ("晒图".equals(type)) {
            code = JS2SHOW;
        }
        mActivity.startActivityForResult(intent, code);

    }

    /**
     * 车辆行轨
     */
    @JavascriptInterface
    public void carteamHistory(String vin, String customerType, String truckTypeId) {
        //历史轨迹
        Intent intent = new Intent(mActivity, MapCarTrackActivity.class);
        intent.putExtra("customerType", customerType);
        intent.putExtra("truckTypeId", truckTypeId);
        intent.putExtra("VIN", vin);
        // Marks that this launch came from the page. Keys are case-sensitive, and this method uses
        // "VIN" in upper case.
        intent.putExtra("FROM_WHERE", "JS");
        mActivity.startActivity(intent);
    }


    /**
     * 车辆行轨
     */
    @JavascriptInterface
    public void trackHistory(String customerType, String truckTypeId) {
        Intent intent = new Intent(mActivity, MapCarTrackActivity.class);
        intent.putExtra("customerType", customerType);
        intent.putExtra("truckTypeId", truckTypeId);
        mActivity.startActivity(intent);
    }

    /**
     * 我的车队（实时监控）的方法
     */
    @JavascriptInterface
    public void myCarteam(String type, String customerType, String truckTypeId) {
        Intent intent = new Intent(mActivity, LightTruckActivity.class);
        intent.putExtra("customerType", customerType);
        intent.putExtra("truckTypeId", truckTypeId);
        // The page's type argument is passed as the "TeamId" extra, not as a type.
        intent.putExtra("TeamId", type);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void startPush() {
        Intent intent = new Intent(mActivity, SecondPushActivity.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void goEfence() {
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(mActivity, MapElectronicFenceActivity.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void goCarLocation() {
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(mActivity, MapCarLocationActivity.class);
        intent.putExtra("customerType", "1");
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void goDDPai() {
        if (ClickUtils.isFastClick()) return;

    }

    /**
     * Collects the login fields from Config into one JSON object for the page. Each call also
     * replaces Config.uuid with the device IMEI followed by the current milliseconds, and sends it
     * as the sign. A second call therefore returns a different sign.
     */
    @JavascriptInterface
    public String getUserInfo() {

        JSUserInfo userInfo = new JSUserInfo();
        userInfo.setMobile(Config.getMobile());
        userInfo.setUserCode(Config.getUserCode());
        userInfo.setUserName(Config.getUserName());
        userInfo.setNo(Config.getNo());
        userInfo.setUserId(Config.getUserId());
        userInfo.setUserType(Config.getUserType());
        userInfo.setToken(Config.getToken());
        userInfo.setRefreshToken(Config.getRefreshToken());
        userInfo.setVin(Config.getVin());
        userInfo.setBrandId(Config.getBrandID());
        userInfo.setBrandName(Config.getBrandName());
        userInfo.setBrandNo(Config.getBrandNo());
        userInfo.setSeries_no(Config.getSeriesNo());
        userInfo.setAttribute4(Config.getAttribute4());
        Config.uuid = DeviceUtils.getIMEI(mActivity) + System.currentTimeMillis();
        userInfo.setSign(Config.uuid);

        //默认车辆
        String defaultVehicleStr = Config.getDefaultVehicle();
        // Starts as an empty VehicleInfo so that defaultVehicle is never null in the JSON. If the
        // stored string is empty or fails to parse, that empty object is what gets sent, because
        // the failed assignment never replaces it.
        VehicleInfo vehicleInfo = new VehicleInfo();//防止默认车未传
        if (!TextUtils.isEmpty(defaultVehicleStr)) {
            try {
                vehicleInfo = GsonUtil.gsonToBean(Config.getDefaultVehicle(), VehicleInfo.class);
            } catch (JsonParseException e) {
                Timber.tag("get default vehicle ").w("default vehicle data json parse exception...%s", e.toString());
            }
        }
        userInfo.setDefaultVehicle(vehicleInfo);
        // This always returns a JSON object string, even when logged out with empty fields. That
        // is what lets isLogin pass it to JS unquoted.
        return new Gson().toJson(userInfo);
    }

    @JavascriptInterface
    public void isLogin() {
        // Builds the call as isLogin({...}). The JSON text becomes an object literal in the
        // script, which is why a null value must never be passed here.
        final String user = getUserInfo();
        //不能传递null
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadJavascript("isLogin(" + user + ")");
            }
        });


    }

    @JavascriptInterface
    public void weixinShareSuccess() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadJavascript("weixinShareSuccess()");
            }
        });

    }

    /**
     * 实时监控
     */
    @JavascriptInterface
    public void realTimeMonitoring() {

    }

    /**
     * Returns the location cached under APP_CURRENT_LOCATION, or "" when none has been saved.
     */
    @JavascriptInterface
    public String getLocationInfo() {
        String data = SPUtil.getString("APP_CURRENT_LOCATION", "");
        // With no cached value and showCheckPer true, a location fix is started so that a later
        // call can find data. The current call still returns "".
        if (data.isEmpty() && showCheckPer(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //没有定位信息,请求去定位一次
            initLocation();
        }
        return data;
    }

    @JavascriptInterface
    public void startConversation(String mobile, String name) {
    }


    /**
     * 跳转到在线客服
     */
    @JavascriptInterface
    public void gotoOnlineWeb() {
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(mActivity, OnlineWebActivity.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void gotoMallOrderWeb(String url) {
        if (ClickUtils.isFastClick()) return;
        WebBrowserActivity.actionStart(mActivity, url, "", false);
    }

    /**
     * 通知同步车辆列表信息
     */
    @JavascriptInterface
    public void syncVehicleList() {
        // Code 1000 with true is the event that other screens listen for to reload their vehicle
        // lists.
        EventBus.getDefault().post(new CommonEvent(1000, true));
    }

    @JavascriptInterface
    public void sendLocation2Map(String lon, String lat, String address, String name) {
        if (ClickUtils.isFastClick()) return;
        // Note the argument order: the helper takes lat before lon, while the page passes lon
        // first.
        OpenExternalMapAppUtils.openMapMarker(mActivity, lat, lon, address, name, "示例应用");
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
        int height = BarUtils.getStatusBarHeight(mActivity);
        return height;
    }

    @JavascriptInterface
    public void gotoMyIndex() {
        mMainActivity.gotoMyIndex();
    }

    /**
     * 工行支付
     */
    @JavascriptInterface
    public void startIcbcPay(String tranData, String merSignMsg, String merCert) {
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(mActivity, MultiPayModeActivity.class);
        intent.putExtra("tranData", tranData);
        intent.putExtra("merSignMsg", merSignMsg);
        intent.putExtra("merCert", merCert);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void startPay(String payData, String payWay) {
        switch (payWay) {
            default:
                break;
        }

    }

    /**
     * 微信分享
     */
    @JavascriptInterface
    public void share(String link, String thumbImage, String title, String description, String scene, String score) {

        // BitmapUtil.returnBitmap builds the thumbnail from the thumbImage string before WXManager
        // shares the web link to the given scene.
        WXManager.getInstance().shareWeb(link, title, description, BitmapUtil.returnBitmap(thumbImage), scene);
    }


    @JavascriptInterface
    public void share(String link, String thumbImage, String title, String description, String scene) {
    }

    /**
     * @param vin 跳转数字钥匙
     */
    @JavascriptInterface
    public void skipDigitalKey(String vin) {
        // ARouter navigation starts an activity, so it is posted to the UI thread. The vin is
        // passed as a string extra named "vin".
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Timber.i("BluetoothDigitalKey vin:" + vin);
                ARouter.getInstance().build("/new_retail/BluetoothDigitalKeyActivity").withString("vin", vin).navigation();

           }
        });
    }

    /**
     * @param vin 跳转蓝牙授权
     */
    @JavascriptInterface
    public void Bluethooth_Authorization(String vin) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ARouter.getInstance().build("/new_retail/BluetoothAuthorizationActivity").withString("vin", vin).navigation();
            }
        });
    }


    /*识别二维码*/
    @JavascriptInterface
    public void scan() {
        if (ClickUtils.isFastClick()) return;

        // Camera permission is needed before the scanner can open.
        String[] permission = {Manifest.permission.CAMERA};
        // With permission granted, the scanner opens with ScanActivity as its screen and
        // orientation left unlocked. The scan result returns through the activity's
        // onActivityResult.
        if (PermissionsUtils.getInstance().checkPermissions2(mMainActivity, permission)) {
            //扫描二维码
            new IntentIntegrator(mActivity)
                    .setOrientationLocked(false) // 设置屏幕锁定方向
                    .setCaptureActivity(ScanActivity.class) // 设置自定义扫描界面
                    .initiateScan();
        } else {
            // Without permission, the system request goes out under C_REQUEST_CODE. At the same
            // time a tip popup explaining the need is shown at the top of the WebView.
            ActivityCompat.requestPermissions(mActivity, permission, MainActivity.C_REQUEST_CODE);
            if (mMainActivity != null) {
                mMainActivity.runOnUiThread(() -> {
                    PopupWindow popupWindow = PermissionsUtils.getInstance().getRequestPermissionTip(mMainActivity, "亲爱的客户，我们需要您授予相机权限，用于实现扫描二维码用以实现扫码登陆的功能");
                    popupWindow.showAtLocation(mWebView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    mMainActivity.setPopupWindow(popupWindow);
                    // Dims the activity to 0.3 alpha behind the tip. MainActivity keeps the popup
                    // through setPopupWindow so it can be closed once the permission answer
                    // arrives.
                    PermissionsUtils.getInstance().setAlpha(mMainActivity, 0.3f);
                });
            }
        }
    }


    /**
     * @param url 更换图片
     */
    @JavascriptInterface
    public void changeImage(String url) {
        // Only stores the URL under the "IMAGE" preference. Readers of that key pick it up later.
        SPUtil.putString("IMAGE", url);

    }


    /**
     * Must be called on the UI thread because it touches the WebView. The argument is the JS
     * expression without a prefix, and "javascript:" is added here.
     */
    public void loadJavascript(final String javascript) {
        if (mWebView == null) {
            Timber.tag("evaluateJavascript() ").w("WebView is null");
            return;
        }
        // Below API 19, evaluateJavascript does not exist, so the script is run by loading a
        // javascript: URL. That path gives no return value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {//Android 4.4 版本(SDK版本19)之前，因为不支持Chromium，所以无法使用evaluateJavascript方法
            mWebView.loadUrl("javascript:" + javascript);
        } else {
            // On API 19 and above the script runs in place without a page navigation, and its
            // result string reaches the callback.
            mWebView.evaluateJavascript("javascript:" + javascript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // 脚本内容可能含有用户令牌，只记录返回值
                    Timber.tag("evaluateJavascript() ").w(" :" + value);
                }
            });
        }
    }


    @JavascriptInterface
    public void checkVersion() {

        mMainActivity.checkVersion();
    }

    @JavascriptInterface
    public String getVersionInfo() {
        // The flag is "1" when SPVersion records that an upgrade exists and "0" otherwise. It is
        // sent next to a fixed version name as a two-key JSON object.
        String boolValue = SPVersion.getHasUpgradle() ? "1" : "0";
        Map map = new HashMap(2);
        map.put("versionName", "v4.2.6");
        map.put("flag", boolValue);
        String json = new Gson().toJson(map);
        android.util.Log.d("版本", json);
        return json;
    }

    /*显示加载框*/
    @JavascriptInterface
    public void showProgressDialog() {
        mMainActivity.showProgressDialog();

    }

    /*显示加载框*/
    @JavascriptInterface
    public void showProgressDialogNoCharacter() {
        mMainActivity.showProgressDialogNoCharacter();
    }

    /*关闭加载框*/
    @JavascriptInterface
    public void dismissProgressDialog() {
        // Closes the loading dialog through MainActivity's own dialog, not the mProgressDialog
        // held here.
        mMainActivity.isDismissLoading();
    }

    /*获取HTML*/
    @JavascriptInterface
    public void getHtmlContent(String html) {
        Timber.tag("WebView Html()").w(html);
    }

    @JavascriptInterface
    public void showPKView(String data) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMainActivity.showFragmentPage(true);
            }
        });

    }

    @JavascriptInterface
    public void openKJPage() {
        // The 3A user id from Config is appended as the aaaId query value. The page opens in
        // WebViewActivity under WEBVIEW_CODE (769).
        String url = "http://charging.example/kh2/login?aaaId=" + Config.getUid3A();
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", url);
        mActivity.startActivityForResult(intent, WEBVIEW_CODE);
    }

    /**
     * 快捷登录
     *
     * @param aaaId   车主id
     * @param account 车主手机号
     */
    @JavascriptInterface
    public void quickLoginPage(String aaaId, String account) {
        // Both values are joined into the query string exactly as received, with no encoding.
        String url = "http://charging.example/kh2/login/sso2?" + "aaaId=" + aaaId + "&account=" + account;
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", url);
        mActivity.startActivityForResult(intent, WEBVIEW_CODE);
    }


    /**
     * 常用功能调用h5 接口  调用系统相册 选择图片
     *
     * @param multiple 为 "0" 时以 JS_FILE_PICKER 返回，否则以 JS_FILE_PICKER_BACK 返回
     */
    @JavascriptInterface
    public void uploadPictures(String multiple) {


        // Null or "" does nothing. Example: "0" returns the pick under JS_FILE_PICKER (516), and
        // any other value such as "1" returns under JS_FILE_PICKER_BACK (517). Both paths select a
        // single image with the camera option shown.
        if (multiple != null && !multiple.equals("")) {

            MultiImageSelector selector = MultiImageSelector.create()
                    .showCamera(true);
            if (multiple.equals("0")) {
                selector.single().start(mActivity, JS_FILE_PICKER);
            } else {
                selector.single().start(mActivity, JS_FILE_PICKER_BACK);
            }

        }
    }


    /**
     * @param vins 车辆列表
     *             实时监控
     */
    @JavascriptInterface
    public void realtimeControlAction(String[] vins, String customerType, String truckTypeId) {
        // Logs the two type arguments under the H5==> tag so they can be checked against what
        // LightTruckActivity receives.
        LogUtils.vTag("H5==>", customerType + "<customerType=====truckTypeId>" + truckTypeId);
        Intent intent = new Intent(mActivity, LightTruckActivity.class);
        intent.putExtra("truckTypeId", truckTypeId);
        intent.putExtra("customerType", customerType);
        // The whole VIN array is passed in a Bundle under "vins". When the page sends none, the
        // extra is left out.
        if (vins != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("vins", vins);
            intent.putExtras(bundle);
        }
        mActivity.startActivity(intent);
    }

    /**
     * @param vins 车辆列表
     *             历史轨迹
     */
    @JavascriptInterface
    public void historyTraceAction(String[] vins, String customerType, String truckTypeId) {
        Intent intent = new Intent(mActivity, MapCarTrackActivity.class);
        intent.putExtra("customerType", customerType);
        intent.putExtra("truckTypeId", truckTypeId);
        if (vins != null) {
            // Only the first VIN is forwarded. This method spells the key "vin" in lower case,
            // while localCarAction and Ic5localCarAction use "VIN". Keep each spelling as it is.
            intent.putExtra("vin", vins[0]);
        }
        mActivity.startActivity(intent);
    }

    /**
     * @param vins 车辆列表
     *             本车定位
     */
    @JavascriptInterface
    public void localCarAction(String[] vins, String customerType, String truckTypeId) {
        Intent intent = new Intent(mActivity, MapCarLocationActivity.class);
        intent.putExtra("customerType", customerType);
        intent.putExtra("truckTypeId", truckTypeId);
        if (vins != null) {
            intent.putExtra("VIN", vins[0]);
        }
        mActivity.startActivity(intent);
    }


    /**
     * @param vins 车辆列表
     *             IC5 本车定位
     */
    @JavascriptInterface
    public void Ic5localCarAction(String[] vins, String customerType, String truckTypeId) {
        Intent intent = new Intent(mActivity, Ic5MapCarLocationActivity.class);
        intent.putExtra("customerType", customerType);
        intent.putExtra("truckTypeId", truckTypeId);
        if (vins != null) {
            intent.putExtra("VIN", vins[0]);
        }
        mActivity.startActivity(intent);
    }


    /**
     * @param vins 车辆列表
     *             电子围栏
     */
    @JavascriptInterface
    public void goFenceAction(String[] vins, String customerType, String truckTypeId) {
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(mActivity, MapElectronicFenceActivity.class);
        intent.putExtra("customerType", customerType);
        if (vins != null) {
            // Only the first VIN is forwarded, under lower-case "vin". customerType is passed but
            // truckTypeId is not.
            intent.putExtra("vin", vins[0]);
        }
        mActivity.startActivity(intent);
    }


    /**
     * 当前页面调用此接口 传入车辆VIN码，传回该车缓存的经纬度以及地址信息（JSON），无缓存时返回空并在后台查询
     */
    @JavascriptInterface
    public String getCarLocation(final String vin) {
        // An empty VIN returns "" at once and no lookup starts.
        if (TextUtils.isEmpty(vin)) return "";
        /*
         * 获取缓存中的车辆定位
         */
        String carLocation = TampCacheUtils.getCarLocation(vin);
        // A cache hit is returned synchronously as the stored JSON.
        if (!TextUtils.isEmpty(carLocation)) {
            return carLocation;
        }
        // The pending callbacks hold the activity only weakly. If the activity is collected before
        // the server replies, the geocode step is skipped.
        final WeakReference<Context> reference = new WeakReference<>(mActivity);
        // Cache miss: the server lookup starts in the background and this call returns the empty
        // cached value. The page must call again later to receive the result.
        MapLocationPresenter.getCarLocation(mActivity, vin, new MapLocationPresenter.CarLocationCallBack() {
            @Override
            protected void onResult(LocationResponse jsLocationResponse) {
                LocationResponse.DataBean data = jsLocationResponse.getData();
                // Stops when the reply has no data or an empty coordinate. Nothing is cached, so
                // the next call queries the server again.
                if (data == null || TextUtils.isEmpty(data.getLat()) || TextUtils.isEmpty(data.getLon())) {
                    return;
                }
                final double lat = Double.parseDouble(data.getLat());
                final double lon = Double.parseDouble(data.getLon());
                // Coordinates rejected by AMapUtil.checkLocation are dropped before reverse
                // geocoding.
                if (!AMapUtil.checkLocation(lat, lon)) {
                    return;
                }
                // Checked again just before use, because the activity may have been collected
                // while the server request was pending.
                if (reference.get() == null) {
                    return;
                }
                //地理编码一个经纬度查询对应的地址信息
                AMapTool.geocodeQuery(reference.get(), lat, lon, new AMapTool.OnGeoSearchListener() {
                    @Override
                    protected void onResult(RegeocodeAddress regeocodeAddress) {
                        // A result is cached only when the reverse geocode produced a formatted
                        // address. Coordinates without an address are never stored.
                        if (regeocodeAddress != null && !TextUtils.isEmpty(regeocodeAddress.getFormatAddress())) {
                            JsLocation jsLocation = new JsLocation();
                            jsLocation.setCity(regeocodeAddress.getCity());
                            jsLocation.setProvince(regeocodeAddress.getProvince());
                            jsLocation.setCityCode(regeocodeAddress.getCityCode());
                            jsLocation.setAdCode(regeocodeAddress.getAdCode());
                            jsLocation.setLatitude(lat + "");
                            jsLocation.setLongitude(lon + "");
                            jsLocation.setAddress(regeocodeAddress.getFormatAddress());
                            // The coordinates are stored as strings built from the parsed doubles.
                            // Example: "30.5" becomes "30.5", while "30" becomes "30.0".
                            String json = new Gson().toJson(jsLocation);

                            //缓存本次位置信息
                            TampCacheUtils.cacheCarLocation(vin, json);

                        }
                    }
                });
            }
        });
        // Always "" at this point, because a non-empty cache returned earlier.
        return carLocation;
    }


    /**
     * fase id （人脸识别）
     */
    @JavascriptInterface
    public void goFaceId(String userId) {
        Intent intent = new Intent(mActivity, PreFaceIdActivity.class);
        intent.putExtra("userId", userId);
        mActivity.startActivity(intent);
    }


    @JavascriptInterface
    public void setWebPageLoadStatus(String type) {
        // A long toast shows the raw status, and the value is then stored in H5Config for native
        // code to read.
        Toast.makeText(mActivity, type, Toast.LENGTH_LONG).show();
        H5Config.webPageLoadStatus = type;

    }

    /**
     * 设置底部导航栏
     *
     * @param hide
     * @param index
     */
    @JavascriptInterface
    public void setTagBar(boolean hide, int index) {
        // Hides or shows the bottom bar first, then switches tabs. Example: hide=true, index=0
        // only hides the bar. hide=false, index=2 shows it and selects tab 2. Zero or negative
        // indexes never change the selected tab.
        if (hide) {
            mMainActivity.missTabBar();
        } else {
            mMainActivity.seeTagBar();
        }

        if (index > 0) {
            mMainActivity.changeTagBar(index);
        }
    }

    @JavascriptInterface
    public void downPic(String base64, int type) {
        try {
            // Decodes the Base64 text into a file chosen by type, then adds it to the photo album.
            File saveFile = FileUtil.decoderBase64File(base64, "", type);
            PhotoBitmapUtils.photoAlbum(saveFile, mMainActivity);
            Toast.makeText(mActivity, "下载成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure in decoding or saving ends here, with only a failure toast.
            Toast.makeText(mActivity, "下载失败", Toast.LENGTH_SHORT).show();

        }
    }

    @JavascriptInterface
    public void share2(String thumbImage, String thumbUrl) {
        Log.d("收到base数据", thumbImage);
        Log.d("收到base数据", thumbUrl);
        try {
            // The Base64 thumbImage is decoded into the bitmap that is shared. thumbUrl is only
            // logged.
            Bitmap bitmap = BitmapUtil.base642Bitmap(thumbImage);
            WXManager.getInstance().wxSharePicture(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理h5点击底部导航，需要刷新h5
     *
     * @param index
     */
    @JavascriptInterface
    public void loadTab(int index) {
        mMainActivity.reloadTab(index);
    }

    /**
     * 读取周边以及自定义地址
     * param
     * 地址维度经度
     */
    @JavascriptInterface
    public String getPoi(String lat, String lon) {
        Log.d("前端经纬度", lat + "*****" + lon);
        // Empty keyword, type and city, so every POI type inside the bound is returned, at most 10
        // per page.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        PoiSearch poiSearch;
        // The privacy display and consent calls come before constructing PoiSearch, whose
        // constructor can throw AMapException. On that failure the method returns null.
        MapsInitializer.updatePrivacyShow(mActivity, true, true);
        MapsInitializer.updatePrivacyAgree(mActivity, true);
        try {
            poiSearch = new PoiSearch(mMainActivity, query);
        } catch (AMapException e) {
            poiSearch = null;
            LogUtils.iTag("getPoi 定位失败" , e.getMessage());
        }
        // Nothing below runs when construction failed, so the page gets null.
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
            double latResult = Double.parseDouble(lat);
            double lonResult = Double.parseDouble(lon);
            LatLonPoint latLonPoint = new LatLonPoint(latResult, lonResult);
            // Limits the search to a 1000 m radius around the point. lat and lon must parse as
            // doubles.
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000));// 设置附近1000米范围内的查找
            try {
                // searchPOI blocks until results arrive on the bridge thread. The list is
                // serialized with fastjson and returned directly, not through the listener.
                ArrayList<PoiItem> list = poiSearch.searchPOI().getPois();
                Log.d("周边信息", list.toString());
                return JSON.toJSONString(list);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @JavascriptInterface
    public void setUploadImgNeedCut(String type) {
        H5Config.uploadImgNeedCut = type;

    }


    /**
     * Answers whether the page may proceed, as "true" or "false". Only "weizhi" (location) and
     * "file" (storage) are handled, and any other type gets "false". When permission is missing,
     * the answer is "false" and, depending on showCheckPer, either a system request plus tip popup
     * or a tip plus settings dialog is shown.
     */
    @JavascriptInterface
    public String checkPer(String type, String tip) {

        Timber.tag("前端权限").d(type);

        // type must not be null, because equals is called on it.
        if (type.equals("weizhi")) {
            String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION};//定位权限
            if (PermissionsUtils.getInstance().checkPermissions2(mMainActivity, permission)) {
                return "true";
            } else {
                //没有权限，需要申请权限，点了禁止后不在弹出来的需要弹出自定义框
                if (showCheckPer(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // showCheckPer is true when the system would not show a rationale. The request
                    // goes out under L_REQUEST_CODE, with the tip popup above the WebView, and the
                    // method still returns "false".
                    ActivityCompat.requestPermissions(mActivity, permission, MainActivity.L_REQUEST_CODE);
                    if (mMainActivity != null) {
                        mMainActivity.runOnUiThread(() -> {
                            PopupWindow popupWindow = PermissionsUtils.getInstance().getRequestPermissionTip(mMainActivity, "亲爱的客户，我们需要您授予位置权限，" + tip + ",否则您将无法使用此功能！");
                            popupWindow.showAtLocation(mWebView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                            mMainActivity.setPopupWindow(popupWindow);
                            PermissionsUtils.getInstance().setAlpha(mMainActivity, 0.3f);
                        });
                    }

                } else {
                    //预定爱车和服务网点的定位请求不弹提示框
                    if (tip.contains("主要用于从预定爱车获取提车城市所用的位置") || tip.contains("主要用于从服务网点获取所在城市的位置")) {
                        // For these two tip texts, no popup or settings dialog is shown. The page
                        // simply gets "false".
                        return "false";
                    }
                    // Otherwise the tip popup is shown and the user is pointed to the system
                    // settings for the location permission.
                    mMainActivity.runOnUiThread(() -> {
                        PopupWindow popupWindow = PermissionsUtils.getInstance().getRequestPermissionTip(mMainActivity, "亲爱的客户，我们需要您授予位置权限，" + tip + ",否则您将无法使用此功能！");
                        popupWindow.showAtLocation(mWebView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                        mMainActivity.setPopupWindow(popupWindow);
                        PermissionsUtils.getInstance().setAlpha(mMainActivity, 0.3f);
                    });
                    mMainActivity.showToSettingsDialog("位置");
                }
            }
        } else if (type.equals("file")) {
            // Both storage permissions must be held for the granted path.
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};//存储权限
            Timber.tag("前端权限").d("存储");

            // Granted: IS_SELECT_SAF is reset so later file picking follows the normal path.
            if (PermissionsUtils.getInstance().checkPermissions2(mMainActivity, permission)) {
                IS_SELECT_SAF = false;

                return "true";
            } else {

                //没有权限，需要申请权限，点了禁止后不在弹出来的需要弹出自定义框
                if (tip.contains("个人信息的头像") || tip.contains("创建群聊")) {
                    // Without permission, these two tip texts still get "true" but set
                    // IS_SELECT_SAF. Nothing is requested here.
                    IS_SELECT_SAF = true;
                    return "true";

                } else {
                    // Every other file tip clears the flag and then follows the same
                    // request-or-settings logic as the location branch, under F_REQUEST_CODE.
                    IS_SELECT_SAF = false;

                }
                if (showCheckPer(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(mActivity, permission, MainActivity.F_REQUEST_CODE);
                    if (mMainActivity != null) {
                        mMainActivity.runOnUiThread(() -> {
                            PopupWindow popupWindow = PermissionsUtils.getInstance().getRequestPermissionTip(mMainActivity, "亲爱的客户，我们需要您授予存储权限，" + tip + "否则您将无法使用此功能！");
                            popupWindow.showAtLocation(mWebView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                            mMainActivity.setPopupWindow(popupWindow);
                            PermissionsUtils.getInstance().setAlpha(mMainActivity, 0.3f);
                        });
                    }

                } else {
                    mMainActivity.runOnUiThread(() -> {
                        PopupWindow popupWindow = PermissionsUtils.getInstance().getRequestPermissionTip(mMainActivity, "亲爱的客户，我们需要您授予存储权限，" + tip + ",否则您将无法使用此功能！");
                        popupWindow.showAtLocation(mWebView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                        mMainActivity.setPopupWindow(popupWindow);
                        PermissionsUtils.getInstance().setAlpha(mMainActivity, 0.3f);
                    });
                    mMainActivity.showToSettingsDialog("存储");
                }
            }
        }
        // Reached for unknown types and for every case where permission was not held.
        return "false";
    }

    private boolean showCheckPer(String permission) {
        // True when shouldShowRequestPermissionRationale is false. On Android that holds both
        // before the first request and after the user chose not to be asked again.
        boolean flag = !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
        return flag;
    }


    /**
     * Pure check with no prompts or popups. Unlike checkPer, "file" here tests only
     * WRITE_EXTERNAL_STORAGE, and any other type returns "false".
     */
    @JavascriptInterface
    public String getPer(String type) {
        Timber.tag("前端权限").d(type);

        if (type.equals("weizhi")) {
            String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION};//定位权限
            if (PermissionsUtils.getInstance().checkPermissions2(mMainActivity, permission)) {
                return "true";
            } else {
                return "false";
            }
        }
        if (type.equals("file")) {
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};//存储权限
            if (PermissionsUtils.getInstance().checkPermissions2(mMainActivity, permission)) {
                return "true";
            } else {
                return "false";
            }
        }
        return "false";
    }

    @JavascriptInterface
    public String initLocation() {

        // Returns "false" only if MainActivity.initLocation throws. The exception is discarded.
        try {
            mMainActivity.initLocation();
            return "true";
        } catch (Exception e) {
        }
        return "false";

    }

    /**
     * Returns "true" or "false" depending on whether that fixed package is installed, checked by
     * AMapTool.isInstallApk.
     */
    @JavascriptInterface
    public String isInstallHuaMi() {
        if (AMapTool.isInstallApk(mActivity, "com.huami.watch.hmwatchmanager")) {
            return "true";
        } else {
            return "false";
        }
    }

    @JavascriptInterface
    public void downHuaMi() {
        // Opens the store detail page for the same fixed package that isInstallHuaMi checks.
        GoToScoreUtils.launchAppDetail(mActivity, "com.huami.watch.hmwatchmanager", "");
    }


    @JavascriptInterface
    public String secret(String uid) {
        // MD5 of uid with a fixed suffix appended, returned as the string EncryptUtils produces.
        // The same uid always gives the same value.
        String access = EncryptUtils.encryptMD5ToString(uid + "SECRET_SALT_PLACEHOLDER");
        return access;
    }


    /**
     * The link is handed to the system as ACTION_VIEW, and whichever app handles that URI opens
     * it.
     */
    @JavascriptInterface
    public void openUrl(String link) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        mMainActivity.startActivity(intent);

    }

    /**
     * Same installed-package check as isInstallHuaMi, but for any package name.
     */
    public Boolean checkApp(String packageName) {
        return AMapTool.isInstallApk(mActivity, packageName);
    }

    @JavascriptInterface
    public void goApp(String uid, String type) {
        Log.d("跳转", uid + type);
        // The type is compared three times in separate ifs. The values are distinct, so at most
        // one branch runs. The first two open a profile deep link built from uid, but only if the
        // matching package is installed, and otherwise show a toast.
        if (type.equals("douyin")) {
            //跳转抖音
            if (checkApp("com.ss.android.ugc.aweme")) {
                // uid is appended to the scheme path unchanged, so it must already be the profile
                // id.
                String url = "snssdk1128://user/profile/" + uid;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mMainActivity.startActivity(intent);
            } else {
                showToast("此功能需要您先安装抖音APP哦！");
            }

        }
        if (type.equals("kuaishou")) {
            //跳转快手
            if (checkApp("com.smile.gifmaker")) {
                String url = "kwai://profile/" + uid;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mMainActivity.startActivity(intent);
            } else {
                showToast("此功能需要您先安装快手APP哦！");
            }
        }

        // In this branch uid is treated as a full URI. If no app can handle it, startActivity
        // throws and the catch shows the install toast.
        if (type.equals("anyApp")) {
            //跳转任意app
            try {
                // Uri.parse does not validate, so a malformed string only fails inside
                // startActivity, where the catch handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uid));
                mMainActivity.startActivity(intent);
            } catch (Exception e) {
                showToast("请先安装app！");
            }
        }

    }

    @JavascriptInterface
    public void exportUserInfo(String userInfo) {
        // The target file must already exist. It is not created here, and when missing the method
        // only shows a toast.
        File userinfoFile = CacheUtils.getUserInfoFile("userinfo.txt");
        // Stops before parsing when the file is absent, so nothing is written.
        if (!userinfoFile.exists()) {
            showToast("对不起，创建分享文件失败，请您稍后重试！");
            return;
        }
        try {
            JSONObject info = new JSONObject(userInfo);
            // Each line falls back to "未设置" when the key is absent. Example: {"userName":"A"}
            // gives "昵称：A" followed by placeholder lines for sex, signature, birthday and car.
            String nickname = "昵称：" + (!info.has("userName") ? "未设置" : info.getString("userName")) + "\n";
            String sex = "性别：" + (!info.has("sex") ? "未设置" : info.getString("sex")) + "\n";
            String qianming = "签名:" + (!info.has("personalSignature") ? "未设置" : info.getString("personalSignature")) + "\n";
            String birthday = "生日：" + (!info.has("userBirthday") ? "未设置" : info.getString("userBirthday"));
            String car = "车型：" + (info.has("userCar") ? info.getString("userCar") : "未设置");
            String title = "个人信息\n";
            String tempStr = title + nickname + sex + qianming + birthday + car;
            // false means overwrite: each export replaces the previous file contents instead of
            // appending.
            boolean writeFlag = FileUtils.writeFileFromString(userinfoFile, tempStr, false);
            if (!writeFlag) {
                showToast("对不起，个人信息写入文件失败，请您稍后重试！");
            } else {
                showToast("个人信息导出成功！路径为" + userinfoFile.getAbsolutePath());
            }
        } catch (JSONException e) {
            showToast("对不起，个人信息写入文件失败，请您稍后重试！");
        }


    }


    /**
     * 跳转到权限管理页面
     */
    @JavascriptInterface
    public void toPerSet() {
        Intent intent = new Intent(mActivity, PermissionSetActivity.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void openNativePage(String code) {
        // Only the "loggout" code is handled, and any other code does nothing. Without a stored
        // user number there is no session to end, so a toast is shown instead of the logout choice
        // screen.
        if ("loggout".equals(code)) {
            //loggout 退出登录
            if (TextUtils.isEmpty(Config.getNo())) {
                ToastUtils.showShort("当前处于未登录状态");

            } else {
                Intent intent = new Intent(mActivity, LogoutSelectActivity.class);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * 查询本地图片
     *
     */
    @JavascriptInterface
    public void selectPicture() {
        // ACTION_OPEN_DOCUMENT goes through the system document picker and needs no storage
        // permission. Only openable image documents are offered, and the result returns under
        // MainActivity.REQUEST_CODE_FOR_SINGLE_FILE_PICTURE.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, MainActivity.REQUEST_CODE_FOR_SINGLE_FILE_PICTURE);
    }


}
