/*
 * Wraps the digital-key SDK's KPPManager behind one app-wide helper: it turns the SDK's callback
 * interfaces into the app's own listeners, and it answers the SDK's requests for server data with
 * HTTP calls. Several methods register implementations that the SDK calls back later, for DKD
 * enrollment, key-list download, calibration data and pending instructions. Each of these fetches
 * from an endpoint under Api.API_BLUE_HEAD_URL, parses the JSON with GsonUtil and returns either
 * the data or a KPPException to the SDK's callback. Two static volatile flags are the shared
 * state: initSdk skips SDK init once initSuccess is set, logoutSdk reaches the SDK only while
 * loginSuccess is set, and cleanUserDataSdk clears initSuccess. The remaining methods pass
 * straight through to the manager, some only mapping success and failure onto a listener.
 */
package com.quarero.newRetail.blue;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quarero.app.common.utils.LogUtils;
import com.quarero.app.common.utils.NetworkUtils;
import com.quarero.newRetail.activity.MainActivity;
import com.quarero.newRetail.application.TimaApplication;
import com.quarero.newRetail.blue.bean.BlueCerResponse;
import com.quarero.newRetail.blue.bean.BlueDownCerResponse;
import com.quarero.newRetail.blue.bean.DkdResponse;
import com.quarero.newRetail.blue.bean.KssResponse;
import com.quarero.newRetail.blue.bean.ResultSyncResponse;
import com.quarero.newRetail.blue.interfaces.BlueBackValueListener;
import com.quarero.newRetail.blue.interfaces.BlueCallBackListener;
import com.quarero.newRetail.blue.interfaces.BlueSdkListener;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.utils.GsonUtil;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.AuthenticateCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.CarOperationCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKDInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.DkRevokeReqCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DkShareReqCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DownLoadCalibrationDataCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.GetCalibrationDataCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPBleInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPDkdInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPSdkInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPUpdateDkListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.LogInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.LoginSdkCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.PreInstructionCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.PreInstructionInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.RequestInstructionListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.RootCACallback;
import com.fennetix.kppsdkv2.digitalkey.callback.TrustedCertListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.VehicleStatusCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Has no instance fields; all state lives in the two static flags, so every caller of getInstance
 * shares it.
 */
public class BlueControlHelpUtils {
    /**
     * Created lazily on first use. It is volatile so that the double-checked locking in
     * getInstance never hands out a partly built object.
     */
    private static volatile BlueControlHelpUtils blueControlHelpUtils;
    /**
     * Set when the SDK reports init success, cleared on init failure and by cleanUserDataSdk.
     * While it is set, initSdk answers success without touching the SDK.
     */
    private static volatile boolean initSuccess;
    /**
     * Set only in loginSdk's success callback and cleared by logoutSdk, so logout reaches the SDK
     * at most once per successful login.
     */
    private static volatile boolean loginSuccess;

    private BlueControlHelpUtils() {
    }

    /**
     * Double-checked locking: the outer null check avoids the class lock after the first call, and
     * the inner check stops two threads that both saw null from creating two instances.
     */
    public static BlueControlHelpUtils getInstance() {
        if (blueControlHelpUtils == null) {
            synchronized (BlueControlHelpUtils.class) {
                if (blueControlHelpUtils == null) {
                    blueControlHelpUtils = new BlueControlHelpUtils();
                }
            }
        }
        return blueControlHelpUtils;
    }

    /**
     * 初始化SDK
     */
    public void initSdk(final BlueSdkListener listener, String tag) {
        // The lock is held only while the flag is checked and initSDK is called. The SDK callbacks
        // below run later, outside it.
        synchronized (BlueControlHelpUtils.class) {
            // After one successful init, later callers get onSuccess at once on the calling
            // thread, and no SDK call or network request is made.
            if (initSuccess) {
                listener.onSuccess();
                return;
            }
            KPPManager.getInstance().initSDK(TimaApplication.getInstance(), new KPPSdkInitCallback() {
                @Override
                public void onGetRootCA(RootCACallback rootCACallback) {
                    // The SDK asks for root certificates during init. They are fetched from the
                    // certificate chain endpoint and handed back as a string array.
                    BlueToothOkHttpUtils.getRequest(Api.API_BLUE_HEAD_URL + "inpublic/cert/kssCertChain?vehicleModelId=94c9cafc690842bcb8c145804bd14a84", new BlueCallBackListener() {
                        @Override
                        public void onFailure(String response) {
                            // A network or server failure becomes a KPPException with code 1 and
                            // the raw response as its text, which the SDK receives as a root CA
                            // failure.
                            rootCACallback.onGetRootCAFailure(new KPPException(1, response));
                        }

                        @Override
                        public void onSuccess(String response) {
                            KssResponse bleResponse = GsonUtil.gsonToBean(response, KssResponse.class);
                            // A null bean or a bean with null data falls back to an empty list.
                            // For example, a body whose data is null gives the SDK new String[0]
                            // rather than null.
                            List<String> rootCerts = bleResponse != null ? bleResponse.getData() : null;
                            if (rootCerts == null) {
                                rootCerts = new ArrayList<>();
                            }
                            rootCACallback.onGetRootCASuccess(rootCerts.toArray(new String[0]));
                        }
                    }, tag);
                }

                @Override
                public void onKppSdkInitSuccess() {
                    Log.e("onKppSdkInitSuccess", "success");
                    Timber.i("onKppSdkInitSuccess");
                    // The flag is set before the trusted-cert request below is sent. The listener
                    // is told of success once that request and the list it sets have answered, as
                    // the key holder's certificate can only be installed under the trusted list;
                    // their failure or success is ignored.
                    initSuccess = true;
                    // Same endpoint and parsing as the root CA request in onGetRootCA; here the
                    // certificates go to setTrustedCertList instead.
                    BlueToothOkHttpUtils.getRequest(Api.API_BLUE_HEAD_URL + "inpublic/cert/kssCertChain?vehicleModelId=94c9cafc690842bcb8c145804bd14a84", new BlueCallBackListener() {
                        @Override
                        public void onFailure(String response) {
                            listener.onSuccess();
                        }

                        @Override
                        public void onSuccess(String response) {
                            KssResponse bleResponse = GsonUtil.gsonToBean(response, KssResponse.class);
                            List<String> rootCerts = bleResponse != null ? bleResponse.getData() : null;
                            if (rootCerts == null) {
                                rootCerts = new ArrayList<>();
                            }
                            // An empty list still reaches setTrustedCertList, as an empty array.
                            KPPManager.getInstance().setTrustedCertList(rootCerts.toArray(new String[0]), new TrustedCertListCallback() {
                                @Override
                                public void onSuccess() {
                                    listener.onSuccess();
                                }

                                @Override
                                public void onFailure(KPPException e) {
                                    listener.onSuccess();
                                }
                            });
                        }
                    }, tag);
                }

                @Override
                public void onKppSdkInitFailure(KPPException e) {
                    Log.e("onKppSdkInitFailure", e.toString());
                    Timber.i("onKppSdkInitFailure: " + e.toString());
                    // The listener hears the failure with the SDK's own exception. Clearing the
                    // flag afterwards lets the next initSdk call try the SDK init again.
                    listener.onFailure(e);
                    initSuccess = false;
                }


            });
        }
    }

    /**
     * 设置SDK日志打印和KPPSDK数字钥匙扩展功能的DKD注册
     *
     * @param tag
     * @param mContext
     */
    public void setDKDEnrollImplSdk(String tag, Context mContext) {
        // The same tag is handed to the HTTP helper with the enrollment POST below.
        Log.e("DKD初始化", tag);
        // The version log and the log implementation are set on a new background thread, so they
        // may finish after setDKDEnrollImpl below has been registered. Nothing here waits for that
        // thread.
        new Thread(() -> {
            Timber.i("kppsdk Version: " + KPPManager.getInstance().getVERSION());
            KPPManager.getInstance().setLogImpl(new LogInterface() {
                @Override
                public void log(String tag, String message) {
                    // Tag and message are joined with no separator, the same way in each log
                    // method.
                    Timber.i(tag + message);
                }

                @Override
                public void logDebugMessage(String tag, String message) {
                    Timber.i(tag + message);
                }

                @Override
                public void logErrorMessage(String tag, String message, Throwable throwable) {
                    // throwable must be non-null here, since getMessage is called on it; only its
                    // message is logged, not its stack trace.
                    Timber.i(tag + message + throwable.getMessage());
                }

                @Override
                public void logInfoMessage(String tag, String message) {
                    Timber.i(tag + message);
                }
            });
        }).start();
        // The SDK calls onDKDEnroll with a certificate signing request. The CSR and the user's
        // mobile number are posted to dkdApply, and the response's data is passed back as the
        // enrollment result.
        KPPManager.getInstance().setDKDEnrollImpl(new DKDInterface() {
            @Override
            public void onDKDEnroll(String csr, RootCACallback rootCACallback) {
                Timber.i("onDKDEnroll::" + csr);
                Timber.i("网络连接状态" + NetworkUtils.isConnected(mContext));
                // With no connection the method returns without calling either rootCACallback
                // method, so the SDK gets no answer to this enrollment.
                if (!NetworkUtils.isConnected(mContext)) {
                    return;
                }
                String url = Api.API_BLUE_HEAD_URL + "public/cert/dkdApply";
                Map<String, Object> map = new HashMap<>();
                map.put("csr", csr);
                map.put("mobile", Config.getMobile());
                BlueToothOkHttpUtils.postRequest(url, map, new BlueCallBackListener() {
                    @Override
                    public void onFailure(String response) {
                        Timber.i("setDKDEnrollImpl fail" + response);
                        // Failure uses code 1 and the raw response, like the root CA request in
                        // initSdk.
                        rootCACallback.onEnrollFailure(new KPPException(1, response));
                    }

                    @Override
                    public void onSuccess(String response) {
                        Timber.i("setDKDEnrollImpl Success ");
                        // A parse error, or a null bean that makes getData throw, is caught and
                        // only printed. In that case rootCACallback hears neither success nor
                        // failure.
                        try {
                            DkdResponse dkdResponse = GsonUtil.gsonToBean(response, DkdResponse.class);
                            rootCACallback.onEnrollSuccess(dkdResponse.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, tag);
            }
        });
    }

    /**
     * 请求后台数字钥匙列表 传递 本车列表
     */
    public void setUpdateDKListImplSdk(DKListInterface listener, MainActivity.updateDKListCallBack updateDKListCallBack) {
        // Registers a pass-through key-list implementation, then starts a list update at once, so
        // the SDK's downloads during that update go to the given listener. The outcome goes to
        // updateDKListCallBack.
        Timber.i("setUpdateDKListImplSdk");
        // The wrapper only adds logging. Each call is forwarded with the same arguments and SDK
        // callback, so the caller's listener must answer that callback.
        KPPManager.getInstance().setUpdateDKListImpl(new DKListInterface() {
            @Override
            public void downLoadDKIdList(String cer, DKListCallback callback) {
                Timber.i("setUpdateDKListImpl cer=" + cer);
                listener.downLoadDKIdList(cer, callback);
            }

            @Override
            public void downLoadDKList(String cer, List<String> dkIds, DKListCallback callback) {
                // dkIds must be non-null here, because toString is called on it for the log.
                Timber.i("setUpdateDKListImpl cer=" + cer + ",arrays=" + dkIds.toString());
                listener.downLoadDKList(cer, dkIds, callback);
            }
        });
        // Runs after setUpdateDKListImpl, so the update already has the implementation registered.
        KPPManager.getInstance().updateDkList(new KPPUpdateDkListCallback() {
            @Override
            public void onUpdateListSuccess() {
                Timber.i("updateDkList onUpdateListSuccess=");
                updateDKListCallBack.onComplete();
            }

            @Override
            public void onUpdateListFailure(KPPException e) {
                Timber.i("updateDkList onUpdateListFailure e=" + e.getDescription());
                updateDKListCallBack.onError();
            }
        });
    }

    /**
     * 注册用户到SDK
     */
    public void loginSdk(final BlueSdkListener listener) {
        synchronized (BlueControlHelpUtils.class) {
            Timber.i("uid" + Config.getUserId() + "," + Config.getMobile());
            // The lock covers only issuing the login; the callback runs later. The login uses the
            // current user id and mobile from Config, and a failure leaves loginSuccess unchanged.
            KPPManager.getInstance().login(TimaApplication.getInstance(), Config.getUserId(), Config.getMobile(), new LoginSdkCallback() {
                @Override
                public void onSuccess() {
                    // The flag is set before the listener runs, so code in onSuccess already sees
                    // the logged-in state, and a later logoutSdk will call the SDK.
                    loginSuccess = true;
                    listener.onSuccess();
                }

                @Override
                public void onFailure(KPPException e) {
                    listener.onFailure(e);
                }
            });
        }
    }

    /**
     * 初始化用户数字钥匙扩展功能DKD注册
     */
    public void initDKDSdk(final BlueSdkListener listener) {
        // onDKDInitStart only logs and does not use its rootCACallback. Success and failure are
        // passed to the listener as they come.
        KPPManager.getInstance().initDKD(TimaApplication.getInstance(), "dkd 认证", 2, Config.getUserId(), Config.getMobile(), new KPPDkdInitCallback() {
            @Override
            public void onDKDInitStart(RootCACallback rootCACallback) {
                Timber.i("initBluetoothDKD—onDKDInitStart");
            }

            @Override
            public void onDKDInitSuccess() {
                Timber.i("initBluetoothDKD—onDKDInitSuccess：init dkd success");
                listener.onSuccess();
            }

            @Override
            public void onDKDInitFailure(KPPException e) {
                Timber.i("initBluetoothDKD—onDKDInitFailure：init dkd fail " + e.getMessage());
                listener.onFailure(e);
            }
        });
    }

    /**
     * 退出登录
     */
    public void logoutSdk(BlueSdkListener listener) {
        // Calling this without a prior successful login, or a second time, does nothing. The
        // listener is never called.
        if (loginSuccess) {
            loginSuccess = false;
            KPPManager.getInstance().logout();
        }
    }

    public void checkBleReady() throws KPPException {
    }

    /**
     * 设置认证类型
     */
    public void setAuthenticatorSdk(final BlueSdkListener listener) {
        // 依次设置蓝牙和NFC两种认证方式
        KPPManager.getInstance().setAuthenticator(TimaApplication.getInstance(), 2, true, new AuthenticateCallback() {
            @Override
            public void onSuccess() {
                Timber.i("设置认证蓝牙类型 成功");
                // The second type is set only from the first's success callback, so the two are
                // set in order. The listener gets exactly one result: success only when both
                // succeed, otherwise the first failure.
                KPPManager.getInstance().setAuthenticator(TimaApplication.getInstance(), 3, true, new AuthenticateCallback() {
                    @Override
                    public void onSuccess() {
                        Timber.i("设置认证NFC类型 成功");
                        listener.onSuccess();
                    }

                    @Override
                    public void onFailure(KPPException e) {
                        Timber.i("设置NFC认证类型失败");
                        listener.onFailure(e);
                    }
                });
            }

            @Override
            public void onFailure(KPPException e) {
                Timber.i("设置蓝牙认证类型失败");
                listener.onFailure(e);
            }
        });

    }

    /**
     * 初始化SDK BLE功能
     */
    public void initBleSdk(final BlueSdkListener listener) {
        // Success and failure map one-to-one onto the listener.
        KPPManager.getInstance().initBLE(TimaApplication.getInstance(), new KPPBleInitCallback() {
            @Override
            public void BleInitSuccess() {
                Timber.i("initBleSdk BleInitSuccess");
                listener.onSuccess();
            }

            @Override
            public void BleInitFailure(KPPException e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * 启动SDK BLE功能
     */
    public void startBleSdk(final BlueSdkListener listener) {
        // The listener is neither passed on nor called; startBle takes no callback here.
        KPPManager.getInstance().startBle();
    }

    /**
     * 设置蓝牙事件监听
     */
    public void setBleEventImplSdk(BleEventInterface bei) {
        // Registers the caller's BLE event handler with the SDK unchanged.
        KPPManager.getInstance().setBleEventImpl(bei);
    }

    /**
     * 停止SDK BLE功能
     */
    public void stopBleSdk(BlueSdkListener listener) {
        // Like startBleSdk, the listener is not used.
        KPPManager.getInstance().stopBle();
    }

    /**
     * 同步数字钥匙列表
     */
    public void updateDKListSdk(final BlueSdkListener listener) {
        // Starts an update with whatever list implementation is registered; unlike
        // setUpdateDKListImplSdk, it registers none itself.
        KPPManager.getInstance().updateDkList(new KPPUpdateDkListCallback() {
            @Override
            public void onUpdateListSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onUpdateListFailure(KPPException e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * 旧分享接口，未实现
     */
    public void oldShareDkSdk(String dkId, long begin, long end, long accessTime, String tel, int vtype, int fuctionTelno, BlueBackValueListener listener) {
    }

    /**
     * 发送分享请求
     */
    public void shareDkSdk(String dkId, long begin, long end, String tel, BlueBackValueListener listener) {
        // Only dkId, begin, end and tel come from the caller; the other arguments are fixed. The
        // signature string the SDK returns goes to the listener's onSuccess.
        KPPManager.getInstance().shareDk(TimaApplication.getInstance(), dkId, begin, end, -1L, tel, -1, 2, new DkShareReqCallback() {
            @Override
            public void onSignSuccess(String sign) {
                Timber.i("shareDkSdk onSignSuccess" + sign);
                listener.onSuccess(sign);
            }

            @Override
            public void onSignFailure(KPPException e) {
                Timber.i("shareDkSdk onSignFailure" + e.getDescription());
                listener.onFailure(e);
            }
        });
    }

    /**
     * 发送撤回钥匙请求
     */
    public void revokeDKSdk(String dkId, BlueBackValueListener listener) {
        // Same shape as shareDkSdk: the SDK's signature string is forwarded on success, its
        // exception on failure.
        KPPManager.getInstance().revokeDk(TimaApplication.getInstance(), dkId, 2, new DkRevokeReqCallback() {
            @Override
            public void onSignSuccess(String sign) {
                Timber.i("revokeDKSdk onSignSuccess" + sign);
                listener.onSuccess(sign);
            }

            @Override
            public void onSignFailure(KPPException e) {
                Timber.i("revokeDKSdk onSignFailure" + e.getDescription());
                listener.onFailure(e);
            }
        });
    }

    /**
     * 连接车辆
     */
    public void connectCarSdk(String dkId, BlueSdkListener listener) {
        // A null callback is passed, so no connection outcome is reported here and the listener is
        // not called.
        KPPManager.getInstance().connectCar(dkId, null);

    }

    /**
     * 断开车辆连接
     */
    public void disconnectCarSdk(String dkId, BlueSdkListener listener) {
        // As in connectCarSdk, the callback is null and the listener is not called.
        KPPManager.getInstance().disconnectCar(dkId, null);
    }


    /**
     * 检测蓝牙钥匙，未实现
     */
    public void checkDKSdk(String dkId, int fuctionType, BlueSdkListener listener) {
    }

    /**
     * 发送车控指令
     */
    public void operateCarSdk(final byte[] data, final BlueBackValueListener listener) {
        // Bytes from the SDK's reply go to the listener unchanged; the request bytes are passed
        // through as given.
        KPPManager.getInstance().operateCar(TimaApplication.getInstance(), data, new CarOperationCallback() {
            @Override
            public void onOperationSuccess(byte[] bytes) {
                listener.onSuccess(bytes);
            }

            @Override
            public void onOperationFailure(KPPException e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * 请求后台指令
     */
    public void updateInstructionListSdk(final BlueSdkListener listener) {
        // Asks the SDK to refresh its instruction list. The SDK's requests during the refresh go
        // to the implementation set in setForwardInstructionImplSdk.
        KPPManager.getInstance().updateInstructionList(new RequestInstructionListCallback() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailure(KPPException e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * 设置标定数据下载实现
     *
     * @param mContext
     */

    public void setDownloadCalibrationDataImpl(Context mContext) {
        Timber.i("开始setDownloadCalibrationDataImpl");
        // Registers the two calibration downloads the SDK asks for: a vehicle list with data
        // hashes, and calibration data for given VINs.
        KPPManager.getInstance().setDownloadCalibrationDataImpl(new DownLoadCalibrationDataCallback() {
            @Override
            public void downloadVehicleList(GetCalibrationDataCallback getCalibrationDataCallback, String unitType) {
                // With no connection the method returns without answering
                // getCalibrationDataCallback.
                if (!NetworkUtils.isConnected(mContext)) {
                    return;
                }
                String url = Api.API_BLUE_HEAD_URL + "public/digitalKey/getVehicleCode";
                Map<String, Object> map = new HashMap<>();
                map.put("unitType", unitType);
                Timber.i("开始downloadVehicleList");
                BlueToothOkHttpUtils.postRequest(url, map, new BlueCallBackListener() {
                    @Override
                    public void onFailure(String response) {
                        Timber.i("downloadVehicleList失败");
                        // Failures here use code -1, unlike the certificate requests, which use 1.
                        getCalibrationDataCallback.onGetVehicleListFailure(new KPPException(-1, response));
                    }

                    @Override
                    public void onSuccess(String response) {
                        Timber.i("downloadVehicleList成功");
                        try {
                            // Each server entry becomes a map with the keys vin, dataHash and
                            // vehicleCode; for example, two entries give a list of two three-key
                            // maps. A null bean or null data throws inside the try and is reported
                            // as a failure carrying the exception message.
                            BlueCerResponse blueCerResponse = GsonUtil.gsonToBean(response, BlueCerResponse.class);
                            List<BlueCerResponse.DataBean> vehicles = blueCerResponse.getData();
                            List<Map<String, String>> vehicleList = new ArrayList<>();
                            for (BlueCerResponse.DataBean vehicle : vehicles) {
                                Map<String, String> mapCer = new HashMap<>();
                                mapCer.put("vin", vehicle.getVin());
                                mapCer.put("dataHash", vehicle.getDataHash());
                                mapCer.put("vehicleCode", vehicle.getVehicleCode());
                                vehicleList.add(mapCer);
                            }
                            getCalibrationDataCallback.onGetVehicleListSuccess(vehicleList);
                        } catch (Exception e) {
                            getCalibrationDataCallback.onGetVehicleListFailure(new KPPException(-1, e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                }, "BlueControlHelpUtils");
            }

            @Override
            public void downloadCalibrationData(GetCalibrationDataCallback getCalibrationDataCallback, List<String> vins, String unitType) {
                Timber.i("开始downloadCalibrationData");
                // The connectivity check comes after the log here; offline, the callback again
                // gets no answer.
                if (!NetworkUtils.isConnected(mContext)) {
                    return;
                }
                String url = Api.API_BLUE_HEAD_URL + "public/digitalKey/downloadCalibrationData";
                Map<String, Object> map = new HashMap<>();
                // The VIN list goes into the body as a list, together with the unit type the SDK
                // asked for.
                map.put("vins", vins);
                map.put("unitType", unitType);
                BlueToothOkHttpUtils.postRequest(url, map, new BlueCallBackListener() {
                    @Override
                    public void onFailure(String response) {
                        Timber.i("downloadCalibrationData失败");
                        getCalibrationDataCallback.onGetCalibrationDataFailure(new KPPException(-1, response));
                    }

                    @Override
                    public void onSuccess(String response) {
                        Timber.i("downloadCalibrationData成功");
                        try {
                            BlueDownCerResponse blueDownCerResponse = GsonUtil.gsonToBean(response, BlueDownCerResponse.class);
                            List<BlueDownCerResponse.DataBean> downVehicles = blueDownCerResponse.getData();
                            List<Map<String, String>> downCerVehicleList = new ArrayList<>();
                            // Entries map to the keys vin, data and vehicleCode; a null list is
                            // caught below and reported as a failure.
                            for (BlueDownCerResponse.DataBean vehicle : downVehicles) {
                                Map<String, String> mapCer = new HashMap<>();
                                mapCer.put("vin", vehicle.getVin());
                                mapCer.put("data", vehicle.getData());
                                mapCer.put("vehicleCode", vehicle.getVehicleCode());
                                downCerVehicleList.add(mapCer);
                            }
                            getCalibrationDataCallback.onGetCalibrationDataSuccess(downCerVehicleList);
                        } catch (Exception e) {
                            getCalibrationDataCallback.onGetCalibrationDataFailure(new KPPException(-1, e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                }, "BlueControlHelpUtils");
            }
        });
    }

    /**
     * 设置待执行指令的获取与结果上传实现
     *
     * @param dealVin SDK未提供VIN时使用的车辆VIN
     */
    public void setForwardInstructionImplSdk(String dealVin, BlueSdkListener listener, String tag, Context mContext) {
        // Both SDK requests fall back to dealVin when the SDK gives an empty VIN. Each request's
        // outcome goes to the SDK callback, and query outcomes also go to listener.
        KPPManager.getInstance().setForwardInstructionImpl(new PreInstructionInterface() {
            @Override
            public void getInstructionList(String vin, PreInstructionCallback preInstructionCallback) {
                if (TextUtils.isEmpty(vin)) {
                    vin = dealVin;
                }
                Timber.i("开始获取待执行指令列表");
                // Offline, neither the SDK callback nor the listener is called.
                if (!NetworkUtils.isConnected(mContext)) {
                    return;
                }
                // The copy is needed because vin may have been reassigned above, and anonymous
                // classes can only capture effectively final locals.
                String finalVin = vin;
                BlueToothOkHttpUtils.getRequest(Api.API_BLUE_HEAD_URL + "public/instructions/queryPreExec?vin=" + vin,
                        new BlueCallBackListener() {
                            @Override
                            public void onFailure(String response) {
                                Timber.i("initBLE—onQueryPreInstruction—onFail：获取待执行指令列表失败 " + response);
                                LogUtils.e("获取待执行指令列表失败 " + response);
                                // The SDK callback gets code -1 with the raw response, while the
                                // app listener gets a fixed code 1000 and fixed text.
                                preInstructionCallback.onGetPreInstructionListFailure(new KPPException(-1, response));
                                listener.onFailure(new KPPException(1000, "网络请求失败！"));
                            }

                            @Override
                            public void onSuccess(String response) {
                                try {
                                    ResultSyncResponse resultSyncResponse = GsonUtil.gsonToBean(response, ResultSyncResponse.class);
                                    // The returned list is copied and keyed by the VIN used in the
                                    // request. For example, an empty SDK VIN with dealVin V gives
                                    // the map {V: [instructions]}. Null data throws, is caught and
                                    // printed, and then neither callback nor listener is told.
                                    ArrayList<String> execArrays = new ArrayList<>(resultSyncResponse.getData());
                                    HashMap<String, ArrayList<String>> execCall = new HashMap<>();
                                    execCall.put(finalVin, execArrays);
                                    preInstructionCallback.onGetPreInstructionListSuccess(execCall);
                                    listener.onSuccess();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, tag);
            }

            @Override
            public void uploadInstructionResponseList(String vin, List<String> responseList, PreInstructionCallback preInstructionCallback) {
                Timber.i("uploadInstructionResponseList sdk 同步指令列表成功 " + responseList);
                // Here connectivity is checked before the VIN fallback; offline, the method
                // returns without answering the SDK.
                if (!NetworkUtils.isConnected(mContext)) {
                    return;
                }
                if (TextUtils.isEmpty(vin)) {
                    vin = dealVin;
                }
                String url = Api.API_BLUE_HEAD_URL + "public/instructions/execResultSync";
                Map<String, Object> map = new HashMap<>();
                // Only the response list is sent in the body. finalVin is used only to tell the
                // SDK which VIN was uploaded.
                map.put("cmdContents", responseList);
                String finalVin = vin;
                BlueToothOkHttpUtils.postRequest(url, map, new BlueCallBackListener() {
                    @Override
                    public void onFailure(String response) {
                        Timber.i("uploadInstructionResponseList Fail : 上传待执行指令列表同步结果失败  " + response);
                        preInstructionCallback.onUploadInstructionFailure(new KPPException(-1, response));
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            Timber.i("uploadInstructionResponseList onSuccess：上传待执行指令列表同步结果成功  ");
                            // The SDK learns of success only through this call; listener is not
                            // told of upload results.
                            preInstructionCallback.onUploadInstructionListSuccess(finalVin);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, tag);
            }

            @Override
            public void forwardInstructionSuccess() {
                Timber.i("oforwardInstructionSuccess—onSuccess：上传待执行指令列表同步结果成功  ");
            }

            @Override
            public void forwardInstructionFailure(KPPException e) {
                Timber.i("onOrderSuccess—forwardPreInstruction—onForwardToVehicleFailure：sdk 同步指令列表失败 " + e.getDescription());
            }
        });
    }

    /**
     * 获取DKD证书编号
     */
    public void getDKDCertNumSdk(String dkdId, int type, BlueSdkListener listener) {
        // The listener is not called.
        KPPManager.getInstance().getDkdCertNum(TimaApplication.getInstance(), dkdId, type);
    }

    /**
     * 关闭SDK
     */
    public void closeSdk(BlueSdkListener listener) {
        // initSuccess is left as it is, so a later initSdk answers success at once unless
        // cleanUserDataSdk has run first.
        KPPManager.getInstance().closeSDK();
    }

    /**
     * 设置是否可以自动连接蓝牙
     */
    public void setAutoConnectSdk(boolean autoconnect) {
        // Passes the flag straight to the SDK.
        KPPManager.getInstance().setAutoConnect(autoconnect);
    }

    public boolean checkDkExistSdk(String dkId) {
        // Checks the key under the current user id from Config.
        return KPPManager.getInstance().checkDkExist(TimaApplication.getInstance(), Config.getUserId(), dkId, 2);
    }

    public String getConnectedCarSdk() {
        // Returns whatever the SDK reports as the connected car.
        return KPPManager.getInstance().getConnectedCar();
    }

    /**
     * 获取设备标识
     */
    public String getDeviceId() {
        return KPPManager.getInstance().getDeviceId();
    }

    /**
     * 断开连接车辆
     */
    public void disconnectCar(String vin) {
        Timber.i("connectCar " + vin);
        // The same SDK call as disconnectCarSdk, here given the VIN, again with a null callback.
        KPPManager.getInstance().disconnectCar(vin, null);
    }


    /**
     * 上报车辆状态，未实现
     */
    public void reportVehicleStatus(VehicleStatusCallback callback) {

    }

    public void setTrustedCertListSdk(BlueSdkListener listener) {
    }

    // 重置初始化状态; the login flag is logoutSdk's, which the app's logout calls right after this
    public void cleanUserDataSdk() {
        // Logs the current user id before the init flag is cleared.
        Timber.i("cleanUserDataSdk " + "Config.getUserId =" + Config.getUserId());
        // Only the local flag is reset, not the SDK itself. The next initSdk calls initSDK again.
        initSuccess = false;
    }
}
