/*
 * Hosts the app's main screen: one WebView shows the H5 tabs chosen by a bottom RadioGroup, and a
 * native fragment container can take its place. onCreate and onInit build the WebView and load the
 * first tab. Outside first-open browse mode they also show a timed advert, check for upgrades,
 * fetch vehicles and request a one-shot location fix. Pages call in through the js2android bridge
 * and are driven back through loadJavascript. Pickers, crops, document choices and scans all
 * return through onActivityResult, which answers whichever WebView upload callback is pending.
 * Presenter results, sticky EventBus events and a three-message chain for the digital-key SDK keep
 * login, loading and vehicle state in step.
 */
package com.quarero.newRetail.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gyf.barlibrary.BarHide;
import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.event.LoginEvent;
import com.quarero.app.common.event.OrderPayEvent;
import com.quarero.app.common.network.exception.CommonException;
import com.quarero.app.common.network.exception.RetryWhenNetworkException;
import com.quarero.app.common.network.func.ExceptionFunc;
import com.quarero.app.common.network.utils.TransformUtils;
import com.quarero.app.common.ui.dialog.ReLoginDialog;
import com.quarero.app.common.ui.widget.CustomDialog;
import com.quarero.app.common.ui.widget.EmptyLayout;
import com.quarero.app.common.utils.AppManager;
import com.quarero.app.common.utils.AppUtils;
import com.quarero.app.common.utils.BarUtils;
import com.quarero.app.common.utils.EncryptUtils;
import com.quarero.app.common.utils.FileUtils;
import com.quarero.app.common.utils.ImageUtils;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.app.common.utils.NetworkUtils;
import com.quarero.app.common.utils.StringUtils;
import com.quarero.app.common.utils.TimeUtils;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.app.common.utils.glide.GlideImgManager;
import com.quarero.app.common.utils.webview.AgentWebConfig;
import com.quarero.app.common.utils.webview.AgentWebUtils;
import com.quarero.app.common.utils.webview.VideoImpl;
import com.quarero.app.common.utils.webview.WebLifecycleUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.R2;
import com.quarero.newRetail.blue.BlueControlHelpUtils;
import com.quarero.newRetail.blue.interfaces.BlueSdkListener;
import com.quarero.newRetail.blue.tima_dialog.TipDialog;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.constant.H5Config;
import com.quarero.newRetail.dialog.AdvertisingDialog;
import com.quarero.newRetail.dialog.ApplyLogoutDialog;
import com.quarero.newRetail.dialog.LiveActivityDialog;
import com.quarero.newRetail.dialog.RefusePrivacyDialog;
import com.quarero.newRetail.dialog.UpgradeDialog;
import com.quarero.newRetail.event.CommonEvent;
import com.quarero.newRetail.fragment.LightTruckFragment;
import com.quarero.newRetail.icbcPay.MultiPayModeActivity;
import com.quarero.newRetail.jsinteraction.Android2Js;
import com.quarero.newRetail.mananger.OkhttpMananger;
import com.quarero.newRetail.model.AdvertisingInfo;
import com.quarero.newRetail.model.JsLocation;
import com.quarero.newRetail.model.LiveActivityResponse;
import com.quarero.newRetail.model.UserBaseResponse;
import com.quarero.newRetail.model.VersionInfoResponse;
import com.quarero.newRetail.network.Api.RetailService;
import com.quarero.newRetail.network.RestApi;
import com.quarero.newRetail.network.download.DownloadService;
import com.quarero.newRetail.network.observer.HttpRxObserver;
import com.quarero.newRetail.presenter.MainPresenter;
import com.quarero.newRetail.utils.BitmapCompressUtil;
import com.quarero.newRetail.utils.BlueSpUtils;
import com.quarero.newRetail.utils.CacheUtils;
import com.quarero.newRetail.utils.DownWebviewPicUtil;
import com.quarero.newRetail.utils.FileUtil;
import com.quarero.newRetail.utils.GsonUtil;
import com.quarero.newRetail.utils.PermissionsUtils;
import com.quarero.newRetail.utils.PhoneNumberEncryptor;
import com.quarero.newRetail.utils.PhotoBitmapUtils;
import com.quarero.newRetail.utils.RegexUtil;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.SPVersion;
import com.quarero.newRetail.utils.ThreadUtil;
import com.quarero.newRetail.view.MyWebChromeClient;
import com.quarero.newRetail.viewfeatures.MainView;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

import timber.log.Timber;

/**
 * Receives presenter results through MainView and page upload requests through the chrome client's
 * file-chooser callback. mPresenter, mContext, mImmersionBar and the progress-dialog helpers used
 * throughout are not declared here, so they come from BaseRxActivity.
 */
public class MainActivity extends BaseRxActivity<MainPresenter> implements MyWebChromeClient.OpenFileChooserCallBack,
        MainView {
    /**
     * Request codes passed to startActivityForResult or requestPermissions. onActivityResult and
     * onRequestPermissionsResult branch on them in if-else and switch chains next to the
     * Android2Js codes, so each value must stay distinct or the first matching branch would take
     * another flow's result.
     */
    public static final int SAF_REQUEST_CODE = 260;
    public static final int F_REQUEST_CODE = 257;//存储
    public static final int L_REQUEST_CODE = 258;//定位
    /**
     * 请求选择图片
     * from h5
     */
    public static final int REQUEST_CODE_FOR_SINGLE_FILE_PICTURE = 0x14;
    public static final int C_REQUEST_CODE = 259;
    public static final int REQUEST_PHONE_PERMISSIONS = 262;
    /**
     * REQ_FILE_PICKER starts the pick, compress and crop chain. The crop step comes back under
     * REQ_CLIP_IMAGE, and that result becomes the single Uri given to the waiting upload callback.
     */
    private static final int REQ_CLIP_IMAGE = 18;//裁剪图片
    private static final int REQ_FILE_PICKER = 19;//图片选择
    private static final String TAG = "MainActivity";
    private static final String STATUS_BAR_TAG = "JACBar";
    /**
     * Holds the index last passed to loadTab (1 to 5 for real tabs). The WebView client reads it
     * to choose the Referer, with 4 meaning the mall.
     */
    private int currentTabIndex;
    private WebView mWebView;
    private PopupWindow popupWindow;
    protected boolean isLoadError;
    /**
     * isFirstLoadH5 and isUserLoad gate the startup progress dialog. It closes only once both are
     * false: the home page has finished or an HTTP error arrived, and the first vehicle result has
     * come back.
     */
    private boolean isFirstLoadH5 = true;
    private boolean isUserLoad = true;
    //防止按钮的连续点击
    private static long lastClickTime;
    @BindView(R2.id.rg_navi)
    RadioGroup rgNavi = null;
    @BindView(R2.id.rb_discover)
    RadioButton rbDiscover = null;
    @BindView(R2.id.rb_favorite_car)
    RadioButton rbFavoriteCar = null;
    @BindView(R2.id.rb_my)
    RadioButton rbMy = null;
    @BindView(R2.id.rel_content)
    RelativeLayout relContent = null;
    @BindView(R2.id.lly_navi)
    LinearLayout llyNavi = null;
    @BindView(R2.id.actionbar)
    View mActionbar = null;
    @BindView(R2.id.empty_layout)
    EmptyLayout emptyLayout;
    private boolean isCarChoose = false;
    /**
     * When false, finished pages are not told the login state. loadTab clears it only for the mall
     * tab, and syncH5Info and the other tabs set it again.
     */
    private boolean sendH5IsLogin = true;
    /**
     * The fragment is created once in onInit and reused. showFragmentPage adds it on first show
     * and afterwards only shows or hides it.
     */
    private FragmentManager fragmentManager;
    private Fragment carnetFragment;

    @BindView(R2.id.fl_browser)
    FrameLayout flBrowser;

    @BindView(R2.id.fl_container)
    FrameLayout flContainer;
    /**
     * Pending WebView upload callbacks: the array form comes from showFileChooserCallBack and the
     * single form from openFileChooserCallBack. Each is answered once and then nulled.
     * resetUploadWebViewPage answers with null, which cancels the request.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * File name of the current crop output inside the compress cache. clipImage sets it and
     * uploadImage2WebView rebuilds the path from it, so it must be set before a REQ_CLIP_IMAGE
     * result is handled.
     */
    private String clipImageName;
    private AdvertisingDialog adDialog;
    /**
     * Both are assigned together in advertisingDialog. onDestroy touches tvTimer only when mTimer
     * exists, so the label is never read before the advert view was built.
     */
    private CountDownTimer mTimer;
    private TextView tvTimer;
    /**
     * Live activity id saved by onLiveActivity and passed to goActivityDetail when the live
     * dialog's watch button is pressed.
     */
    private int activityId;
    /**
     * Recomputed on every page start: true for any URL except the love-car index page. It only
     * changes the wording of the storage permission tip.
     */
    private static boolean isMall = false;
    /**
     * Fixed H5 configuration. It supplies every tab URL, the mall host, the default tab and the
     * isNewVersion switch that changes the action bar, the bottom bar and the mall URL shape.
     */
    private final H5Config h5Config = H5Config.VERSION2PRORUIFENG;

    private AMapLocationClient mLocationClient = null;

    /**
     * Handles the single fix requested by initLocation. Error code 0 means success: city, latitude
     * and longitude are cached one by one and again as a JsLocation JSON under
     * APP_CURRENT_LOCATION. onResume checks that key to decide whether to locate again. Any other
     * code is only logged and leaves the key as it was.
     */
    private final AMapLocationListener mLocationListener = location -> {
        if (null != location) {
            if (location.getErrorCode() == 0) {
                //获取经纬度
                Timber.w("phone latitude:" + location.getLatitude() + " longtitude:" + location.getLongitude());
                //地址解析结果
                Config.currentCity = location.getCity();
                // 经度 纬度
                //地址解析结果 以及 经度 纬度 缓存
                SPUtil.putString("APP_CURRENT_CITY", location.getCity());
                // Coordinates are stored as text by concatenating with an empty string, so a
                // latitude of 31.8 is saved as "31.8" and must be parsed back by readers.
                SPUtil.putString("MAP_ADDRESS_LATITUDE", location.getLatitude() + "");
                SPUtil.putString("MAP_ADDRESS_LONGITUDE", location.getLongitude() + "");

                JsLocation jsLocation = new JsLocation();
                jsLocation.setCity(location.getCity());
                jsLocation.setProvince(location.getProvince());
                jsLocation.setCityCode(location.getCityCode());
                jsLocation.setAdCode(location.getAdCode());
                jsLocation.setLatitude(location.getLatitude() + "");
                jsLocation.setLongitude(location.getLongitude() + "");
                jsLocation.setAddress(location.getAddress());

                String str = new Gson().toJson(jsLocation);
                SPUtil.putString("APP_CURRENT_LOCATION", str);
                Timber.tag("首页定位").d(str);
                // The client is stopped after the first good fix. onDestroy still stops and
                // destroys it.
                mLocationClient.stopLocation();
            } else {
                Timber.tag("onLocationChanged()").w("location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
            }
        }
    };

    /**
     * Completion callback for MainPresenter.updateDkList. Here both outcomes only close the
     * progress dialog.
     */
    public interface updateDKListCallBack {
        void onComplete();

        void onError();
    }

    /**
     * Drives digital-key SDK setup as a chain of messages: 0 registers and initialises the SDK, 1
     * logs in, 2 fetches the authenticator. Each step posts the next message only from its success
     * callback. A failure therefore stops the chain at that step with just a log line, and
     * isBlueAuthSuccess stays false. The handler is built on the thread that creates the
     * activity's fields, the main thread, so every step starts there.
     */
    private final Handler blueHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Timber.i("blueHandler 进来了");
                    BlueControlHelpUtils.getInstance().setDKDEnrollImplSdk(TAG, mContext);


                    BlueControlHelpUtils.getInstance().initSdk(new BlueSdkListener() {
                        @Override
                        public void onSuccess() {
                            // Posting the next step, rather than calling it directly, lets it run
                            // later on the handler's looper, outside the SDK callback.
                            blueHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onFailure(KPPException e) {
                            Timber.i("initSdk 控车初始化失败%s", e.getMessage());
                        }
                    }, TAG);
                    break;
                }
                case 1: {
                    //获取登录用户信息
                    BlueControlHelpUtils.getInstance().loginSdk(new BlueSdkListener() {
                        @Override
                        public void onSuccess() {
                            Timber.i("loginSdk Success");
                            blueHandler.sendEmptyMessage(2);
                        }

                        @Override
                        public void onFailure(KPPException e) {
                            Timber.i("loginSdk 控车初始化失败%s", e.getMessage());
                        }
                    });
                    break;
                }
                case 2: {
                    //获取 数字钥匙 的token
                    BlueControlHelpUtils.getInstance().setAuthenticatorSdk(new BlueSdkListener() {
                        @Override
                        public void onSuccess() {
                            // Marking success here stops loadContent from starting the chain
                            // again. logout clears the flag so a later login repeats all three
                            // steps.
                            isBlueAuthSuccess = true;
                            // Refreshes the stored digital-key list. The progress dialog is closed
                            // whichever way the refresh ends, then the SDK is given the
                            // calibration-data downloader.
                            mPresenter.updateDkList(getLocalClassName(), new updateDKListCallBack() {
                                @Override
                                public void onComplete() {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onError() {
                                    dismissProgressDialog();
                                }
                            });
                            BlueControlHelpUtils.getInstance().setDownloadCalibrationDataImpl(mContext);
                        }

                        @Override
                        public void onFailure(KPPException e) {
                            Timber.i("setAuthenticatorSdk 控车初始化失败%s", e.getDescription());
                        }
                    });
                    break;
                }
            }
            return true;
        }
    });
    /**
     * Declared after blueHandler but read only from callbacks and methods that run after
     * construction, so field order does not matter.
     */
    private boolean isBlueAuthSuccess = false;


    /**
     * Keeps the permission tip popup so onRequestPermissionsResult and the settings dialog buttons
     * can dismiss it later.
     */
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }


    /**
     * A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added for it.
     * An Activity context starts the screen in its own task.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main_003;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the guard. Registering
        // also delivers any sticky event already posted to onResultEvent at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created early because both showProgressDialog overrides call adDialog.isShowing and
        // would fail on a null dialog.
        if (adDialog == null) {
            adDialog = new AdvertisingDialog(this);
        }

        mPresenter.getAllCar(TAG);
        // Offline start: when a controlled vehicle VIN is stored and this is not the first open,
        // offers a jump to the digital key screen. The VIN captured here is passed as the vin
        // extra.
        if (!NetworkUtils.isConnected(mContext)) {
            String controlCarVin = SPUtil.getString("CONTROL_APP_VIN", "");
            // browse mode has no router (Splash inits it on consent): no key screen to offer
            if (TextUtils.isEmpty(controlCarVin) || SPVersion.isFirstOpen()) {
                return;
            }
            dialog = new TipDialog.Builder(mContext)
                    .setTitle("无网络连接")
                    .setMessage("是否跳转数字钥匙？")
                    .setPositiveTitle("确认")
                    .setNegativeTitle("取消")
                    .setOnNegativeListener(TipDialog::dismiss)
                    .setOnPositiveListener(dialog -> {
                        dialog.dismiss();
                        ARouter.getInstance().build("/new_retail/BluetoothDigitalKeyActivity")
                                .withString("vin", controlCarVin).navigation();
                    }).build();
            dialog.show();
        }

        RadioGroup radioGroup = findViewById(R.id.rg_navi);
        // Returning true consumes touches on the group itself. That happens only while clickcount
        // is exactly 5; onCheckedChanged explains how it gets there.
        radioGroup.setOnTouchListener((v, event) -> clickcount == 5);
    }

    /**
     * Counter of rapid tab changes shared with the group's touch listener. It is static like
     * lastClickTime, so it lives as long as the process.
     */
    private static int clickcount = 0;
    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Built with the application context and added in code. mWebView must be assigned before
        // initWebView, which attaches the clients and the bridge through the field. It must also
        // exist before loadContent, which calls loadUrl on it.
        mWebView = new WebView(getApplicationContext());
        initWebView(mWebView);
        flBrowser.addView(mWebView);
        carnetFragment = new LightTruckFragment();
        fragmentManager = getSupportFragmentManager();

        // The first page loads before the first-open check below, so browse mode still gets the
        // discovery page.
        loadContent();
        initWebViewListener();
        // Leaves this activity as the only one in AppManager's stack, e.g. after a return from
        // login or splash.
        AppManager.getInstance().finishOtherAllActivity();

        // In first-open browse mode the screen stops here: no router injection, advert, upgrade
        // check, vehicle fetch or location.
        if (SPVersion.isFirstOpen()) {
            return;
        }

        ARouter.getInstance().inject(this);
        // Shows the full-screen advert dialog and starts its four-second countdown.
        advertisingDialog(this, this);
        checkUpgradeVersion();

        // The vehicle list and the pending account logout are queried only when a user number is
        // stored.
        if (!StringUtils.isEmpty(Config.getNo())) {
            mPresenter.getVehicleList(Config.getNo(), Config.getTspId(), Config.getUid3A(), Config.getMobile());
            mPresenter.queryUserLogout();
        }
        // 定位
        initLocation();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Locates again only while no location is cached. showCheckPerLocation is true when the
        // system asks for no rationale, which covers both a never-asked and a permanently denied
        // permission. initLocation still checks the grant before it starts anything.
        if (SPUtil.getString("APP_CURRENT_LOCATION", "").isEmpty()) {
            // 判断是否需要显示权限理由提示的页面
            boolean needShowLocation = showCheckPerLocation(Manifest.permission.ACCESS_FINE_LOCATION);
            if (needShowLocation) {
                initLocation();
            }
        }
        if (SPVersion.isFirstOpen()) {
            return;
        }
        //获取系统的日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The token refresh runs at most once per calendar day. The formatted day is stored under
        // refresh_token before the request is sent, so a failed refresh is not retried on later
        // resumes that day. Nothing runs while no user id is stored.
        String nowDate = formatter.format(new Date(System.currentTimeMillis()));
        if (Config.getUserId().isEmpty() || nowDate.equals(SPUtil.getString("refresh_token", ""))) {
            return;
        }
        SPUtil.putString("refresh_token", nowDate);
        // Errors pass through ExceptionFunc and RetryWhenNetworkException(2). Both observer
        // callbacks are empty, so only the server-side effect of the call matters here.
        RestApi.getInstance().create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .refreshToken()
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<UserBaseResponse>(this, "refreshToken", false) {
                    @Override
                    protected void onSuccess(UserBaseResponse response) {
                    }

                    @Override
                    protected void onFail(CommonException e) {
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from events first, then clears and detaches the WebView. After that it
        // releases the location client, stops the advert countdown, closes both dialogs and
        // deletes the image compress cache, and only then lets the base class finish.
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            WebLifecycleUtils.clearWebView(mWebView);
        }
        flBrowser.removeAllViews();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mTimer != null) {
            mTimer.cancel();
            tvTimer.setText("0秒");
        }

        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Nulled after dismissing so a later showToSettingsDialog creates a new dialog.
        if (null != toSettingDialog) {
            toSettingDialog.dismiss();
            toSettingDialog = null;
        }

        FileUtils.deleteDir(CacheUtils.getImageCompressCache());
        super.onDestroy();
    }

    @Override
    protected MainPresenter bindPresenter() {
        return new MainPresenter(this, this);
    }

    /**
     * Offline digital-key prompt built in onCreate. onDestroy dismisses it if it is still showing.
     */
    private TipDialog dialog;

    /**
     * Picks the first page from the stored login flag. A logged-in user gets the configured
     * default tab, and tab 3 also checks the love-car button so the bar matches. If the key SDK is
     * not yet authenticated, its chain starts. A logged-out user gets the discovery page, with
     * ?privacy=false added in first-open browse mode. The mall URL is rebuilt first so tab 4 uses
     * current user data.
     */
    private void loadContent() {

        initMallHost();

        boolean isHasLogin = (Boolean) SPUtil.getObject("APP_LOGIN", false);
        if (isHasLogin) {
            if (3 == h5Config.getIndexDefault()) {
                rbFavoriteCar.setChecked(true);
                rbDiscover.setChecked(false);
            }
            loadTab(h5Config.getIndexDefault());
            if (!isBlueAuthSuccess) {
                blueHandler.sendEmptyMessage(0);
            }
        } else {
            if (SPVersion.isFirstOpen()) {
                mWebView.loadUrl(h5Config.getDiscover() + "?privacy=false");
            } else {
                mWebView.loadUrl(h5Config.getDiscover());
            }
        }
        mPresenter.sendStatisticsPoint("home-discovery");
    }

    /**
     * Mall entry URL built by initMallHost. It stays empty until loadContent runs.
     */
    private String mallHost = "";

    /**
     * Rebuilds mallHost from Config. With no user name every auth parameter is empty and the
     * #/mall fragment is always added. Otherwise the request is signed. An 8-character nonce is
     * appended to a fixed prefix plus uid, user name and mobile. The MD5 hex of that is lowercased
     * and passed through encryptMall, then ':' and the nonce are appended so the server can
     * recompute the hash. Mobile, user name and token are URL-encoded; uid, userId and no are
     * inserted as they are.
     */
    private void initMallHost() {
        String token = null;
        String nonce = "";
        String encodedMobile = "";
        String encodedUserName = "";
        String tokenSource = "";

        mallHost = h5Config.getMallHost() + "/app/authLogin";
        if (TextUtils.isEmpty(Config.getUserName())) {
            mallHost += "?uid=&mobile=&userName=&token=&userId=#/mall";
        } else {
            nonce = PhoneNumberEncryptor.generateRandomStringWithLength(8);
            tokenSource = "MALL_TOKEN_SALT" + Config.getUid3A() + Config.getUserName() + Config.getMobile() + nonce;
            token = PhoneNumberEncryptor.encryptMall(EncryptUtils.encryptMD5ToString(tokenSource).toLowerCase());
            token += ":" + nonce;
            encodedMobile = URLEncoder.encode(PhoneNumberEncryptor.encryptMall(Config.getMobile()));
            encodedUserName = URLEncoder.encode(Config.getUserName());
            token = URLEncoder.encode(token);
            mallHost += "?uid=" + Config.getUid3A() + "&mobile=" + encodedMobile + "&userName=" + encodedUserName + "&token=" + token + "&userId=" + Config.getUserId() + "&no=" + Config.getNo();
            // New-version mall pages take no #/mall fragment.
            if (!h5Config.isNewVersion()) {
                mallHost += "#/mall";
            }
        }
        Timber.tag("传递给商城的url").d(mallHost);
    }

    /**
     * Maps a tab index to its H5 URL and loads it: 1 discovery, 2 smart network, 3 love car, 4
     * mall, 5 personal centre. In first-open browse mode it shows the privacy dialog instead and
     * leaves currentTabIndex alone. For any other index nothing loads. em_url keeps the H5 host
     * default, so appLog runs if that host is set. The discovery statistic point is sent, and
     * currentTabIndex takes the unknown value.
     */
    private void loadTab(int index) {
        String em_url = h5Config.getH5Host();
        String tabName = "home-discovery";

        if (SPVersion.isFirstOpen()) {
            showRefusePrivacyDialog();
            return;
        }
        switch (index) {
            case 1://发现首页
                em_url = h5Config.getDiscover();
                tabName = "home-discovery";
                sendH5IsLogin = true;
                mWebView.loadUrl(em_url);
                break;
            case 2://智能网联
                em_url = h5Config.getSmart_wit();
                tabName = "home-smart";
                sendH5IsLogin = true;
                mWebView.loadUrl(em_url);
                break;
            case 3://爱车
                em_url = h5Config.getLovecar();
                tabName = "home-icar";
                mWebView.loadUrl(em_url);
                sendH5IsLogin = true;
                break;
            case 4://商城
                Timber.tag("传递给商城的url").d(mallHost);
                // The mall tab uses the configured shop URL when one is set, otherwise the signed
                // mallHost. It turns off the isLogin push and resets the SAF flag, so its file
                // chooser goes through the image picker.
                em_url = TextUtils.isEmpty(h5Config.getShop()) ? mallHost : h5Config.getShop();
                tabName = "home-mall";
                sendH5IsLogin = false;
                Android2Js.IS_SELECT_SAF = false;
                mWebView.loadUrl(em_url);
                break;
            case 5://个人中心
                em_url = h5Config.getMy();
                tabName = "home-mine";
                sendH5IsLogin = true;
                mWebView.loadUrl(em_url);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(em_url)) {
            loadJavascript("appLog()");
        }
        mPresenter.sendStatisticsPoint(tabName);
        currentTabIndex = index;
    }

    public void reloadTab(int index) {
        loadTab(index);
    }

    /**
     * Configures settings for the given view and installs the chrome client, CustomWebViewClient
     * and the js2android bridge. The cache mode is fixed from connectivity at creation: offline,
     * cached pages are used even when stale. The chrome client gets this activity as its
     * file-chooser callback, which routes page uploads into showFileChooserCallBack and
     * openFileChooserCallBack.
     */
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        if (NetworkUtils.isConnected(getApplicationContext())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //启用JS脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setJavaScriptEnabled(true);
        }

        //禁止文件访问
        webSettings.setAllowFileAccess(false);
        //禁止保存密码
        webSettings.setSavePassword(false);
        //禁用缩放
        webSettings.setSupportZoom(false);
        //隐藏原声缩放控件
        webSettings.setBuiltInZoomControls(false);
        //禁止file协议加载Js
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        //禁止跨域请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        //设置webview推荐使用的窗口
        webSettings.setUseWideViewPort(true);
        //设置webview加载的页面的模式
        webSettings.setLoadWithOverviewMode(true);
        //兼容模式下允许https与http混合访问
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //允许自动加载图片，保证由网络加载的图片能够正常加载
        webSettings.setLoadsImagesAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultFontSize(16);
        webSettings.setMinimumFontSize(12);

        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation and database storage share the AgentWeb cache directory logged on the next
        // line.
        String cacheDirPath = AgentWebConfig.getCachePath(webView.getContext());
        Timber.tag(TAG).w("WebView appcache:%s", AgentWebConfig.getCachePath(webView.getContext()));
        webSettings.setGeolocationDatabasePath(cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);

        MyWebChromeClient myWebChromeClient = new MyWebChromeClient(this, new VideoImpl(this, mWebView),
                this);
        mWebView.setWebChromeClient(myWebChromeClient);
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //添加Android 调js方法
        Android2Js.init(this, mWebView);
        // Android2Js.init runs first so the instance exists. Pages then reach it through the
        // global object named js2android.
        mWebView.addJavascriptInterface(Android2Js.getInstance(), "js2android");
    }

    /**
     * 监听事件
     */
    private void initWebViewListener() {
        // Handles long presses only on images. It asks for confirmation, then saves getExtra, the
        // image address, through DownWebviewPicUtil. Status 0 means saved, and the toast is posted
        // to the UI thread. Returning true consumes the press; other hit types return false so the
        // WebView keeps its default handling.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult webViewHitTestResult = mWebView.getHitTestResult();
                if (webViewHitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        webViewHitTestResult.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", (dialog, which) -> {
                        //点击确定按钮之后要做的操作

                        DownWebviewPicUtil.downPic(MainActivity.this, webViewHitTestResult.getExtra(),
                                picSaveStatus -> runOnUiThread(() -> {
                                    if (picSaveStatus == 0) {
                                        ToastUtils.showShort("图片保存成功");
                                    } else {
                                        ToastUtils.showShort("图片保存失败");
                                    }
                                }));
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //点击取消按钮之后要做的操作
                        }
                    });
                    builder.create().show();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads mActionbar to the status bar and sets the window to resize for the soft keyboard,
        // with dark status icons.
        mImmersionBar.statusBarView(mActionbar).statusBarDarkFont(true, 0.2f).keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .addTag(STATUS_BAR_TAG)
                .init();
        // New-version layouts also set the action bar height explicitly.
        if (h5Config.isNewVersion()) {
            setActionbarParams();
        }
    }

    private void setActionbarParams() {
        // A status bar height below 1 leaves the action bar layout unchanged.
        int h = BarUtils.getStatusBarHeight(this);
        if (h < 1) {
            return;
        }
        BarUtils.setViewHeightParam(mActionbar, h);
    }

    /**
     * Runs a script in the current page with evaluateJavascript and logs the value it returns.
     * Below KitKat the call does nothing. Callers build the script as text, so string data must be
     * quoted first, as onActivityResult does with JSONObject.quote.
     */
    public void loadJavascript(String jsString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:" + jsString, value -> Timber.tag("evaluateJavascript() ").w(jsString + " :" + value));
        }
    }

    /**
     * Butter Knife calls this for the button being unchecked as well as for the one being checked.
     * A checked button tagged "true" was checked by onPageFinished to mirror the page, so the tag
     * is cleared and nothing reloads. Every other call first updates the rapid-change counter;
     * then only the newly checked button loads its tab. Tab 3 leaves the fragment container as it
     * is, while the other tabs switch back to the browser.
     */
    @OnCheckedChanged({R2.id.rb_discover, R2.id.rb_friend, R2.id.rb_favorite_car, R2.id.rb_surprise, R2.id.rb_my})
    void onCheckedChanged(CompoundButton button) {
        if (button.isChecked() && button.getTag()!=null&&button.getTag().equals("true")) {
            button.setTag(null);
            return;
        }
        // Counting rule: a call within 1 s of the previous one adds 1. A slower call resets the
        // count when it is below 5; once it is 5 or more, it resets only after more than 5 s. For
        // example, five calls each within 1 s of the last raise it from 0 to 5, and the group's
        // touch listener starts consuming touches. Another quick call moves it to 6, and a call
        // more than 5 s later resets it to 0; either ends that.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) {
            clickcount++;
        } else if (clickcount < 5) {
            clickcount = 0;
        } else if (System.currentTimeMillis() - lastClickTime > 5000) {
            clickcount = 0;
        }

        lastClickTime = System.currentTimeMillis();
        if (button.isChecked()) {
            if (button.getId() == R.id.rb_discover) {
                loadTab(1);
                showFragmentPage(false);
            } else if (button.getId() == R.id.rb_friend) {
                loadTab(2);
                showFragmentPage(false);
            } else if (button.getId() == R.id.rb_favorite_car) {
                loadTab(3);
            } else if (button.getId() == R.id.rb_surprise) {
                loadTab(4);
                showFragmentPage(false);
            } else if (button.getId() == R.id.rb_my) {
                loadTab(5);
                showFragmentPage(false);
            }
        }
    }


    /**
     * Switches between the WebView container and the fragment container. Showing adds the fragment
     * on first use and shows it after that. Hiding runs a transaction only when the fragment is
     * added and visible. commitNowAllowingStateLoss applies the change at once and does not throw
     * if state was already saved.
     */
    public void showFragmentPage(boolean isShow) {
        flBrowser.setVisibility(isShow ? View.GONE : View.VISIBLE);
        flContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!carnetFragment.isAdded()) {
                transaction.add(R.id.fl_container, carnetFragment);
            } else {
                transaction.show(carnetFragment);
            }
            transaction.commitNowAllowingStateLoss();
        } else {
            if (carnetFragment.isAdded() && carnetFragment.isVisible()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(carnetFragment);
                transaction.commitNowAllowingStateLoss();
            }
        }
    }

    /**
     * Older single-file chooser path: keeps the callback and always uses the pick, compress and
     * crop flow, without a storage permission check.
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        selectImg(REQ_FILE_PICKER);
    }

    /**
     * Keeps the array callback, then picks a source: the system document picker when the page set
     * IS_SELECT_SAF, otherwise the image picker once storage permission is held. Without the
     * permission, showCheckPer decides. When true (no rationale needed, as on a first request) it
     * requests the permission and shows a tip over the page with the window dimmed to 0.3. When
     * false it shows the same tip, cancels the pending callback and opens the go-to-settings
     * dialog.
     */
    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        mUploadCallbackAboveL = filePathCallback;

        if (Android2Js.IS_SELECT_SAF) {
            safSelect();
        } else {
            if (PermissionsUtils.getInstance().checkPermissions2(this, permissions)) {
                selectPicture();
            } else {
                boolean isTip = showCheckPer();
                if (isTip) {
                    ActivityCompat.requestPermissions(this, permissions, F_REQUEST_CODE);
                    // The tip is registered with setPopupWindow so the popup is dismissed when the
                    // permission answer arrives.
                    runOnUiThread(() -> {
                        String msg = "亲爱的客户，我们需要您授予存储权限," + (isMall ? "用于上传图片给客服" : "用于上传您的凭证信息") + "否则您将无法使用此功能！";
                        PopupWindow pop = PermissionsUtils.getInstance().getRequestPermissionTip(MainActivity.this, msg);
                        pop.showAtLocation(mWebView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                        MainActivity.this.setPopupWindow(pop);
                        PermissionsUtils.getInstance().setAlpha(MainActivity.this, 0.3f);
                    });
                } else {
                    runOnUiThread(() -> {
                        String msg = "亲爱的客户，我们需要您授予存储权限，" + (isMall ? "用于上传图片给客服" : "用于上传您的凭证信息") + ",否则您将无法使用此功能！";
                        PopupWindow pop = PermissionsUtils.getInstance().getRequestPermissionTip(MainActivity.this, msg);
                        pop.showAtLocation(mWebView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                        MainActivity.this.setPopupWindow(pop);
                        PermissionsUtils.getInstance().setAlpha(MainActivity.this, 0.3f);
                    });
                    resetUploadWebViewPage();
                    showToSettingsDialog("存储");
                }
            }
        }
    }

    /**
     * When H5Config.uploadImgNeedCut is "need", the pick goes through compress and crop. Any other
     * value uses the multi-picker, whose results are compressed and passed back without cropping.
     */
    private void selectPicture() {
        if ((H5Config.uploadImgNeedCut).equals("need")) {
            selectImg(REQ_FILE_PICKER);//选择单张图片随后剪裁
        } else {//默认为不需要剪裁
            selectImg(Android2Js.JS_IMG_PICKER);
        }
    }

    /**
     * 选择图片
     * 可以是单张或者多张
     */
    private void selectImg(int requestCode) {
        // Opens the multi-image selector without a camera tile. The chosen paths come back to
        // onActivityResult under requestCode, in the select_result string list extra.
        Timber.tag("selectImg").d("%s看进入那个", requestCode);

        MultiImageSelector.create()
                .showCamera(false)// 是否显示相机
                .multi()
                .start(this, requestCode);//多选
    }

    /**
     * 压缩
     * 裁剪图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes every activity result by request code in one if-else chain, so the first matching
        // branch wins; JS2NOW and JS2SHOW match only when data is present. Results meant for an
        // upload callback end by answering it, either with Uris or with null through
        // resetUploadWebViewPage, so it is not left pending. resultCode is read only for scans;
        // the other branches decide from data alone.
        super.onActivityResult(requestCode, resultCode, data);
        Timber.tag("选图").d(JSON.toJSONString(data));
        Timber.tag("requestCode").d("%s", requestCode);
        if (data != null && requestCode == Android2Js.JS2NOW) {
            Timber.tag("requestCode").d("1看进入那个");
            loadJavascript("toNow()");
        } else if (data != null && requestCode == Android2Js.JS2SHOW) {
            Timber.tag("requestCode").d("2看进入那个");
            loadJavascript("getPictureList()");
        } else if (requestCode == REQ_FILE_PICKER) {
            // Crop flow: the first selected path is decoded, compressed into a JPEG named by the
            // current time in external storage, then handed to clipImage. The return keeps the
            // null answer below from running while that work is in flight. With no selected path
            // the callback is answered with null at once.
            Timber.tag("requestCode").d("3看进入那个");
            String originAvatar = "";
            if (data != null) {
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                if (mSelectPath != null && !mSelectPath.isEmpty()) {
                    originAvatar = mSelectPath.get(0);
                }
                if (!TextUtils.isEmpty(originAvatar)) {

                    Bitmap bitmap = BitmapFactory.decodeFile(originAvatar);
                    String bitmapPath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
                    // Only the success variant with a path goes on to cropping. The no-argument
                    // success and fail just close the progress dialog, and fail also cancels the
                    // upload.
                    BitmapCompressUtil.compressBmpToFile(bitmap, new File(bitmapPath), new BitmapCompressUtil.CallBack() {
                        @Override
                        public void success(String path) {
                            dismissProgressDialog();
                            clipImage(path);
                        }

                        @Override
                        public void success() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void fail(String msg) {
                            dismissProgressDialog();
                            resetUploadWebViewPage();
                        }
                    });
                    return;
                }
            }
            uploadImage2WebView(null);
        } else if (requestCode == REQ_CLIP_IMAGE) {
            Timber.tag("requestCode").d("4看进入那个");
            uploadImage2WebView(data);
        }
        //使用自定义的扫描界面扫码后的结果
        else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            Timber.tag("requestCode").d("5看进入那个");
            // Null contents means the scan produced no text and only a toast is shown. The
            // contents go through JSONObject.quote, so quotes or backslashes in the scanned text
            // cannot break the getStatus call.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    ToastUtils.showShort("扫描失败");
                } else {
                    loadJavascript("getStatus(" + JSONObject.quote(result.getContents()) + ")");
                }
            }
        } else if (requestCode == Android2Js.WEBVIEW_CODE) {
            Timber.tag("requestCode").d("6看进入那个");
            loadJavascript("getParams(" + Config.getUid3A() + ")");

        } else if (requestCode == Android2Js.JS_FILE_PICKER || requestCode == Android2Js.JS_FILE_PICKER_BACK) {//无损贴膜，防侧滑贴膜
            // Front and back pictures share this path. The first selected image is read whole into
            // Base64 and sent as an object with type and img, where type is "0" for JS_FILE_PICKER
            // and "1" for JS_FILE_PICKER_BACK. JsonObject's text form is a JSON object literal,
            // which is also valid JavaScript, so UploadNegative receives an object. If nothing was
            // picked, no call is made.
            Timber.tag("requestCode").d("7看进入那个");
            if (data != null) {
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                String originAvatar = "";
                if (mSelectPath != null && !mSelectPath.isEmpty()) {
                    originAvatar = mSelectPath.get(0);
                }
                if (!TextUtils.isEmpty(originAvatar)) {
                    //这里拿到图片是本地地址，需要用自己的方法转换为byte
                    LogUtils.vTag(TAG, "获取图片成功,准备提交H5==》" + originAvatar);

                    String img = imageToBase64(originAvatar);
                    JsonObject params = new JsonObject();
                    params.addProperty("type", requestCode == Android2Js.JS_FILE_PICKER ? "0" : "1");
                    params.addProperty("img", img);


                    //给前端对应的方法传递这两个参数
                    loadJavascript("UploadNegative(" + params + ")");
                }
            }
        } else if (requestCode == Android2Js.JS_IMG_PICKER) {
            // Multi-select flow: results is sized to the selection, and compressMultiBmpToFile
            // fills compressResult with the compressed paths. success() turns each compressed path
            // into a file Uri at the same index. The whole array goes to the array callback and
            // its first entry to the single callback. With no data the pick was cancelled, so the
            // callback is answered with null.
            Timber.tag("requestCode").d("8看进入那个");
            Uri[] results = {};
            if (data != null) {
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");//1包左右图片路径
                final List<String> compressResult = new ArrayList<>();//2压缩后的图片路径

                if (mSelectPath != null) {
                    results = new Uri[mSelectPath.size()];
                }
                final Uri[] finalResults = results;

                BitmapCompressUtil.compressMultiBmpToFile(mSelectPath, compressResult, new BitmapCompressUtil.CallBack() {
                    @Override
                    public void success(String path) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void success() {
                        for (int i = 0; i < compressResult.size(); i++) {
                            File file = new File(compressResult.get(i));
                            LogUtils.eTag("compressMulti", file.length() + "");
                        }


                        // 遍历原始路径列表并转换
                        for (int i = 0; i < compressResult.size(); i++) {
                            finalResults[i] = Uri.fromFile(new File(compressResult.get(i)));
                            LogUtils.eTag("compressMulti", "paths " + i + " " + finalResults[i]);
                        }


                        for (int i = 0; i < compressResult.size(); i++) {
                            // When readPictureDegree reports a non-zero angle, for example 90,
                            // amendRotatePhoto returns a new path, and its Uri replaces the
                            // compressed one at the same index.
                            int bitmapAngle = PhotoBitmapUtils.readPictureDegree(compressResult.get(i));
                            LogUtils.eTag("图片旋转角度", bitmapAngle + "");
                            if (bitmapAngle != 0) {
                                String originPathRotate = PhotoBitmapUtils.amendRotatePhoto(compressResult.get(i), MainActivity.this);
                                finalResults[i] = Uri.fromFile(new File(originPathRotate));
                                LogUtils.eTag("compressMulti", "paths2 " + i + " " + finalResults[i]);
                            }
                        }

                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(finalResults);
                            mUploadCallbackAboveL = null;
                        }
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(finalResults[0]);
                            mUploadMessage = null;
                        }

                        dismissProgressDialog();
                    }

                    @Override
                    public void fail(String msg) {
                        LogUtils.eTag("compressMulti", "error reason is " + msg);
                        dismissProgressDialog();
                        resetUploadWebViewPage();
                    }
                });
            } else {
                resetUploadWebViewPage();
                Timber.tag("requestCode").d("9看进入那个");
                dismissProgressDialog();
            }
        } else if (requestCode == REQUEST_CODE_FOR_SINGLE_FILE_PICTURE) {
            if (data != null) {
                // getPathByUri4kitkat turns the picked content Uri into a file path for
                // imageToBase64.
                String path = FileUtil.getPathByUri4kitkat(this, data.getData());
                // The Base64 text contains line breaks; quote escapes them so the script stays one
                // string literal.
                loadJavascript("onH5PictureSelectedByAndroid(" + JSONObject.quote(imageToBase64(path)) + ")");
            }
        } else if (requestCode == SAF_REQUEST_CODE) {
            // The document picker returns one content Uri. It is given to both callbacks, as a
            // one-element array and as the single value. When no Uri comes back, the upload is
            // cancelled.
            Uri results[] = new Uri[1];
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                results[0] = uri;
                if (null != mUploadCallbackAboveL) {
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                }
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(results[0]);
                    mUploadMessage = null;
                }
            } else {
                resetUploadWebViewPage();
            }
        }
    }

    /**
     * Answers the pending upload with null, which tells the page the choice was cancelled. The
     * array callback wins, and only one callback is cleared per call.
     */
    private void resetUploadWebViewPage() {
        if (null != mUploadCallbackAboveL) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        } else if (null != mUploadMessage) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imageToBase64(String path) {
        // Returns null for an empty path or any read error. The file is read in one call into a
        // buffer sized by available(), which for a local file is its length. NO_CLOSE has no
        // effect on encodeToString, and since NO_WRAP is absent the output has a line break every
        // 76 characters.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //进行Base64编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Starts the system crop activity on the compressed image for a square 320 by 320 result. The
     * compress cache is emptied first, which removes any earlier crop output. From Android 7.0 a
     * file Uri cannot be handed to another app, so the input is shared through this app's
     * FileProvider with a read grant. The output name is kept in clipImageName. The crop is asked
     * both to write that file and to return the bitmap in the data extra.
     */
    private void clipImage(String uri) {
        Uri inputUri = Uri.fromFile(new File(uri));
        //剪裁之前删除之前的
        FileUtils.deleteDir(CacheUtils.getImageCompressCache());
        Intent intent = new Intent("com.android.camera.action.CROP");// 剪切图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //临时添加读取文件权限给兼容7.0的裁剪
            //通过FileProvider创建一个content类型的Uri
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri inputUri2 = FileProvider.getUriForFile(this, getApplicationInfo().packageName + ".fileProvider", new File(uri));
            intent.setDataAndType(inputUri2, "image/*");
        } else {
            intent.setDataAndType(inputUri, "image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        clipImageName = String.format(Locale.getDefault(), "avatar_%d.jpg", TimeUtils.getNowTimeMills());
        Uri outUri = Uri.fromFile(new File(CacheUtils.getImageCompressCache(), clipImageName));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("circleCrop", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQ_CLIP_IMAGE);
    }

    /**
     * Delivers the crop result to the waiting upload. With data, the path is rebuilt from
     * clipImageName. When a bitmap came back in the data extra it is written there as JPEG;
     * without extras the path still names the file the crop was asked to write. With no data the
     * path stays empty and the callback gets null. The array callback takes precedence over the
     * single one.
     */
    private void uploadImage2WebView(Intent data) {
        String finalPath = "";
        if (data != null) {
            Bundle extras = data.getExtras();//获取数据
            finalPath = new File(CacheUtils.getImageCompressCache(), clipImageName).getAbsolutePath();
            if (extras != null) {
                Bitmap bmp = extras.getParcelable("data");
                FileUtils.writeFileFromIS(finalPath, ImageUtils.bitmap2InputStream(bmp, Bitmap.CompressFormat.JPEG), false);
            }
        }

        Uri finalResult;
        if (TextUtils.isEmpty(finalPath)) {
            finalResult = null;
        } else {
            finalResult = Uri.fromFile(new File(finalPath));
        }

        if (mUploadCallbackAboveL != null) {
            if (finalResult == null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{finalResult});
            }
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(finalResult);
            mUploadMessage = null;
        }
    }

    /**
     * Armed by the first back press on a home URL and cleared again 2 s later.
     */
    private boolean quitNow = false;

    /**
     * On a home URL, a second press within 2 s exits the app; the first only shows a toast.
     * Elsewhere, back steps through the WebView history when it can, and falls through to the
     * default handling only when there is no history.
     */
    @Override
    public void onBackPressed() {
        String currentURL = mWebView.getUrl();
        if (currentURL != null && RegexUtil.isHomeUrl(currentURL)) {
            if (!quitNow) {
                ToastUtils.showShort("再点击一次退出应用");
                quitNow = true;
                ThreadUtils.runOnUiThreadDelayed(() -> quitNow = false, 2000);
                return;
            }
            AppUtils.exitApp();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Posted to the UI thread so it can be called from any thread. Checking rb_my also fires
     * onCheckedChanged, which loads tab 5.
     */
    public void gotoMyIndex() {
        runOnUiThread(() -> {
            rgNavi.check(R.id.rb_my);
            currentTabIndex = 5;
        });
    }

    /**
     * Hides only the RadioGroup; llyNavi around it keeps its visibility.
     */
    public void missTabBar() {
        runOnUiThread(() -> rgNavi.setVisibility(View.GONE));
    }

    public void seeTagBar() {
        runOnUiThread(() -> rgNavi.setVisibility(View.VISIBLE));
    }

    /**
     * Checks the button for tab index 1 to 5 on the UI thread, and the check fires
     * onCheckedChanged, which loads that tab. Index 4 maps to rb_surprise. Any other index is
     * ignored.
     */
    public void changeTagBar(int index) {
        switch (index) {
            case 1:
                runOnUiThread(() -> {
                    rgNavi.check(R.id.rb_discover);

                });
                break;
            case 2:
                runOnUiThread(() -> {
                    rgNavi.check(R.id.rb_friend);

                });
                break;
            case 3:
                runOnUiThread(() -> {
                    rgNavi.check(R.id.rb_favorite_car);

                });
                break;
            case 5:
                runOnUiThread(() -> {
                    rgNavi.check(R.id.rb_my);

                });
                break;
            case 4:
                runOnUiThread(() -> {
                    rgNavi.check(R.id.rb_surprise);

                });
                break;
            default:
                break;

        }
    }

    /**
     * Pushes the login state to the page unless the mall tab turned that off. If the login flag is
     * set but no APP_NO is stored, Android2Js.login runs instead. Otherwise the page receives
     * isLogin with Android2Js's user info string.
     */
    private void sendH5UserInfo() {
        if (sendH5IsLogin) {
            String appNo=SPUtil.getString("APP_NO","");
            boolean appLogin=(Boolean) SPUtil.getObject("APP_LOGIN", false);
            if(TextUtils.isEmpty(appNo)&&appLogin){
                Android2Js.getInstance().login();
            }else {
                loadJavascript("isLogin(" + Android2Js.getInstance().getUserInfo() + ")");
            }
        }
    }

    /**
     * 退出
     */
    public void logout() {
        // Clears digital-key user data and logs out of the SDK, ignoring the result. It then wipes
        // Config and resets isBlueAuthSuccess, so the next logged-in loadContent restarts the SDK
        // chain. Last, it tells the page the user is gone with isLogin(null).
        BlueControlHelpUtils.getInstance().cleanUserDataSdk();
        BlueControlHelpUtils.getInstance().logoutSdk(new BlueSdkListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(KPPException e) {
            }
        });
        Config.clear();
        isBlueAuthSuccess = false;
        loadJavascript("isLogin(null)");
    }

    /**
     * 清除应用缓存
     */
    private void clearWebCache() {
        // Without a WebView only the context-wide cache is cleared.
        if (mWebView != null) {
            AgentWebUtils.clearWebViewAllCache(this, mWebView);
        } else {
            AgentWebUtils.clearWebViewAllCache(this);
        }
    }

    /**
     * Closes the startup progress dialog only after both the first vehicle result (isUserLoad) and
     * the home load or an HTTP error (isFirstLoadH5) have happened. Both paths call this, so
     * whichever comes last closes it.
     */
    public void isDismissLoading() {
        Timber.tag("isDismissLoading").w("isUserLoad:" + isUserLoad + "   isFirstLoadH5:" + isFirstLoadH5);
        if (!isUserLoad && !isFirstLoadH5) {
            dismissProgressDialog();
        }
    }

    /**
     * Errors stay silent while logged out or during a 403 re-login; any other non-empty message is
     * shown as a toast.
     */
    @Override
    public void on2DDP(int code, String message) {
        if (isReLogin(code)) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * Returns true when the error should be swallowed. That is always the case while logged out.
     * On 403 it also shows the re-login dialog, whose confirm logs out, resets H5 state and opens
     * the login screen. Other codes while logged in return false.
     */
    private boolean isReLogin(int code) {
        /**
         * 重新登录
         */
        boolean isHasLogin = (Boolean) SPUtil.getObject("APP_LOGIN", false);
        if (!isHasLogin) {
            return true;
        }
        if (code == 403) {
            new ReLoginDialog(this).show(() -> {
                //退出登录到登录页面
                logout();
                syncH5Info();
                startActivity(new Intent(this, LoginActivity.class));
            });
            return true;
        }
        return false;
    }

    public void syncVehicleList() {
        mPresenter.getVehicleList(Config.getNo(), Config.getTspId(), Config.getUid3A(), Config.getMobile());
    }

    /**
     * Resets local user state and turns the login push back on. mallHost is then rebuilt from the
     * cleared Config.
     */
    public void syncH5Info() {
        Config.clear();
        sendH5IsLogin = true;

        initMallHost();
    }

    /**
     * Clears the WebView cache, resets H5 state and opens the personal centre page. The progress
     * dialog is closed straight away rather than when the page finishes.
     */
    public void syncMain() {

        clearWebCache();
        syncH5Info();
        mWebView.loadUrl(h5Config.getMy());
        dismissProgressDialog();
    }


    /**
     * The Object parameter subscribes this to every sticky event type. A successful order payment
     * closes the pay screen and opens the trade list in the page. A failed LoginEvent logs out.
     * CommonEvent type 1000 marks vehicles for sync and reloads them. Every event, handled or not,
     * is removed from the sticky store so it is not delivered again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onResultEvent(Object object) {
        if (object instanceof OrderPayEvent) {
            if (((OrderPayEvent) object).isSuccess()) {
                AppManager.getInstance().finishActivity(MultiPayModeActivity.class);
                //跳转到我的交易
                loadJavascript("goflowlist()");
            }
        } else if (object instanceof LoginEvent) {
            if (!((LoginEvent) object).isSuccess()) {
                //登录信息已过期
                Timber.tag("onResultEvent()").w("您的登录信息已过期或账号在其他手机上被登录");
                logout();
                syncH5Info();
            }
        } else if (object instanceof CommonEvent) {
            if (((CommonEvent) object).getType() == 1000) {
                Config.hasSyncVehicle = true;
                syncVehicleList();
            }
        }
        EventBus.getDefault().removeStickyEvent(object);
    }


    @Override
    public void showContent(int code, String message, boolean isShowToast) {
        // In the swallowed case, only the up-to-date version message is still shown.
        if (isReLogin(code)) {
            if (isShowToast && "已是最新版本".equals(message)) {
                ToastUtils.showShort(message);
            }
            return;
        }

        if (isShowToast && !TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * The first vehicle result clears isUserLoad so the startup dialog can close. Every result
     * then shows its message and pushes the login state to the page.
     */
    @Override
    public void onVehicleResult(int code, String message, boolean isShowToast) {

        if (isUserLoad) {
            isUserLoad = false;
            isDismissLoading();
        }
        showContent(code, message, isShowToast);
        sendH5UserInfo();
    }

    @Override
    public void onTboxSuccess() {
        ThreadUtil.runOnSubThread(() -> {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Timber.tag("onTboxSuccess()").w("Looper.myLooper() is no MainLooper");
            }
            try {
                Timber.tag("onTboxSuccess()").w("执行 didSendRemoteAwakeRequest(true) :");
            } catch (Exception e) {
                Timber.tag("onTboxSuccess()").w("didSendRemoteAwakeRequest(true) 执行失败 :");
            }
            Timber.tag("onTboxSuccess()").w("ending-- :");
        });
    }

    @Override
    public void onTboxFailure(int code, String message) {
        // Returns early in the re-login cases, like the other error callbacks.
        if (isReLogin(code)) {
            return;
        }

        try {
            Timber.tag("onTboxFailure()").w("执行 didSendRemoteAwakeRequest(false) :");
        } catch (Exception e) {
            Timber.tag("onTboxFailure()").w("didSendRemoteAwakeRequest(false) 执行失败 :");
        }
        Timber.tag("onTboxFailure()").w("ending-- :");
    }

    @Override
    public void onUpgradeVersion(VersionInfoResponse.DataBean dataBean, boolean isCheckVersion) {
        showUpgradeDialog(dataBean, isCheckVersion);
    }

    /**
     * Skipped when there is no image. The image is preloaded with Glide and the dialog appears 2.5
     * s later on the main looper; activityId is kept for the watch button.
     */
    @Override
    public void onLiveActivity(LiveActivityResponse.DataBean dataBean) {
        if (TextUtils.isEmpty(dataBean.getImgUrl())) {
            return;
        }
        GlideImgManager.preload(mContext, dataBean.getImgUrl());
        activityId = dataBean.getActivityId();
        new Handler(Looper.getMainLooper()).postDelayed(() -> showLiveActivityDialog(dataBean.getImgUrl()), 2500);
    }

    /**
     * Caches the response's data array as text under carList in BlueSpUtils. Empty input is
     * ignored, and a body without a data array is only logged, leaving the stored value unchanged.
     */
    @Override
    public void getCarListData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            Timber.tag("xx").i("存入了 :%s", jsonArray.toString());
            BlueSpUtils.put("carList", jsonArray.toString());
        } catch (Exception e) {
            LogUtils.e("蓝牙获取车辆数据失败" + e.getMessage());
        }
    }

    /**
     * The positive button closes the dialog and opens LogoutActivity; the negative one only closes
     * it.
     */
    @Override
    public void showLogoutDialog(int days) {
        String title = "账户注销提醒";
        // days counts the elapsed days of a seven-day period, so the text shows 7 - days
        // remaining; for example days = 2 shows 5.
        String content = "您的账户注销申请正在处理中。距离完成注销大约还需要" + (7 - days) + "天。您可在“我的”-“设置”-“注销账号”中查看注销情况或取消注销。";
        String positiveButtonName = "已知晓";
        String negativeButtonName = "查看详情";
        ApplyLogoutDialog dialog = new ApplyLogoutDialog(this, title, content, positiveButtonName, negativeButtonName);
        dialog.setOnClickBottomListener(new ApplyLogoutDialog.OnClickButtonListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                startActivity(new Intent(MainActivity.this, LogoutActivity.class));
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A user-started check: passing true makes showUpgradeDialog offer even a version the user
     * chose to ignore.
     */
    public void checkVersion() {
        mPresenter.checkUpgradeVersion(true);
    }


    /**
     * isCheckVersion is true for a user-started check. An automatic check skips a version marked
     * as ignored; a manual check always shows it. The later button records the version as ignored,
     * and the update button starts DownloadService. In the automatic case either button then
     * requests live activity info, so that dialog follows the upgrade prompt.
     */
    private void showUpgradeDialog(VersionInfoResponse.DataBean dataBean, boolean isCheckVersion) {
        String ignoreVersion = SPVersion.getIgnoreVersion();
        String versionNumber = dataBean.getVersionNumber();
        if (!isCheckVersion && versionNumber.equals(ignoreVersion)) {
            return;
        }
        UpgradeDialog.Builder builder = new UpgradeDialog.Builder(mContext)
                .setCanCeledOnTouchOutSide(false)
                .setTitle("版本代号：")
                .setMessage("v" + versionNumber)
                .setNegativeButton("以后再说", (dialog, which) -> {
                    SPVersion.putIgnoreVersion(versionNumber);
                    if (!isCheckVersion) {
                        mPresenter.getLiveActivityInfo();
                    }
                })
                .setHasCancel(true)
                .setCanBack(false)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    ToastUtils.showShort("正在下载...");
                    DownloadService.startDownload(this);
                    if (!isCheckVersion) {
                        mPresenter.getLiveActivityInfo();
                    }
                });
        UpgradeDialog upgradeDialog = new UpgradeDialog(builder);
        upgradeDialog.show();
    }

    private void showLiveActivityDialog(String imgUrl) {
        LiveActivityDialog.Builder builder = new LiveActivityDialog.Builder(mContext)
                .setCanCeledOnTouchOutSide(false)
                .setImageUrl(imgUrl)
                .setNegativeButton("", (dialog, which) -> {
                })
                .setHasCancel(true)
                .setCanBack(false)
                .setPositiveButton("观看直播", (dialog, which) -> {
                    loadJavascript("goActivityDetail(" + activityId + ")");
                });
        LiveActivityDialog activityDialog = new LiveActivityDialog(builder);
        activityDialog.show();
    }

    /**
     * Loads with Glide into a plain target tied to the activity's lifecycle and sets the result as
     * the view background once it is ready.
     */
    public static void loadImgToBackground(Activity context, Object imgUrl, View view) {
        Glide.with(context).load(imgUrl).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }

    /**
     * 启动时获取广告
     *
     * @param activity
     * @param backgroundView
     */
    public void getAdvertisingMap(Activity activity, View backgroundView, Integer status) {
        // 创建一个Map
        Map<String, Integer> map = new HashMap<>();
        // 向map中添加键值对
        map.put("status", status);
        // Posts a JSON body holding status to the advert endpoint. The advert shows only for code
        // 0 with a non-empty picture URL, and the background and dialog are set on the UI thread
        // through ThreadUtil. getUrl is read before the code check, so a response without a data
        // object throws inside the try and is only logged.
        String url = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-admin/admin/advertisingManagement/searchAdvertisingManagementOne";
        String jsonString = new Gson().toJson(map);

        OkhttpMananger.getInstance().postJson(url, jsonString, new OkhttpMananger.MyCallBack() {
            @Override
            public void onFailure(String e) {
                LogUtils.iTag("API_POST_ADVERTISING", e);
            }

            @Override
            public void onSuccess(String data) {
                if (data != null && !TextUtils.isEmpty(data)) {
                    try {
                        AdvertisingInfo advertisingInfo = GsonUtil.gsonToBean(data, AdvertisingInfo.class);
                        String picUrl = advertisingInfo.getData().getUrl();

                        if (advertisingInfo.getCode() == 0) {
                            if (picUrl != null && !TextUtils.isEmpty(picUrl)) {
                                Timber.tag("picUrl").d(picUrl);
                                ThreadUtil.runOnUIThread(() -> {
                                    loadImgToBackground(activity, picUrl, backgroundView);
                                    adDialog.show();
                                });
                            }
                        } else {
                            LogUtils.iTag("ADVERTISING_response_code:", advertisingInfo.getMsg());
                        }
                    } catch (Exception e) {
                        LogUtils.iTag("API_POST_ADVERTISING:", e.getMessage());

                    }
                }
            }
        });
    }

    /**
     * Both overrides read adDialog directly, so they rely on onCreate or advertisingDialog having
     * created it.
     */
    @Override
    public void showProgressDialog() {
        //广告dialog显示时不出现加载dialog
        if (!adDialog.isShowing()) {
            showProgressDialog(getString(com.quarero.app.common.R.string.data_loading));
        }
    }

    @Override
    public void showProgressDialogNoCharacter() {
        //广告dialog显示时不出现加载dialog
        if (!adDialog.isShowing()) {
            showProgressDialog(" ");
        }
    }

    /**
     * Builds the advert dialog at the real screen size, wires the skip button, requests the
     * picture and starts a 4 s countdown with 1 s ticks. The countdown runs whether or not an
     * advert arrives. When it finishes it closes the dialog and shows the system bars again.
     */
    private void advertisingDialog(Activity activity, Context context) {

        if (null == adDialog) {
            adDialog = new AdvertisingDialog(context);
        }
        View contentView = adDialog.createView(context, R.layout.activity_advertising);
        adDialog.setCancelable(false);

        LinearLayout advertisingLayout = contentView.findViewById(R.id.ll_advertising);
        TextView btn2main = contentView.findViewById(R.id.tv_2main);
        tvTimer = contentView.findViewById(R.id.tv_timer);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int width = size.x;
        int height = size.y;
        // getRealSize includes the areas under the system bars, so the dialog covers the whole
        // display rather than just the app window.
        ViewGroup.LayoutParams adDialogMatchParent = new ViewGroup.LayoutParams(width, height);
        adDialog.setContentView(contentView, adDialogMatchParent);

        btn2main.setOnClickListener(view -> {
            adDialog.dismiss();
        });

        /**
         * 广告加载请求
         */
        getAdvertisingMap(activity, advertisingLayout, 1);

        // The tick label uses whole seconds by integer division; for example 2999 ms left shows 2.
        mTimer = new CountDownTimer(4 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tvTimer.setText("0秒");
                this.cancel();
                adDialog.dismiss();
                mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
            }
        }.start();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Always dismisses the permission tip first. For storage, any denial is remembered under
     * REFUSE_STORAGE, and the pending upload is answered with null for each result, granted or
     * not. For location, a denial is remembered, each grant starts initLocation, and a pending
     * upload is cancelled. For REQUEST_PHONE_PERMISSIONS, the first denial shows a toast pointing
     * to settings and returns.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        runOnUiThread(() -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        switch (requestCode) {
            case F_REQUEST_CODE://文件
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        SPUtil.putObject("REFUSE_STORAGE", true);
                    }
                    resetUploadWebViewPage();
                }
                break;
            case L_REQUEST_CODE://定位
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        SPUtil.putObject("REFUSE_LOCATION", true);
                    } else {
                        initLocation();
                    }
                }
                resetUploadWebViewPage();
                break;
            case REQUEST_PHONE_PERMISSIONS:
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort("使用数字钥匙服务，需要在设置中手动打开定位服务和蓝牙服务!");
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Does nothing without location permission. The privacy consent is reported to the SDK before
     * the client is built; a constructor exception is only logged and leaves mLocationClient as it
     * was. Each call builds a new client with a one-shot, high-accuracy request that also returns
     * the address, and results go to mLocationListener.
     */
    public void initLocation() {

        if (hasLocationPermission()) {//有位置权限的请求下，才执行
            Timber.i("mLocationClient start");
            //初始化定位
            AMapLocationClient.updatePrivacyAgree(mContext, true);
            AMapLocationClient.updatePrivacyShow(mContext, true, true);
            try {
                mLocationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                LogUtils.iTag("高德地图初始化失败", e.getMessage());
            }

            if (null != mLocationClient) {
                //高德地图设置定位回调监听
                mLocationClient.setLocationListener(mLocationListener);
                //初始化AMapLocationClientOption对象
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //只定位一次
                mLocationOption.setOnceLocation(true);
                //返回逆地理地址信息
                mLocationOption.setNeedAddress(true);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();

            }
        }
    }

    /**
     * In new-version layouts a visible bar is never hidden again by this method; otherwise it
     * follows isShow.
     */
    private void showBottomNavibar(boolean isShow) {
        if (h5Config.isNewVersion() && llyNavi.getVisibility() == View.VISIBLE) {
            return;
        }
        llyNavi.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * If an upgrade was recorded and its download completed, the download flag is cleared for this
     * launch. When the built-in version literal equals the target version name, the upgrade is
     * reported to the server and the download cache is deleted. Otherwise the automatic upgrade
     * check runs, with isCheckVersion false.
     */
    private void checkUpgradeVersion() {
        //升级下载完成
        if (SPVersion.getHasUpgradle() && SPVersion.getDownApkFlag()) {
            //本次重置
            SPVersion.saveDownApkFlag(false);
            //如果当前版本名称与 更新版本名称 一致安装
            String appVersion = "4.2.6";
            // If the names differ, the upgrade flag stays set and the download cache is kept.
            if (appVersion.equals(SPVersion.getTargetVersionName())) {
                //更新结束 回传服务器信息
                SPVersion.putHasUpgradle(false);
                mPresenter.upgradeVersionResult();
                FileUtils.deleteDir(CacheUtils.getDownloadCache());
            }
        } else {
            mPresenter.checkUpgradeVersion(false);//检测新版本-不是自已提交
        }
    }

    /**
     * Shown when browse mode reaches a tab that needs full mode. Choosing full mode restarts from
     * SplashActivity and finishes this screen; staying in browse mode only closes the dialog.
     */
    private void showRefusePrivacyDialog() {
        RefusePrivacyDialog refusePrivacyDialog = new RefusePrivacyDialog(MainActivity.this,
                "温馨提示", "您当前处于浏览模式，此页面需要您切换为完成功能模式",
                "浏览模式",
                "完整模式");
        refusePrivacyDialog.setOnClickBottomListener(new RefusePrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                //到完整模式
                refusePrivacyDialog.dismiss();
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
                finish();
            }

            @Override
            public void onNegativeClick() {
                refusePrivacyDialog.dismiss();
            }
        });

        refusePrivacyDialog.show();
    }


    /**
     * Replaces toSettingDialog each time; onDestroy dismisses only the one created last.
     */
    public void showToSettingsDialog(String permissionName) {
        toSettingDialog = new CustomDialog(getBuilder(permissionName));
        toSettingDialog.show();
    }

    private CustomDialog toSettingDialog;

    /**
     * Both buttons close the permission tip. Confirm then opens this app's details page in system
     * settings, where the permission can be turned on by hand.
     */
    private CustomDialog.Builder getBuilder(String permissionName) {
        return new CustomDialog.Builder(mContext)
                .setCanCeledOnTouchOutSide(false)
                .setShowTitle(false)
                .setCanBack(false)
                .setHasCancel(true)
                .setMessage("您已拒绝授予" + permissionName + "权限，请手动开启")
                .setNegativeButton("取消", (dialog1, which) -> {
                    runOnUiThread(() -> {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    });
                })
                .setPositiveButton("确定", (dialog1, which) -> {
                    runOnUiThread(() -> {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    });
                    //打开当前App的设置界面，方便用户手动开启权限
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
                    this.startActivity(localIntent);
                });
    }

    /**
     * True when no rationale is needed, which holds both before the first request and after the
     * user chose not to be asked again.
     */
    private boolean showCheckPer() {
        return !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean showCheckPerLocation(String permission) {
        return !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }


    /**
     * Opens the system document picker for one openable image; the result returns under
     * SAF_REQUEST_CODE.
     */
    private void safSelect() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, SAF_REQUEST_CODE);
    }

    /**
     * Routes resource requests through the cache interceptor and sends navigations to payment
     * apps, APK downloads and other schemes. It also keeps the tab bar, the loading dialog and the
     * error flag in step with page loads.
     */
    protected class CustomWebViewClient extends WebViewClient {

        /**
         * 限制加载的时间
         */
        private static final long REDIRECT_TIME = 50;
        /**
         * Last URL seen and the time its latest repeat arrived; REDIRECT_TIME, 50 ms, is the
         * window for treating a repeat as a redirect loop.
         */
        private String redirectLastUrl = null;
        private long redirectLastTime = 0;

        /**
         * Both overloads delegate to WebViewCacheInterceptorInst. As usual for
         * shouldInterceptRequest, a null response lets the WebView load the resource itself.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
        }


        /**
         * 出现多次跳转时候解决闪屏
         *
         * @param view
         * @param url
         * @return
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // redirectLastTime moves only when the same URL comes again. Say URL A arrives at T,
            // T+30 and T+60 ms with no earlier repeat. The second call passes and records T+30.
            // The third is 30 ms later, under 50, so it returns false and the WebView loads it
            // without further handling.
            if (TextUtils.equals(url, redirectLastUrl)) {
                long now = System.currentTimeMillis();
                if (REDIRECT_TIME > now - redirectLastTime) {
                    LogUtils.e("interrupt redirect Url：" + url);
                    return false;
                }

                redirectLastTime = now;
                LogUtils.e("redirect Url：" + url);
            }

            // A weixin pay URL reached from an order page is not launched; the bar switches to tab
            // 3 and the navigation is consumed.
            if (url.startsWith("weixin://wap/pay?") && !TextUtils.isEmpty(redirectLastUrl) && redirectLastUrl.contains("my/order/order")) {
                changeTagBar(3);
                return true;
            }

            redirectLastUrl = url;
            // The scheme is compared case-insensitively. A URL without a scheme gives null and
            // skips this load.
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                LogUtils.e("Web地址：" + url);
                //直接加载
                mWebView.loadUrl(url);
            }

            // Payment-app links open through a VIEW intent. If no app handles them, the exception
            // is swallowed and the page stays where it is.
            if (url.startsWith("alipays://platformapi/startApp?") || url.startsWith("weixin://wap/pay?")) {

                // 调支付宝和微信
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
            } else // 页面内跳转
            {
                // Intent-scheme links are parsed into an Intent, marked BROWSABLE and stripped of
                // any explicit component, so the system resolves them by action, data and category
                // alone.
                if (url.contains("platformapi/startapp")) {
                    try {
                        //创建意图并解析URI
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        //添加BROWSABLE类别
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        //清除组件
                        intent.setComponent(null);
                        //尝试启动继续支付
                        startActivity(intent);
                    } catch (Exception e) {
                        // 处理异常
                    }
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp")) {
                    try {
                        //创建意图并解析URI
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        //添加BROWSABLE类别
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        //清除组件
                        intent.setComponent(null);
                        //尝试启动继续支付
                        startActivity(intent);
                    } catch (Exception e) {
                        // 处理异常
                    }
                } else if (url.contains(".apk")) {//处理.apk文件
                    Uri uri = Uri.parse(url); //url为下载APK的网址

                    Intent apkintent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(apkintent);
                } else if (url.startsWith("http://") || url.startsWith("https://")) {//带Referer头在当前WebView中加载
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    // The Referer is the mall host when currentTabIndex is 4 and the H5 host
                    // otherwise.
                    String refererUrl = currentTabIndex == 4 ? "https://mall.example" : "https://h5.example";
                    extraHeaders.put("Referer", refererUrl);
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else if (url.startsWith("amazfit")) { //使用系统应用打开
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
            }
            // Returning true tells the WebView this method has handled the URL.
            return true;
        }


        /**
         * Network images are blocked until onPageFinished sees progress 100, so text renders
         * first. The bottom bar shows only on home URLs, and isMall is refreshed for the
         * permission tip wording.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Timber.tag("WebView onPageStarted()").w(view.getTitle() + " " + url);

            //底部tag status
            showBottomNavibar(RegexUtil.isHomeUrl(url));
            isMall = !url.contains("/pages/lovecar/index/index");
            view.getSettings().setBlockNetworkImage(true);
        }

        /**
         * Ignores finishes below progress 100, which leaves images blocked until a full load. It
         * then mirrors the page's tab on the bar. RegexUtil.getTabIndex gives a child position,
         * with -1 meaning no tab.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view.getProgress() < 100) {
                return;
            }
            view.getSettings().setBlockNetworkImage(false);
            //选中tag
            int tabIndex = RegexUtil.getTabIndex(url);
            if (tabIndex != -1) {
                // The button is tagged "true" before check() so onCheckedChanged skips reloading a
                // tab that is already showing.
                if (rgNavi.getChildAt(tabIndex).getId() != rgNavi.getCheckedRadioButtonId()) {
                    rgNavi.getChildAt(tabIndex).setTag("true");
                    rgNavi.check(rgNavi.getChildAt(tabIndex).getId());
                }
            }

            Timber.tag("WebView oPageFinished()").w(view.getTitle() + " " + url);
            LogUtils.e("成功加载的界面：" + view.getUrl());
            if (mWebView != null) {
                sendH5UserInfo();

                // On a first load without network, the error layout replaces the page and the bar
                // is forced visible. Otherwise the bar follows the home-URL rule and the page is
                // shown.
                if (!NetworkUtils.isConnected(mContext) && isFirstLoadH5) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    showBottomNavibar(true);
                    dismissProgressDialog();
                } else {
                    showBottomNavibar(RegexUtil.isHomeUrl(url));
                    emptyLayout.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            isLoadError = false;

            // Each URL match can end loading. The home page marks the first load done and defers
            // to isDismissLoading, while mall and personal-centre pages close the dialog directly.
            if (RegexUtil.isHomeDismissLoading(url)) {
                isFirstLoadH5 = false;
                isDismissLoading();
            }
            if (RegexUtil.isMallDismissLoading(url)) {
                dismissProgressDialog();
            }

            if (RegexUtil.isMyIndex(url)) {
                dismissProgressDialog();
            }

            if (RegexUtil.isWitCarChoose(url) && isCarChoose) {
                loadJavascript("showHeader(false)");
                isCarChoose = false;
            }
        }

        /**
         * Pre-Marshmallow path; from M on, the WebResourceRequest overload handles errors. Either
         * way isLoadError is set only when the current URL is exactly /JACH5.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Timber.tag("Web onReceivedError()").w(view.getTitle() + " " + failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            if (mWebView != null && view.getUrl() != null && "/JACH5".equals(view.getUrl())) {
                isLoadError = true;
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Timber.tag("Web onReceivedError()").w(view.getTitle() + " " + error.toString());
            if (mWebView != null && view != null && view.getUrl() != null) {
                if (request.isForMainFrame() && "/JACH5".equals(view.getUrl())) {
                    isLoadError = true;
                }
            }
        }

        /**
         * Any HTTP error status, for the page or a sub-resource, counts as the end of the first
         * load so the startup dialog can close. It also sets isLoadError.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Timber.tag("onReceivedHttpError()").w(view.getTitle() + " " + errorResponse.toString());
            LogUtils.e("当前页面返回码:" + errorResponse.getStatusCode() + "    访问地址：" + view.getUrl());
            LogUtils.e(view.getTitle() + " " + errorResponse);
            isFirstLoadH5 = false;
            isDismissLoading();
            if (!isLoadError) {
                isLoadError = true;
            }
        }

        /**
         * Every certificate error cancels the load, so such pages never render. The super call is
         * skipped because it would only cancel again.
         */
        @SuppressLint("MissingSuperCall")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Timber.tag("onReceivedSslError()").w(view.getTitle() + " " + error.toString());
            handler.cancel();
        }
    }
}
