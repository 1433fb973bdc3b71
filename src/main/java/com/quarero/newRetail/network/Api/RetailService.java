/*
 * Declares the backend endpoints as a Retrofit interface whose methods each return an RxJava2
 * Observable, so a request is only sent once the caller subscribes. Most calls are POSTs that
 * serialize the given map as the request body through the configured converter, while loginLog and
 * getLiveActivityInfo are GETs whose map entries become query parameters instead. Each path starts
 * with a slash, so Retrofit resolves it against the host of the base URL and ignores any path in
 * that base URL. refreshToken takes no arguments and posts without a body, and each response is
 * parsed into the named model type.
 */
package com.quarero.newRetail.network.Api;

import com.quarero.newRetail.model.GetAgreementResponse;
import com.quarero.newRetail.model.LiveActivityResponse;
import com.quarero.newRetail.model.LocationResponse;
import com.quarero.newRetail.model.QueryLogoutResponse;
import com.quarero.newRetail.model.ShareBean;
import com.quarero.newRetail.model.TruckInfoResponse;
import com.quarero.newRetail.model.UserBaseResponse;
import com.quarero.newRetail.model.UserInfo3AResponse;
import com.quarero.newRetail.model.VehiceSeriesResponse;
import com.quarero.newRetail.model.VehicleBaseResponse;
import com.quarero.newRetail.model.VehicleListResponse;
import com.quarero.newRetail.model.VersionInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @description RxJava2 Observable
 */
public interface RetailService {

    /**
     * 注销
     */
    @POST("/api/jac-admin/admin/userBaseInformation/userLoginOut")
    Observable<UserBaseResponse> logout(@Body Map<String, String> body);

    /**
     * 通知中心同步车列表
     */
    @POST("/api/jac-car-control/vehicle/sync-tsp-vehicle")
    Observable<VehicleBaseResponse> syncVehicleList(@Body Map<String, String> body);

    /**
     * 通知中心通知获取远程控制视频流
     */
    @POST("/api/jac-car-control/vehicle/redio-url")
    Observable<VehicleBaseResponse> remotePreviewVideo(@Body Map<String, String> body);

    /**
     * 查询车辆信息
     */
    @POST("/api/jac-truck/truck/vehicleControl/truck-vehicle-info-monitor")
    Observable<TruckInfoResponse> getVehicleCondition(@Body Map<String, Object> body);

    /**
     * 接受车辆信息异步结果
     */
    @POST("/api/jac-truck/truck/callBack/truck-vehicle-async-results")
    Observable<TruckInfoResponse> getVehicleConditionResult(@Body Map<String, String> body);

    /**
     * 推送统计业务埋点
     */
    @POST("/api/dk-dm-portal-api/buriedPoint/buriedPointModuleStart")
    Observable<UserBaseResponse> sendStatisticsPoint(@Body Map<String, String> body);

    /**
     * 拉取结果通道
     */
    @POST("/api/jac-car-control/call-back/show-callback-message")
    Observable<LocationResponse> pollingAsyncResult(@Body Map<String, String> body);

    /**
     * 检查升级接口
     */
    @POST("/api/jac-admin/admin/deviceVersionRecord/searchDeviceVersionRecordOne")
    Observable<VersionInfoResponse> checkUpgradeVersion(@Body Map<String, String> body);

    /**
     * 升级更新结果回调接口
     */
    @POST("/api/jac-admin/admin/deviceVersionRecord/updateDeviceVersionRecord")
    Observable<UserBaseResponse> upgradeVersionResult(@Body Map<String, String> body);

    /**
     * 车辆列表查询接口
     */
    @POST("/api/jac-car-control/vehicle/find-vehicle-list-tsp")
    Observable<VehicleListResponse> getVehicleList(@Body Map<String, String> body);

    /**
     * 车辆位置 {vin}
     */
    @POST("/api/dk-dm-portal-api/vehicle/getCarLocation")
    Observable<LocationResponse> getCarLocation(@Body Map<String, String> body);

    /**
     * 发送目的地到车 {vin, type, lat, lon, name}
     */
    @POST("/api/dk-dm-portal-api/vehicle/sendDestination")
    Observable<VehicleBaseResponse> sendDestination(@Body Map<String, String> body);


    /**
     * 3A接口重新获取token
     *参数为空
     */
    @POST("/api/jac-admin/admin/userBaseInformation/v2/refreshUserToken")
    Observable<UserBaseResponse> refreshToken();

    /**
     * 转发积分接口
     */
    @POST("/api/pluto-membership/pluto-membership/integral-gather/addintegral-sharingForwarding")
    Observable<ShareBean> forwardChangeScore(@Body Map<String, String> body);

    /**
     * 查询车系列信息
     */
    @POST("/api/jac-automobile-manage/automobilemanage/vehicleSeries/searchVehicleSeriesByVehicle")
    Observable<VehiceSeriesResponse> getVehicleSeriesType(@Body Map<String, String> body);

    /**
     * 登录日志收集
     */
    @GET("/api/jac-m116-manager-prod/login-log/insert")
    Observable<UserBaseResponse> loginLog(@QueryMap Map<String, String> body);

    /**
     * 3A 获取用户详细产品功能权限
     */
    @POST("/api/jac-admin/admin/thirdPartyUserBaseInformation/searchThirdPartyUserBaseInformationOne")
    Observable<UserInfo3AResponse> getThirdPartyUser(@Body Map<String, String> body);

    /**
     * This call and the three logout-application calls below use the /manageapi prefix rather than
     * /api. Like getVehicleCondition, it takes Object values, so numbers and strings can be mixed
     * in one body, whereas applyLogout and applyLogoutRevoke accept only Integer values. Retrofit
     * rejects a null body map, or a null value in a query map for the GET methods, with an
     * IllegalArgumentException instead of sending the request.
     */
    @POST("/manageapi/system/agreement/getNewAgreement")
    Observable<GetAgreementResponse>getNewAgreement(@Body Map<String, Object> body);

    /**
     * M116 点击直播广告数据回传接口
     */
    @GET("/api/dk-dm-portal-api/activity/activityShow")
    Observable<LiveActivityResponse> getLiveActivityInfo(@QueryMap Map<String, String> body);

    /**
     * 发起账号注销申请接口
     */
    @POST("/manageapi/system/userApplyLogOutV2/applyLogout")
    Observable<UserBaseResponse> applyLogout(@Body Map<String, Integer> body);

    /**
     * 根据用户 id，查询用户注销历史
     */
    @POST("/manageapi/system/userApplyLogOutV2/queryUserLogOutByUserId")
    Observable<QueryLogoutResponse> queryUserLogout(@Body Map<String, String> params);

    /**
     * 撤回注销申请
     */
    @POST("/manageapi/system/userApplyLogOutV2/edit")
    Observable<UserBaseResponse> applyLogoutRevoke(@Body Map<String, Integer> params);
}
