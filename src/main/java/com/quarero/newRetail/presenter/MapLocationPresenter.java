/*
 * Runs the map screens' car requests through RetailService on the current global host: each call
 * is switched by ioToMain, mapped through ExceptionFunc and wrapped by
 * RetryWhenNetworkException(2) before an HttpRxObserver gets it, none with a loading dialog.
 * getVehicleList picks a VIN and then chains into getCarLocation. The static getCarLocation serves
 * callers without a view through CarLocationCallBack, and the instance overload wraps it for the
 * view. The message helper prefers returnErrMsg over msg.
 */
package com.quarero.newRetail.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.base.BaseRxPresenter;
import com.quarero.app.common.network.exception.CommonException;
import com.quarero.app.common.network.exception.RetryWhenNetworkException;
import com.quarero.app.common.network.func.ExceptionFunc;
import com.quarero.app.common.network.utils.TransformUtils;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.model.LocationResponse;
import com.quarero.newRetail.model.VehicleBaseResponse;
import com.quarero.newRetail.model.VehicleInfo;
import com.quarero.newRetail.model.VehicleListResponse;
import com.quarero.newRetail.network.Api.RetailService;
import com.quarero.newRetail.network.RestApi;
import com.quarero.newRetail.network.observer.HttpRxObserver;
import com.quarero.newRetail.utils.PhoneNumberEncryptor;
import com.quarero.newRetail.viewfeatures.MapLocationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The car's position for the map screens, and a destination sent to the car. Every answer reaches
 * the view: the position through onVehicleLocation, anything else through showContent.
 */
public class MapLocationPresenter extends BaseRxPresenter<MapLocationView> {

    public MapLocationPresenter(MapLocationView view, BaseRxActivity activity) {
        super(view, activity);
    }

    /**
     * 车辆列表，再取车辆位置：打开页面时传入的车（extra "VIN"），否则默认车辆，否则第一辆
     */
    public void getVehicleList(String userId, int tspUserId, String aaaUserID, String mobile) {
        // Capacity 5 for the five keys below; the plain phone goes empty and only the encrypted
        // form carries the number.
        Map<String, String> params = new HashMap<String, String>(5);
        params.put("userId", userId);
        params.put("tspUserId", tspUserId + "");
        params.put("aaaUserID", aaaUserID);
        params.put("phone", "");
        params.put("encryptedPhone", PhoneNumberEncryptor.encrypt(mobile));
        // retryWhen wraps everything above it, so a retry subscribes again and sends the request
        // anew.
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .getVehicleList(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<VehicleListResponse>(mActivity, "getVehicleList", false) {
                    @Override
                    protected void onSuccess(VehicleListResponse result) {
                        // The screen may have been detached while the request ran; then the answer
                        // is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // A failed answer keeps its own code for the view; the text is the fixed
                        // prefix plus returnErrMsg, or msg when that is empty.
                        if (!result.isReturnSuccess()) {
                            getView().showContent(result.getCode(), "获取车辆数据失败," + message(result));
                            return;
                        }
                        // The intent extra "VIN" is the vehicle the screen was opened for, and it
                        // may be absent (null).
                        String vin = chooseVin(result.getData(), mActivity.getIntent().getStringExtra("VIN"));
                        // Empty here means the list had no vehicles or the chosen entry has no
                        // VIN; code 0 goes with the message.
                        if (TextUtils.isEmpty(vin)) {
                            getView().showContent(0, "无车辆数据!");
                            return;
                        }
                        // The second request is the chosen car's position, answered through the
                        // view's overload.
                        getCarLocation(mActivity, vin);
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        if (getView() != null) {
                            getView().showContent(0, "获取车辆数据失败,请稍后再试!");
                        }
                    }
                });
    }

    /**
     * Choice order, e.g. for vehicles A (def 0), B (def 1) and C: wanted "C" returns "C"; wanted
     * null or unknown returns B; with no default flagged, A. Either flag, def or defToNathor, at 1
     * marks the default.
     */
    private static String chooseVin(List<VehicleInfo> vehicles, String wanted) {
        if (vehicles == null || vehicles.isEmpty()) {
            return null;
        }
        for (VehicleInfo vehicle : vehicles) {
            if (vehicle.getVin().equals(wanted)) {
                return wanted;
            }
        }
        for (VehicleInfo vehicle : vehicles) {
            if (vehicle.getDef() == 1 || vehicle.getDefToNathor() == 1) {
                return vehicle.getVin();
            }
        }
        // With no match and no default, the first vehicle; it exists because the empty list
        // returned above.
        return vehicles.get(0).getVin();
    }

    /**
     * 车辆位置
     */
    public void getCarLocation(Activity activity, String vin) {
        // Passes this screen as the context, so the static request gives its observer an Activity.
        getCarLocation(activity, vin, new CarLocationCallBack() {
            @Override
            protected void onResult(LocationResponse response) {
                if (getView() == null) {
                    return;
                }
                // Success needs both code 0 and returnSuccess; any other answer goes to
                // showContent with the server's text.
                if (response.getCode() != 0 || !response.isReturnSuccess()) {
                    getView().showContent(response.getCode(), message(response));
                    return;
                }
                getView().onVehicleLocation(response);
            }

            @Override
            protected void onFail(CommonException e) {
                if (getView() != null) {
                    getView().showContent(0, "获取车辆位置失败,请稍后再试!");
                }
            }
        });
    }

    /**
     * 车辆位置（无页面，如网页桥）：callBack 收到服务端的应答
     */
    public static void getCarLocation(Context context, String vin, CarLocationCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("vin", vin);
        // Without an Activity context the observer gets null; with showLoading false it never
        // touches a screen.
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .getCarLocation(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<LocationResponse>(context instanceof Activity ? (Activity) context : null,
                        "getCarLocation", false) {
                    @Override
                    protected void onSuccess(LocationResponse result) {
                        // No view, code or success check here: the callback gets every parsed
                        // answer, failed ones included, and must test them itself.
                        callBack.onResult(result);
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        // Reaches the callback's onFail, which does nothing unless overridden.
                        callBack.onFail(e);
                    }
                });
    }

    /**
     * 发送目的地到车
     */
    public void sendDestination(String vin, String type, String lat, String lon, String name) {
        // The coordinates and name go as the caller's strings, with no parsing or range check
        // here.
        Map<String, String> params = new HashMap<String, String>(5);
        params.put("vin", vin);
        params.put("type", type);
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("name", name);
        RestApi.getInstance()
                .create(ConstantHttp.getHttpHostCurrentGlobal(), RetailService.class)
                .sendDestination(params)
                .compose(TransformUtils.ioToMain())
                .onErrorResumeNext(new ExceptionFunc())
                .retryWhen(new RetryWhenNetworkException(2))
                .subscribe(new HttpRxObserver<VehicleBaseResponse>(mActivity, "sendDestination", false) {
                    @Override
                    protected void onSuccess(VehicleBaseResponse result) {
                        // Unlike the other calls there is no returnSuccess check: the view gets
                        // the code and the server's text either way.
                        if (getView() != null) {
                            getView().showContent(result.getCode(), message(result));
                        }
                    }

                    @Override
                    protected void onFail(CommonException e) {
                        if (getView() != null) {
                            getView().showContent(0, "发送失败,请稍后再试!");
                        }
                    }
                });
    }

    /**
     * Prefers the car-platform error text, e.g. returnErrMsg "" with msg "ok" gives "ok", while
     * returnErrMsg "offline" wins over any msg.
     */
    private static String message(VehicleBaseResponse response) {
        return TextUtils.isEmpty(response.getReturnErrMsg()) ? response.getMsg() : response.getReturnErrMsg();
    }

    /**
     * The answer of a position request made without a screen.
     */
    public abstract static class CarLocationCallBack {

        /**
         * Called with every parsed answer, failed ones included.
         */
        protected abstract void onResult(LocationResponse response);

        /** The request failed (network); nothing by default. */
        protected void onFail(CommonException e) {
        }
    }
}
