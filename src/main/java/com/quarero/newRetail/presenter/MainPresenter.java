/*
 * Drives the main screen: each public method starts one HTTP request and turns its result into
 * calls on the MainView, into static Config fields or into saved preferences. The vehicle flow is
 * a chain: syncVehicleList calls getVehicleList on any response, and getVehicleList calls
 * getVehicleSeriesType once it finds a default vehicle, so onVehicleResult reaches the view from
 * whichever step ends the chain. Remote commands work the same way: remotePreviewVideo(deviceId)
 * gets a requestId, pollingControlResult polls it every two seconds, and final results go through
 * mHandler on the main looper. The vehicle VIN lives in both Config.vin and the "APP_VIN"
 * preference, and most paths write both together. Most callbacks check getView() first, because
 * the view can go away while a request is in flight.
 */
package com.quarero.newRetail.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.base.BaseRxPresenter;
import com.quarero.app.common.network.exception.CommonException;
import com.quarero.app.common.network.exception.RetryWhenNetworkException;
import com.quarero.app.common.network.func.ExceptionFunc;
import com.quarero.app.common.network.utils.TransformUtils;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.newRetail.activity.MainActivity;
import com.quarero.newRetail.blue.Api;
import com.quarero.newRetail.blue.BlueControlHelpUtils;
import com.quarero.newRetail.blue.BlueToothOkHttpUtils;
import com.quarero.newRetail.blue.bean.DkDownResponse;
import com.quarero.newRetail.blue.bean.DkResponse;
import com.quarero.newRetail.blue.interfaces.BlueCallBackListener;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.mananger.OkhttpMananger;
import com.quarero.newRetail.model.LiveActivityResponse;
import com.quarero.newRetail.model.LocationResponse;
import com.quarero.newRetail.model.QueryLogoutResponse;
import com.quarero.newRetail.model.UserBaseResponse;
import com.quarero.newRetail.model.UserInfo3AResponse;
import com.quarero.newRetail.model.VehiceSeriesResponse;
import com.quarero.newRetail.model.VehicleBaseResponse;
import com.quarero.newRetail.model.VehicleInfo;
import com.quarero.newRetail.model.VehicleListResponse;
import com.quarero.newRetail.model.VersionInfoResponse;
import com.quarero.newRetail.network.Api.RetailService;
import com.quarero.newRetail.network.RestApi;
import com.quarero.newRetail.network.observer.HttpRxObserver;
import com.quarero.newRetail.utils.DeviceUtils;
import com.quarero.newRetail.utils.GsonUtil;
import com.quarero.newRetail.utils.PhoneNumberEncryptor;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.SPVersion;
import com.quarero.newRetail.viewfeatures.MainView;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The base presenter supplies getView(), mView and mActivity used below. The only state kept on
 * the instance here is mHandler, and it is shared by every polling chain this presenter starts.
 */
public class MainPresenter extends BaseRxPresenter<MainView> {

    public static final String TAG = "MainPresenter";
    /**
     * Shown when the server reports no upgrade ("2"). It goes through the same showContent call as
     * the failure messages, with code 0.
     */
    public static final String STR_NO_NEW_VERSION_NOTICE = "已是最新版本";
    /**
     * 转动询问是否
     */
    public static final int TURN_ASKING_WHAT_OUT_TIME = 32;
    /**
     * 转动询问是否
     */
    public static final int TURN_ASKING_WHAT_SUCCEED_FAILED = 16;


    /**
     * The view and activity go straight to BaseRxPresenter. No request starts here; each request
     * begins only when its public method is called.
     */
    public MainPresenter(MainView view, BaseRxActivity context){
        super(view, context);
    }

    /**
     * Built on the main looper, so handleMessage runs on the UI thread whichever thread sends the
     * message. pollingControlResult sends its final result here instead of calling the view
     * directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            msg.getData().getString("code");
            switch (msg.what) {
                case TURN_ASKING_WHAT_SUCCEED_FAILED: {
                    // The view may be gone by the time the last poll returns, so the message is
                    // dropped without any view call.
                    if (getView() == null) {
                        return;
                    }
                    // obj must be a LocationResponse for this message type, or the cast throws.
                    // pollingControlResult always sets obj to the response it received.
                    LocationResponse locationInfo = (LocationResponse) msg.obj;
                    String status = locationInfo.getStatus();
                    // A null status reaches neither callback, so the view gets no result at all.
                    if (status != null) {
                        // Anything other than "SUCCEED" counts as failure. For example, status
                        // "FAILED" with an empty returnErrMsg shows the fixed fallback text, and a
                        // forced timeout from pollingControlResult shows the timeout message set
                        // there.
                        if ("SUCCEED".equals(status)) {
                            (getView()).onTboxSuccess();
                        } else {
                            //失败 或者超时 提示
                            String msgShow = TextUtils.isEmpty(locationInfo.getReturnErrMsg()) ?
                                    "请稍后再试！" : locationInfo.getReturnErrMsg();
                            // Code 0 is passed in place of any server code, so the view can't tell
                            // a server failure from a timeout by the code.
                            getView().onTboxFailure(0, msgShow);
                        }
                    }
                    break;
                }
                // This case needs no obj and reads nothing from the message. It reports a fixed
                // timeout text with code 0.
                case TURN_ASKING_WHAT_OUT_TIME: {
                    if (getView() == null) {
                        return;
                    }
                    getView().onTboxFailure(0, "远程指令下发超时");
                    break;
                }
            }

        }
    };


    /**
     * 广告活动详情
     */
    public void getLiveActivityInfo(){
        // The request sends an empty map; the live activity list is not filtered by any client
        // value.
        Map<String, String> params = new HashMap<String, String>(2);
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .getLiveActivityInfo(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<LiveActivityResponse>(mActivity, "getLiveActivityInfo", false) {
                    @Override
                    protected void onSuccess(LiveActivityResponse result) {
                        if (getView() == null) {
                            return;
                        }
                        // Only status 1 with a non-empty list reaches the view, and only its first
                        // entry. Any other status, a null list or an empty list produces no view
                        // call.
                        if (result.getStatus() == 1) {
                            List<LiveActivityResponse.DataBean> liveDataBeans = result.getData();
                            if (liveDataBeans != null && liveDataBeans.size() > 0) {
                                getView().onLiveActivity(liveDataBeans.get(0));
                            }
                        }
                    }

                    // Failures are dropped without logging or a view call, so the screen simply
                    // shows no live activity.
                    @Override
                    protected void onFail(CommonException e) {
                    }
                });
    }

    /**
     * 统计数据
     */
    public void sendStatisticsPoint(String moduleName) {
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("uid", Config.getNo());
        // Config.uuid is overwritten on every call with the device IMEI followed by the current
        // milliseconds. For example, an IMEI of "12345" and a time of 678 gives "12345678". Other
        // code reading Config.uuid sees the value from the latest statistics call.
        Config.uuid = DeviceUtils.getIMEI(mActivity) + System.currentTimeMillis();
        params.put("sign", Config.uuid);
        // start_time is read from the clock a second time, so it can be a few milliseconds later
        // than the time inside sign.
        params.put("start_time", System.currentTimeMillis() + "");
        params.put("module_name", moduleName);
        // Both handlers are empty, so neither a failure nor a success changes anything the user
        // sees.
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .sendStatisticsPoint(params)
                .compose(TransformUtils.allIo())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<UserBaseResponse>(mActivity, "sendStatisticsPoint", false) {
                    @Override
                    protected void onSuccess(UserBaseResponse result) {
                    }

                    @Override
                    protected void onFail(CommonException e) {
                    }
                });
    }

    /**
     * @param handControl : 是否 手动控制  响应不同的view
     */
    public void checkUpgradeVersion(final boolean handControl) {
        Map<String, String> params = new HashMap<String, String>(2);
        // The server decides whether to upgrade. The client sends only its IMEI and the fixed
        // version string written here.
        params.put("deviceName", DeviceUtils.getIMEI(mActivity));
        params.put("versionNumber", "4.2.6");
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .checkUpgradeVersion(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<VersionInfoResponse>(mActivity, "checkUpgradeVersion", handControl) {
                    @Override
                    protected void onSuccess(VersionInfoResponse result) {
                        if (getView() == null) {
                            return;
                        }
                        // A null response gives code 0 and a null message. A response without data
                        // passes its own code and msg. On the automatic path the live activity
                        // fetch still runs, so it follows the version check in this case too.
                        if (result == null || result.getData() == null) {
                            getView().showContent(result == null ? 0 : result.getCode(), result == null ? null : result.getMsg(), handControl);
                            if (!handControl) {
                                getLiveActivityInfo();
                            }
                            return;
                        }
                        // The whole response is logged as JSON through fastjson before it is
                        // parsed.
                        Log.d("banben" , JSON.toJSON(result).toString());
                        String isOrUpdate = result.getData().getOrUpdate();
                        // The target version is saved before the flag is checked, so it is stored
                        // even when orUpdate is neither "1" nor "2".
                        SPVersion.saveTargetVersionName(result.getData().getVersionNumber());
                        // "1" marks an upgrade and skips the live activity fetch, which runs only
                        // after a no-upgrade or failed check. Any orUpdate value other than "1" or
                        // "2" leaves the upgrade flag unchanged and makes no view call.
                        if ("1".equals(isOrUpdate)) {
                            SPVersion.putHasUpgradle(true);
                            getView().onUpgradeVersion(result.getData(), handControl);
                        } else if ("2".equals(isOrUpdate)) {
                            SPVersion.putHasUpgradle(false);
                            getView().showContent(0, STR_NO_NEW_VERSION_NOTICE, handControl);
                            if (!handControl) {
                                getLiveActivityInfo();
                            }
                        }
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        if (getView() == null) {
                            return;
                        }
                        // A failure is treated like "no data": the view gets code 0 and a fixed
                        // message, and the automatic path goes on to the live activity fetch.
                        getView().showContent(0, "请求失败,请稍后再试!", handControl);
                        if (!handControl) {
                            getLiveActivityInfo();
                        }
                    }
                });
    }

    /**
     * Sends the same device and version fields as checkUpgradeVersion to report the upgrade
     * result. Success is ignored, and a failure shows a message with handControl false.
     */
    public void upgradeVersionResult() {
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("deviceName", DeviceUtils.getIMEI(mActivity));
        params.put("versionNumber", "4.2.6");
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .upgradeVersionResult(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<UserBaseResponse>(mActivity, "upgradeVersionResult", false) {
                    @Override
                    protected void onSuccess(UserBaseResponse result) {
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showContent(0, "请求失败,请稍后再试!", false);
                    }
                });
    }


    /**
     * 2.客户车辆信息接口 同步车辆
     *
     * @param userId
     * @param tspUserId
     * @param aaaUserID
     * @param mobileEnc
     */
    public void syncVehicleList(final String userId, final int tspUserId, final String aaaUserID, final String mobileEnc) {

        // This check only logs a warning; the request is sent either way.
        if(Config.getTspId()<=0){
            Timber.tag("是否是TSP账号").w("非TSP");
        }
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("userId", userId);
        params.put("tspUserId", tspUserId + "");
        params.put("aaaUserID", aaaUserID);
        // mobileEnc is sent here unchanged as "phone". getVehicleList instead sends an empty
        // "phone" and passes mobileEnc through PhoneNumberEncryptor into "encryptedPhone".
        params.put("phone", mobileEnc);
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .syncVehicleList(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<VehicleBaseResponse>(mActivity, "syncVehicleList", false) {
                    @Override
                    protected void onSuccess(VehicleBaseResponse result) {
                        // The sync result is not inspected: any response that reaches onSuccess
                        // goes on to load the list with the same four arguments.
                        getVehicleList(userId, tspUserId, aaaUserID, mobileEnc);
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        // The VIN is cleared in memory and in preferences before the view check. A
                        // failed sync therefore leaves no old VIN behind, even when no view
                        // remains to be told.
                        Config.vin = "";
                        SPUtil.putString("APP_VIN", "");
                        if (getView() == null) {
                            return;
                        }
                        getView().onVehicleResult(0, "获取车辆数据失败,请稍后再试!", false);
                    }
                });


    }


    /**
     * 获取车辆列表
     */
    public void getVehicleList(final String userId, final int tspUserId, String aaaUserID, String mobileEnc) {


        if(Config.getTspId()<=0){
            Timber.tag("是否是TSP账号").w("非TSP");
        }

        Map<String, String> params = new HashMap<String, String>(4);
        params.put("userId", userId);
        params.put("tspUserId", tspUserId + "");
        params.put("aaaUserID", aaaUserID);
        params.put("phone", "");
        params.put("encryptedPhone", PhoneNumberEncryptor.encrypt(mobileEnc));
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .getVehicleList(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<VehicleListResponse>(mActivity, "getVehicleList", false) {
                    @Override
                    protected void onSuccess(VehicleListResponse result) {

                        // The VIN is cleared before the response is read. It is set again only
                        // when a TSP default vehicle is found, so every other outcome leaves it
                        // empty.
                        Config.vin = "";
                        SPUtil.putString("APP_VIN", "");
                        if (result.isReturnSuccess()) {

                            List<VehicleInfo> vehicleInfos = result.getData();
                            if (null != vehicleInfos && vehicleInfos.size() > 0) {
                                Config.setVehicleInfo(vehicleInfos);
                                // These keys are written from the first list entry whatever its
                                // flags; APP_VIN is the default vehicle's, as Config.vin.
                                SPUtil.putObject("VEHICLE_SERIES_NAME", vehicleInfos.get(0).getSeriesName());
                                // Stores a boolean, not the count: true when the list has two or
                                // more entries.
                                SPUtil.putObject("VEHICLE_COUNT", vehicleInfos.size() > 1);
                                // The first entry in list order that is a default (def or
                                // defToNathor equal to 1) wins, and the method returns there. For
                                // example, with [A: tspFlag 0, def 1; B: tspFlag 1, def 1], A
                                // matches the second branch and the loop ends with Config.vin
                                // still empty, although B is a TSP default.
                                for (VehicleInfo vehicleInfo : vehicleInfos) {
                                    if (null != vehicleInfo) {
                                        if (vehicleInfo.getTspFlag() == 1 && (vehicleInfo.getDef() == 1 || vehicleInfo.getDefToNathor() == 1)) {
                                            //更新vin码
                                            Config.vin = vehicleInfo.getVin();
                                            SPUtil.putString("APP_VIN", Config.vin);
                                            Config.updateDefaultVehicle(vehicleInfo);

                                            // Null or empty fields become "" so that
                                            // getVehicleSeriesType never puts a null into its
                                            // request map.
                                            String seriesName = TextUtils.isEmpty(vehicleInfo.getSeriesName()) ? "" : vehicleInfo.getSeriesName();
                                            String lmsCode = TextUtils.isEmpty(vehicleInfo.getModelNo()) ? "" : vehicleInfo.getModelNo();
                                            String levelCode = TextUtils.isEmpty(vehicleInfo.getSeriesNo()) ? "" : vehicleInfo.getSeriesNo();
                                            //默认车辆信息
                                            getVehicleSeriesType(seriesName, vehicleInfo.getTspFlag(), lmsCode, levelCode);
                                            return;
                                        } else if (vehicleInfo.getDef() == 1 || vehicleInfo.getDefToNathor() == 1) {
                                            Config.updateDefaultVehicle(vehicleInfo);
                                            String seriesName = TextUtils.isEmpty(vehicleInfo.getSeriesName()) ? "" : vehicleInfo.getSeriesName();
                                            String lmsCode = TextUtils.isEmpty(vehicleInfo.getModelNo()) ? "" : vehicleInfo.getModelNo();
                                            String levelCode = TextUtils.isEmpty(vehicleInfo.getSeriesNo()) ? "" : vehicleInfo.getSeriesNo();
                                            //默认车辆信息
                                            getVehicleSeriesType(seriesName, vehicleInfo.getTspFlag(), lmsCode, levelCode);
                                            return;
                                        }
                                    }
                                }
                            }
                            // Reached when the list is null or empty, or when no entry is flagged
                            // default. The view then gets the "no vehicle" message even if
                            // vehicles were returned.
                            if (getView() == null) {
                                return;
                            }
                            getView().onVehicleResult(0, "无车辆数据!", false);
                        } else {
                            if (getView() == null) {
                                return;
                            }
                            // The server code is passed through, and its error text is appended to
                            // the fixed prefix.
                            getView().onVehicleResult(result.getCode(), "获取车辆数据失败," + result.getReturnErrMsg(), false);
                        }
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        Config.vin = "";
                        SPUtil.putString("APP_VIN", "");
                        if (getView() == null) {
                            return;
                        }
                        getView().onVehicleResult(0, "获取车辆数据失败,请稍后再试!", false);
                    }
                });
    }

    /**
     * Looks up brand and series data for the default vehicle and stores it with
     * Config.setVehicleBrand. Every outcome ends in the same onVehicleResult call with code 0;
     * only the stored brand differs.
     */
    public void getVehicleSeriesType(final String seriesName, final int tspFlag, final String lmsCode, final String levelCode) {
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("seriesName", seriesName);
        params.put("tspFlag", tspFlag + "");
        params.put("lmscode", lmsCode);
        params.put("levelCode", levelCode);
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .getVehicleSeriesType(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<VehiceSeriesResponse>(mActivity, "getVehicleSeriesType", false) {
                    @Override
                    protected void onSuccess(VehiceSeriesResponse result) {

                        // With no data the stored brand is reset to id 0 and empty strings, so an
                        // earlier vehicle's brand does not carry over.
                        if (result == null || result.getData() == null) {
                            Config.setVehicleBrand(0, "", "", "", "");
                            if (getView() == null) {
                                return;
                            }
                            getView().onVehicleResult(0, "获取车辆数据成功!", false);
                            return;
                        }
                        // 车系数据，本地存储
                        Config.setVehicleBrand(result.getData().getBrandId(), result.getData().getBrandName(),
                                result.getData().getBrandNo(), result.getData().getNo(),
                                result.getData().getSeriesName());
                        if (getView() == null) {
                            return;
                        }
                        getView().onVehicleResult(0, "获取车辆数据成功!", false);
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        // A transport failure also resets the brand and still reports the same
                        // message as success. Callers therefore can't tell the cases apart from
                        // the view callback.
                        Config.setVehicleBrand(0, "", "", "", "");
                        if (getView() == null) {
                            return;
                        }
                        getView().onVehicleResult(0, "获取车辆数据成功!", false);
                    }
                });
    }


    /**
     * @param userId
     * @param tspUserId
     * @param aaaUserID
     * @param mobileEnc
     */
    public void remotePreviewVideo(String userId, int tspUserId, String aaaUserID, String mobileEnc) {

        // Loads the same vehicle list endpoint as getVehicleList, with the same parameters. Here
        // it only picks the VIN and reports through on2DDP, and it does not chain into the series
        // lookup.
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("userId", userId);
        params.put("tspUserId", tspUserId + "");
        params.put("aaaUserID", aaaUserID);
        params.put("phone", "");
        params.put("encryptedPhone", PhoneNumberEncryptor.encrypt(mobileEnc));
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .getVehicleList(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<VehicleListResponse>(mActivity, "getVehicleList Video", true) {
                    @Override
                    protected void onSuccess(VehicleListResponse result) {

                        // The view is checked before anything is parsed, so with no view the VIN
                        // and default vehicle are left unchanged.
                        if (getView() == null) {
                            return;
                        }
                        if (result.isReturnSuccess()) {
                            List<VehicleInfo> vehicleInfos = result.getData();
                            if (null != vehicleInfos) {

                                for (VehicleInfo vehicleInfo : vehicleInfos) {
                                    if (null != vehicleInfo) {

                                        // A TSP default vehicle sets the VIN and ends the scan at
                                        // once.
                                        if (vehicleInfo.getTspFlag() == 1 && (vehicleInfo.getDef() == 1 || vehicleInfo.getDefToNathor() == 1)) {
                                            //更新vin码
                                            Config.vin = vehicleInfo.getVin();
                                            SPUtil.putString("APP_VIN", Config.vin);
                                            Config.updateDefaultVehicle(vehicleInfo);
                                            //默认车辆信息
                                            getView().on2DDP(0, "请求成功!");
                                            return;

                                        } else if (vehicleInfo.getDef() == 1 || vehicleInfo.getDefToNathor() == 1) {

                                            Config.vin = "";
                                            SPUtil.putString("APP_VIN", "");
                                            Config.updateDefaultVehicle(vehicleInfo);
                                            //更新车辆信息
                                        }
                                    }
                                }
                            }
                            // No TSP default was found, so the VIN ends up empty. on2DDP is still
                            // called with code 0, the same call as in the found case.
                            Config.vin = "";
                            SPUtil.putString("APP_VIN", "");
                            getView().on2DDP(0, "请求成功!");

                        } else {
                            Config.vin = "";
                            SPUtil.putString("APP_VIN", "");
                            // The server's code and error text go to the view unchanged, after the
                            // VIN is cleared.
                            getView().on2DDP(result.getCode(), result.getReturnErrMsg());
                        }
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        Config.vin = "";
                        SPUtil.putString("APP_VIN", "");
                        if (getView() == null) {
                            return;
                        }
                        // -1 marks a transport failure, while the paths above use 0 or the
                        // server's own code.
                        getView().on2DDP(-1, "请求失败,请稍后再试!");
                    }
                });
    }


    /**
     * 请求远程视频控制
     *
     * @param deviceId
     */
    public void remotePreviewVideo(String deviceId) {
        // Unlike most requests here, the service is created with the one-argument create, not with
        // the current global host.
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("vin", deviceId);
        RestApi.getInstance()
                .create(RetailService.class)
                .remotePreviewVideo(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<VehicleBaseResponse>(mActivity, "remotePreviewVideo", false) {
                    @Override
                    protected void onSuccess(VehicleBaseResponse result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result.isReturnSuccess()) {
                            // A successful request only returns a requestId. The command result
                            // comes later, when polling starting at count 0 delivers it through
                            // mHandler.
                            pollingControlResult(mActivity, result.getRequestId(), 0);
                        } else {
                            // A refused command fails at once, with the server's code and error
                            // text; no polling starts.
                            getView().onTboxFailure(result.getCode(), result.getReturnErrMsg());
                        }
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onTboxFailure(0, "请求失败,请稍后再试!");
                    }
                });
    }


    /**
     * @param deviceId
     * @param phoneNum      最终接收短信手机号
     * @param encryptedPhone      最终拨打电话号码,密文
     * @param msgContent    短信内容
     */
    public void remoteAwakeTbox(String deviceId, String phoneNum, String encryptedPhone, String msgContent) {
        // Note the key mapping: phoneNum is sent as "simNum", and encryptedPhone is sent as
        // "phoneNum".
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("vin", deviceId);
        params.put("simNum", phoneNum);
        params.put("phoneNum", encryptedPhone);
        params.put("msg", msgContent);
        // The request is posted as JSON to a fixed path under the current global host, outside the
        // Retrofit service used by most methods here.
        final String url = ConstantHttp.getHttpHostCurrentGlobal() + "/api/jac-car-control/vehicle/send-awaken";
        String body = new Gson().toJson(params);
        OkhttpMananger.getInstance().postJson(url, body, true, new OkhttpMananger.MyCallBack() {
            @Override
            public void onFailure(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onTboxFailure(0, "请求失败,请稍后再试!");
            }

            @Override
            public void onSuccess(String data) {
                // A null or empty body produces no view call, so the view is left waiting with no
                // result.
                if (data != null && !TextUtils.isEmpty(data)) {
                    try {
                        // The view is checked inside the try, so a parse failure is reported only
                        // when a view exists.
                        if (getView() == null) {
                            return;
                        }
                        // If the body can't be turned into a response, or the result is null and
                        // isReturnSuccess throws, the catch reports the generic failure. Unlike
                        // remotePreviewVideo, success here is reported at once without polling.
                        VehicleBaseResponse response = GsonUtil.gsonToBean(data, VehicleBaseResponse.class);
                        if (response.isReturnSuccess()) {
                            getView().onTboxSuccess();
                        } else {
                            getView().onTboxFailure(response.getCode(), response.getReturnErrMsg());

                        }

                    } catch (Exception e) {
                        getView().onTboxFailure(0, "请求失败,请稍后再试!");
                    }
                }

            }
        });
    }


    /**
     * Polls the status of an asynchronous vehicle command identified by requestId. Each call makes
     * one request. While the status is neither SUCCEED nor FAILED, it schedules itself again after
     * 2000 ms with count + 1. From count 0 that allows 16 requests, roughly 30 seconds of waiting,
     * before the result is forced to FAILED with a timeout message. Final results go through
     * mHandler so the view is updated on the main looper.
     */
    public void pollingControlResult(final Activity activity, final String requestId, final int count) {
        Timber.tag("pollingControlResult()").w("polling count :" + count);
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("requestId", requestId);
        RestApi.getInstance()
                .create(RetailService.class)
                .pollingAsyncResult(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<LocationResponse>(activity, "pollingControlResult", false) {
                    @Override
                    protected void onSuccess(LocationResponse result) {
                        // Once the view is gone this returns before any rescheduling, so a chain
                        // of polls ends at its next response.
                        if (getView() == null) {
                            return;
                        }
                        // A failed poll request bypasses mHandler and reports straight to the
                        // view. It uses returnErrMsg when present, otherwise msg.
                        if (result.isReturnSuccess()) {
                            // Only these two statuses end the polling. Any other status, including
                            // null, counts as still pending.
                            if ("SUCCEED".equals(result.getStatus()) || "FAILED".equals(result.getStatus())) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = TURN_ASKING_WHAT_SUCCEED_FAILED;
                                // An empty Bundle is attached so that handleMessage can read
                                // getData() without a null result.
                                msg.setData(new Bundle());
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            } else {
                                if (count < 15) {
                                    // Each retry posts to a new main-looper Handler, not to
                                    // mHandler. Pending retries are not cancelled here; the next
                                    // response is simply dropped by the getView() check.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            pollingControlResult(activity, requestId, count + 1);
                                        }
                                    }, 2000);
                                } else {
                                    // The response is changed to look like a server FAILED with a
                                    // timeout text. handleMessage then shows that text, because
                                    // its returnErrMsg is no longer empty.
                                    result.setStatus("FAILED");
                                    result.setReturnErrMsg("请求超时，请稍后再试");
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = TURN_ASKING_WHAT_SUCCEED_FAILED;
                                    msg.setData(new Bundle());
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }
                        } else {
                            String showMsg = TextUtils.isEmpty(result.getReturnErrMsg()) ?
                                    result.getMsg() : result.getReturnErrMsg();
                            getView().onTboxFailure(result.getCode(), showMsg);
                        }
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        if (getView() == null) {
                            return;
                        }
                        // A transport failure ends the polling at once; the exception's message is
                        // passed to the view as is.
                        getView().onTboxFailure(0, e.getMessage());
                    }
                });
    }

    //更新蓝牙秘钥方法
    public void updateDkList(String tag, MainActivity.updateDKListCallBack callBack) {
        // Gives the digital key SDK an implementation that downloads key ids and key details over
        // HTTP; tag marks the calls.
        BlueControlHelpUtils.getInstance().setUpdateDKListImplSdk(new DKListInterface() {
            //获取秘钥方法
            @Override
            public void downLoadDKIdList(String certNo, final DKListCallback callback) {
                //构建地址
                String url = Api.API_BLUE_HEAD_URL + "public/digitalKey/list";
                //构建内容
                Map<String, Object> map = new HashMap<>();
                // The SDK supplies the certificate number; it is the only field in the key id
                // request.
                map.put("certNo", certNo);
                // tag is passed last to BlueToothOkHttpUtils so these calls can be identified
                // there.
                BlueToothOkHttpUtils.postRequest(url, map, new BlueCallBackListener() {
                                    //失败回调
                                    @Override
                                    public void onFailure(String error) {
                                        Timber.i("downLoadDKIdList fail" + error);
                                        // Network failures and parse failures both use code 1001,
                                        // so the SDK gets the same code for either.
                                        callback.onGetDkIdListFailure(new KPPException(1001, error));
                                    }
                                    //成功回调
                                    @Override
                                    public void onSuccess(String body) {
                                        Timber.i("downLoadDKIdList Success ");
                                        try {
                                            // A response with null data gives an empty id list
                                            // reported as success. A body that can't be parsed, or
                                            // that parses to null, ends in the catch as a failure.
                                            DkResponse dkResponse = GsonUtil.gsonToBean(body, DkResponse.class);
                                            ArrayList<String> list = new ArrayList<>();
                                            List<DkResponse.DataBean> data = dkResponse.getData();
                                            if (data != null) {
                                                for (DkResponse.DataBean datum : data) {
                                                    // Only the key ids are passed back to the SDK. Other
                                                    // fields of each entry are not used.
                                                    list.add(datum.getDkId());
                                                }
                                            }
                                            callback.onGetDkIdListSuccess(list);
                                        } catch (Exception e) {
                                            callback.onGetDkIdListFailure(new KPPException(1001, e.getMessage()));
                                        }
                                    }
                                }, tag

                );
            }
            //获取秘钥详情列表
            @Override
            public void downLoadDKList(String dkdCertNum, List<String> dkIds, final DKListCallback callback) {
        //构建地址
                String url = Api.API_BLUE_HEAD_URL + "public/digitalKey/downloadDk";
        //构建内容
                Map<String, Object> map = new HashMap<>();
                      // Both values come from the SDK. The id list goes into the map as a list,
                      // not as a joined string.
                      map.put("dkdCertNum", dkdCertNum);
                      map.put("dkIds", dkIds);

                BlueToothOkHttpUtils.postRequest(url, map, new BlueCallBackListener() {
                    @Override
                         public void onFailure(String msg) {
                                       Timber.i("downLoadDKList fail" + msg);
                                       // A failed request uses code 1001, the same code as the id
                                       // list download.
                                       callback.onGetDkListFailure(new KPPException(1001, msg));
                              }

                    @Override
                    public void onSuccess(String body) {
                        Timber.i("downLoadDKList Success ");
                        try {
                            DkDownResponse dkDownResponse = GsonUtil.gsonToBean(body, DkDownResponse.class);
                            // The list is copied from the response data; null data is a failure.
                            ArrayList list = new ArrayList<>(dkDownResponse.getData());
                            // The raw ArrayList holds whatever element type DkDownResponse's data
                            // uses, and it is passed to the SDK unchanged.
                            callback.onGetDkListSuccess(list);
                        } catch (Exception e) {
                            callback.onGetDkListFailure(new KPPException(1001, e.getMessage()));
                        }
                    }
                }, tag
        );
            }
        }, callBack);
    }


    /**
     * 获取所有车辆列表
     * @param tag
     */
    public void getAllCar(String tag ){

        // A GET with no parameters. Unlike most methods here, the failure is only logged and the
        // view is never told.
        String url = Api.API_BLUE_HEAD_URL + "public/digitalKey/getAllVehicle";
        BlueToothOkHttpUtils.getRequest(url, new BlueCallBackListener() {
            @Override
            public void onSuccess(String body) {
                try {
                    // Reads the base field mView directly instead of getView(). A null view means
                    // the body is dropped.
                    if(mView != null){
                        Timber.tag("xx").i("车辆数据%s",body);
                       // The view gets the raw response text, with no parsing here.
                       mView.getCarListData(body);
                    }
                } catch (Exception e) {
                    // Any exception thrown by the view while handling the data is caught and
                    // printed, and does not reach BlueToothOkHttpUtils.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                Timber.tag("xx").i("获取控车列表失败 %s",error);
            }
        } , tag );
    }

    /**
     * 查询注销用户接口
     */
    public void queryUserLogout(){
        // The flag is cleared before the request. After a failure, or when no pending application
        // is found, it stays false.
        SPVersion.saveLogoutStatus(false);
        HashMap<String, String> params = new HashMap<>();
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .queryUserLogout(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<QueryLogoutResponse>(mActivity, "queryUserLogout", false) {
                    @Override
                    protected void onSuccess(QueryLogoutResponse result) {
                        LogUtils.d("queryUserLogout 查询用户注销申请成功");

                        // Only the last entry of the list is checked, and only logOutStatus 1
                        // counts as a pending application.
                        if (result.getDataList() != null && !result.getDataList().isEmpty()) {
                            QueryLogoutResponse.QueryLogoutBean logoutBean = result.getDataList().get(result.getDataList().size() - 1);
                            if (logoutBean.getLogOutStatus() == 1) {
                                // 此时处于注销申请
                                SPVersion.saveLogoutStatus(true);
                                // The day count and id are saved even when no view remains to show
                                // the dialog.
                                int intervalDays = getIntervalDays(logoutBean.getCreateTime());
                                SPVersion.saveLogoutDate(intervalDays);
                                SPVersion.saveLogoutId(logoutBean.getId());
                                if (getView() != null) {
                                    getView().showLogoutDialog(intervalDays);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        // Failure is only logged; the logout flag stays false from the reset
                        // above.
                        LogUtils.d("queryUserLogout 查询用户注销申请失败" + e.getMessage());
                    }
                });
    }

    /**
     * 计算相差天数
     *
     * @param createTime
     * @return
     */
    private int getIntervalDays(String createTime) {
        // Only the date part is read, in the default time zone. parse(String) need not consume the
        // whole text, so a value with a time after the date still parses, and the time is ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // A null or unparseable createTime is caught here and leaves date null.
            date = simpleDateFormat.parse(createTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GregorianCalendar past = new GregorianCalendar();
        GregorianCalendar now = new GregorianCalendar();
        // With no parsed date, past keeps the time of its creation, a moment before now, so
        // elapsed is near zero and the result is 0.
        if (date != null) {
            past.setTime(date);
        }
        // 现在的时间
        now.setTime(new Date());

        // A creation date in the future gives a negative elapsed. Integer division rounds toward
        // zero, so half a day ahead gives 0, and a day and a half ahead gives -1.
        long elapsed = now.getTimeInMillis() - past.getTimeInMillis();
        // Whole days, truncated. For example, a creation date of two and a half days ago, measured
        // from its midnight, gives 2. The product 1000 * 60 * 60 * 24 is 86,400,000, which fits in
        // an int.
        int day = (int) (elapsed / (1000 * 60 * 60 * 24));
        return day;
    }

    public void get3AUserInfo(){
        // Sends the user number from Config in the JSON body and the token from Config.getToken()
        // in the "timaToken" header.
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("userNo", Config.getNo());
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("timaToken", Config.getToken());
        final String url = ConstantHttp.getHttpHostCurrentGlobal()+
                "/api/jac-admin/admin/thirdPartyUserBaseInformation/searchThirdPartyUserBaseInformationOne";
        String body = new Gson().toJson(params);
        OkhttpMananger.getInstance().postJson(url, body, headerMap,new OkhttpMananger.MyCallBack() {
            @Override
            public void onSuccess(String data) {
                if (data != null && !TextUtils.isEmpty(data)){
                    try {
                        UserInfo3AResponse response = GsonUtil.gsonToBean(data, UserInfo3AResponse.class);
                        // Only a response with data replaces the stored token, in memory and in
                        // preferences together. Parse errors and request failures are ignored and
                        // keep the previous token.
                        if (response.getData()!=null){
                            Config.a3Token = response.getData().getToken();
                            SPUtil.putString("APP_A3_TOKEN", Config.a3Token);
                        }
                    }catch (Exception e){}
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
