/*
 * Shows a map screen with the vehicle's position and the phone's position. From there the user can
 * search places, preview walking, riding or driving routes from the phone to the vehicle, and open
 * a navigation screen. onInit sets up, in order, the map, the search box, the navigator, the
 * location client and the location layer. Once the map reports loaded, the presenter is asked for
 * vehicle data. Vehicle coordinates arrive in onVehicleLocation, are reverse-geocoded, and
 * drawCarMarker puts a titled car marker on the map. The shared fields cLat/cLog (car) and
 * myLat/myLng (phone) hold 0.0 until known; route search, the position buttons and startNavi all
 * read them.
 */
package com.quarero.newRetail.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.event.LoginEvent;
import com.quarero.app.common.ui.dialog.ClickCallback;
import com.quarero.app.common.ui.dialog.ReLoginDialog;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.adapter.InputTipsAdapter;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.model.HistoryTip;
import com.quarero.newRetail.model.LocationResponse;
import com.quarero.newRetail.presenter.MapLocationPresenter;
import com.quarero.newRetail.utils.AMapUtil;
import com.quarero.app.common.utils.LogUtils;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.ThreadUtil;
import com.quarero.newRetail.viewfeatures.MapLocationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The activity registers itself as the listener for every service it uses: my-location layer
 * changes, marker clicks, input-tip results, the navigator, the location client, clicks in the
 * suggestion list, presenter results and route-search results.
 */
public class Ic5MapCarLocationActivity extends BaseRxActivity<MapLocationPresenter>
        implements AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener,
        Inputtips.InputtipsListener, AMapNaviListener, AMapLocationListener, AdapterView.OnItemClickListener, MapLocationView, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lly_location_trajectory)
    LinearLayout llyLocationTrajectory;
    @BindView(R.id.lly_location_guide)
    LinearLayout llyLocationGuide;
    @BindView(R.id.rbl_location_search)
    RelativeLayout rlyLocationSearch;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.inputlist)
    ListView mInputListView;

    /**
     * The activity forwards its own lifecycle to this view in onInit, onResume, onPause,
     * onSaveInstanceState and onDestroy.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Taken from mapView in onInit before init() runs. changeCamera, the position buttons and
     * showMylocation check it for null; the other methods that draw or move the camera use it
     * directly.
     */
    private AMap aMap;
    /**
     * Every route callback makes this button visible. The walking callback hides it again for
     * result code 3003.
     */
    @BindView(R.id.bt_navigation)
    Button btNavigation;
    @BindView(R.id.ll_navi)
    LinearLayout llNavi;
    /**
     * Hidden by init(). startAnim slides it in and out when llNavi is tapped.
     */
    @BindView(R.id.rl_navi_menu)
    RelativeLayout rlNaviMenu;
    @BindView(R.id.ll_plus)
    LinearLayout btPlus;
    @BindView(R.id.ll_minus)
    LinearLayout btMinus;
    @BindView(R.id.ll_car_position)
    LinearLayout llCarPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;

    // 导航菜单
    @BindView(R.id.tv_distance_info)
    TextView tvDistanceInfo;
    /**
     * startAnim checks this button when the menu opens. setChecked does not fire the click
     * binding, so that call starts no second search.
     */
    @BindView(R.id.rb_run)
    RadioButton rbRun;
    @BindView(R.id.rb_bike)
    RadioButton rbBick;
    @BindView(R.id.rb_drive)
    RadioButton rbDrive;

    /**
     * The delayed runnables in startAnim are the only place this changes. A second tap within
     * their 500 ms delay still sees the old value and queues the same transition again.
     */
    private boolean isNaviMenuShow = false;


    // 接口参数：坐标x,y
    private String lat;
    private String log;


    /**
     * Car coordinates copied from the vehicle response in onVehicleLocation. 0.0 in either one
     * means "not known yet": refresh then does nothing, the car-position button shows a toast, and
     * searchRouteResult keeps the previous end point.
     */
    private double cLat, cLog;
    // 显示车的位置
    private Marker mMarkerCar;

    // 输入提示
    private InputTipsAdapter mIntipAdapter;
    /**
     * Holds the latest successful input-tip results. onGetInputtips clears and refills it, and
     * getPoiSearchByKey clears it for blank text.
     */
    private List<Tip> mCurrentTipList = new ArrayList<Tip>(16);
    // 储存历史记录的数据
    private List<HistoryTip> mHistoryList = new ArrayList<>(16);
    //历史记录的集合
    private List<Tip> mHistoryTipList = new ArrayList<>(8);
    // 自动检查输入，选择item后不自动检查
    private boolean autoCheckInput = true;
    /**
     * The suggestion picked last in onItemClick. addTipMarker and showSendLayout read it and
     * return early while it is null.
     */
    private Tip mTip;
    /**
     * Used as the car marker's title. Each successful reverse geocode overwrites it. A failed
     * geocode leaves the previous value, so the marker shows the last known address.
     */
    private String defultAddress = "未知地址";

    /**
     * Fixed start position, used by drawCarMarker until onVehicleLocation accepts coordinates that
     * pass AMapUtil.checkLocation.
     */
    private LatLng mCarLatLng = new LatLng(31.169647, 121.407332);
    /**
     * Only one search marker is on the map at a time, because addTipMarker destroys the old one
     * before adding another.
     */
    private Marker mPoiMarker;

    /**
     * 高德地图
     **/
    private AMapNavi mAMapNavi;
    /**
     * Stays null when a location permission is missing or the constructor throws. Every use checks
     * it first.
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * Stays null if the RouteSearch constructor throws. searchRouteResult calls it without a
     * check.
     */
    private RouteSearch mRouteSearch;
    /**
     * Set only from a valid fix, in onMyLocationChange or getMyLocation. showMylocation does
     * nothing while it is null.
     */
    private LatLng myLatLng;
    /**
     * Phone coordinates. 0.0 in either one means no fix yet: the position button then shows a
     * toast and searchRouteResult keeps any earlier start point.
     */
    private double myLat, myLng;
    /**
     * Once set, it is reused by later searches while no newer phone fix exists.
     */
    private LatLonPoint mStartPoint;// 起点
    /**
     * Rebuilt from cLat/cLog when both are non-zero. Otherwise the value from an earlier search is
     * kept.
     */
    private LatLonPoint mEndPoint;// 终点
    private List<NaviLatLng> wayList = new ArrayList<NaviLatLng>();
    private int selectedRouteId;// 路线id
    /**
     * Set from the one-shot location client in onLocationChanged. The route start is built from
     * myLat/myLng, not from this point.
     */
    private LatLonPoint currentLPoint;
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    /**
     * These three values are passed to searchRouteResult and startNavi and stored in naviType.
     */
    private final int ROUTE_TYPE_WALK = 1;
    private final int ROUTE_TYPE_RIDE = 2;
    private final int ROUTE_TYPE_DRIVE = 3;
    /**
     * 0 means no travel mode is chosen. startNavi then launches nothing. The menu close path in
     * startAnim resets it to 0.
     */
    private int naviType = 0;


    /**
     * Dispatches on the clicked view's id, one branch per id. R.id.ll_navi has no branch here; its
     * taps are handled by the listener that startAnim sets on llNavi.
     */
    @OnClick({R.id.ll_back, R.id.lly_location_trajectory, R.id.lly_location_guide, R.id.ll_refresh, R.id.bt_navigation
            , R.id.ll_plus, R.id.ll_minus, R.id.ll_car_position, R.id.ll_position, R.id.ll_navi, R.id.rb_run,
            R.id.rb_bike, R.id.rb_drive})
    public void onViewClick(View view) {
        int vId = view.getId();
        if (vId == R.id.lly_location_trajectory) { //历史轨迹
            // The optional "customerType" extra from this screen's intent is passed on to the
            // track screen when present. Without it, the one-argument starter is used.
            String strType = getIntent().getStringExtra("customerType");
            if (strType != null) {   //携带该车型进去
                MapCarTrackActivity.actionStart(this, strType);
            } else {
                MapCarTrackActivity.actionStart(this);
            }
        } else if (vId == R.id.lly_location_guide) { //车辆引导
            // If Config.checkingVin returns false, nothing else happens. Otherwise the progress
            // dialog stays up until onVehicleLocation or showContent dismisses it.
            if (!Config.checkingVin(this)) {
                return;
            }
            showProgressDialog();
            mPresenter.getCarLocation(this, Config.getVin());
        } else if (vId == R.id.ll_back) {
            finish();
        } else if (vId == R.id.ll_refresh) {
            // Until vehicle coordinates are known, refresh is ignored. aMap.clear removes every
            // marker and line, including any route or search marker; the reverse geocode then
            // redraws only the car marker.
            if (cLat == 0.0 || cLog == 0.0) {
                return;
            }
            aMap.clear();
            onRegeocodeQuery(cLat, cLog);
        } else if (vId == R.id.bt_navigation) {
            // Navigation uses whichever mode the radio buttons or startAnim stored last. With
            // naviType 0, startNavi does nothing.
            startNavi(naviType);
        } else if (vId == R.id.ll_plus) {
            //放大
            changeCamera(
                    CameraUpdateFactory.zoomIn(),
                    null, true);
        } else if (vId == R.id.ll_minus) {
            //缩小
            changeCamera(
                    CameraUpdateFactory.zoomOut(),
                    null, true);
        } else if (vId == R.id.ll_car_position) {
            //车辆位置
            if (aMap != null) {
                // Centers on the car and keeps the current zoom. The 0.0 check is the same
                // "unknown" test used elsewhere.
                if (cLat == 0.0 || cLog == 0.0) {
                    ToastUtils.showShort("车辆位置获取失败");
                } else {
                    LatLng position = new LatLng(cLat, cLog);
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(position));
                }
            }
        } else if (vId == R.id.ll_position) {
            //定位当前位置
            if (aMap != null) {
                // Same pattern for the phone position, using myLat/myLng from getMyLocation or
                // onMyLocationChange.
                if (myLat == 0.0 || myLng == 0.0) {
                    ToastUtils.showShort("定位失败");
                } else {
                    LatLng position = new LatLng(myLat, myLng);
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(position));
                }
            }
        } else if (vId == R.id.rb_run) {
            // Each radio button starts a route search with mode 0 first, then records the mode so
            // bt_navigation opens the matching navigation.
            searchRouteResult(ROUTE_TYPE_WALK, 0);
            naviType = ROUTE_TYPE_WALK;
        } else if (vId == R.id.rb_bike) {
            searchRouteResult(ROUTE_TYPE_RIDE, 0);
            naviType = ROUTE_TYPE_RIDE;
        } else if (vId == R.id.rb_drive) {
            searchRouteResult(ROUTE_TYPE_DRIVE, 0);
            naviType = ROUTE_TYPE_DRIVE;
        }
    }

    /**
     * 改变地图预览区域
     *
     * @param update   The change update.
     * @param callback An implementation of callback methods for receiving notifications
     *                 when the camera motion completes or is cancelled.
     * @param animated If true, map will move camera with animation, else map will
     *                 move camera without animation
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback, boolean animated) {
        // With animated true the camera moves over 1000 ms and the callback is passed on.
        // Otherwise it jumps, and the callback is not used. Nothing happens while aMap is null.
        if (aMap != null) {
            if (animated) {
                aMap.animateCamera(update, 1000, callback);
            } else {
                aMap.moveCamera(update);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ic5_map_car_location;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // SOFT_INPUT_ADJUST_PAN makes the window pan instead of resize when the search box opens
        // the keyboard, so the map layout keeps its size.
        mImmersionBar.titleBar(R.id.tbar).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // The order of the calls below matters. mapView.onCreate must run before getMap. initAmap
        // must run before init and any route search, because both use mAMapNavi. initLocation must
        // run before getMyLocation, which reads mLocationClient.
        tvTitle.setText("定位");

        mapView.onCreate(savedInstanceState);
        //更新地图隐私政策协议
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        // Keeps an existing map instance if onInit runs with one already set.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        hideSoftInput();
        initSearchView();

        initAmap();
        initLocation();
        getMyLocation();
        init();
        // The progress dialog shown next stays until onVehicleLocation or showContent dismisses
        // it.
        startAnim();
        hideSoftInput();
        //加载地图
        showProgressDialog();
    }

    @Override
    protected MapLocationPresenter bindPresenter() {
        // The presenter receives this activity both as context and as its MapLocationView. Results
        // come back through showContent and onVehicleLocation.
        return new MapLocationPresenter(this, this);
    }


    /**
     * 初始化SearchView
     */
    private void initSearchView() {
        // The history read from preferences may be null; the empty list then stays, for the first
        // pick.
        List<HistoryTip> savedHistory = SPUtil.getList("MAP_SEARCH_HISTORY_ADDRESS");
        if (savedHistory != null) {
            mHistoryList = savedHistory;
        }
        // Each saved HistoryTip is turned back into a Tip with the same name, codes, address and
        // position, so history and live suggestions can share one adapter and one click handler.
        if (mHistoryList != null && mHistoryList.size() > 0) {
            for (HistoryTip historyTip : mHistoryList) {
                Tip tip = new Tip();
                tip.setName(historyTip.getName());
                tip.setAdcode(historyTip.getAdcode());
                tip.setDistrict(historyTip.getDistrict());
                tip.setAddress(historyTip.getAddress());
                tip.setPostion(new LatLonPoint(historyTip.getLatitude(), historyTip.getLongitude()));
                mHistoryTipList.add(tip);
            }
        }

        // Taps in the suggestion list, whether history or live results, are handled by
        // onItemClick.
        mInputListView.setOnItemClickListener(this);
        //获取SearchView焦点回调
        mSearchView.setOnQueryTextFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View view, boolean hasFocus) {
                // On gaining focus the list shows history. setTipsAdapter ignores an empty list,
                // so with no history the list keeps what it showed before.
                if (hasFocus) {
                    //显示历史记录
                    setTipsAdapter(mHistoryTipList);
                }
            }
        });

        //输入的内容发生变动回调
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView. Searching is driven only
                // by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // onItemClick clears this flag before calling setQuery. The text change that
                // setQuery causes is therefore skipped once, instead of starting a new tip search,
                // and the flag is set back to true.
                if (autoCheckInput) {
                    // Empty text sends no request. Text of only spaces passes this check, and
                    // getPoiSearchByKey then takes its clearing branch; for "  " the current tips
                    // are emptied.
                    if (newText != null && !newText.isEmpty()) {
                        //搜索地点输入提示
                        getPoiSearchByKey(newText);
                    }
                } else {
                    autoCheckInput = true;
                }
                return true;
            }
        });

        // These calls keep the SearchView expanded as an input field rather than collapsed to an
        // icon.
        mSearchView.setIconified(false);
        mSearchView.onActionViewExpanded();
        mSearchView.setIconifiedByDefault(false);
        //false:不显示箭头按钮
        mSearchView.setSubmitButtonEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed, then the location listener is removed before the client.
        // AMapNavi.destroy is static and is only called if initAmap obtained an instance.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.onDestroy();
        }
        if (mAMapNavi != null) {
            AMapNavi.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle after the activity's.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // The client runs once per initLocation, with setOnceLocation(true). Stopping it here ends
        // a fix still pending, and onResume does not start it again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    //处理具体地图逻辑：定位（逆地理编码 获取地址地理信息）、划线、动画
    /**
     * 初始化高德地图
     */
    private void init() {
        // The route menu starts hidden. startAnim is the path that shows it.
        rlNaviMenu.setVisibility(View.GONE);

        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        // The my-location layer and its listener feed onMyLocationChange, one of the two sources
        // of myLat/myLng.
        MyLocationStyle mlStyle = new MyLocationStyle();
        // 定位蓝点类型
        mlStyle.myLocationType(0);
        // 显示定位蓝点
        mlStyle.showMyLocation(true);
        //设置系统定位蓝点
        aMap.setMyLocationStyle(mlStyle);
        // 启用定位图层
        aMap.setMyLocationEnabled(true);
        // 设置定位监听
        aMap.setOnMyLocationChangeListener(this);
        // The built-in location, zoom and compass controls are turned off. The layout's own
        // buttons, handled in onViewClick, take their place.
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setCompassEnabled(false);

        // If the constructor throws, the exception is only logged and mRouteSearch stays null, so
        // no listener is attached.
        try {
            mRouteSearch = new RouteSearch(this);
        } catch (com.amap.api.services.core.AMapException e) {
            LogUtils.iTag("Ic5MapCarLocationActivity 定位失败", e.getMessage());
        }

        if (mRouteSearch != null) {
            mRouteSearch.setRouteSearchListener(this);
        }

        // The vehicle request is sent only after the map reports it has loaded, not directly from
        // onInit.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                Timber.w("onMapLoaded() init.");
                //请求车辆位置
                mPresenter.getVehicleList(Config.getNo(), Config.getTspId(), Config.getUid3A(), Config.getMobile());
            }
        });

        //地图 - marker 点击事件回调
        aMap.setOnMarkerClickListener(this);
        //地图 - 点击事件回调
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                hideSoftInput();
            }
        });
    }

    /**
     * Called by the my-location layer. A fix counts only when its extras carry "errorCode" equal
     * to 0. With no extras, or any other code, myLat/myLng keep their previous values.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location == null) {
            return;
        }
        Timber.w("phone location latitude:" + location.getLatitude() + " longtitude:" + location.getLongitude());
        // A fix without error becomes the phone position (the route's start).
        Bundle bundle = location.getExtras();
        if (bundle != null) {
            int errorCode = bundle.getInt("errorCode", -1);
            if (errorCode == 0) {
                myLat = location.getLatitude();
                myLng = location.getLongitude();
                myLatLng = new LatLng(myLat, myLng);
            }
        }

    }


    /**
     * 逆地理编码 -- 请求返回回调
     */
    private void onRegeocodeQuery(double lati, double longi) {
        // Each call builds a new GeocodeSearch and listener. Every outcome of the reverse geocode
        // ends in drawCarMarker. If the constructor throws, no query is sent and no marker is
        // drawn from this call.
        GeocodeSearch geocodeSearch = null;
        LatLonPoint latLonPoint = new LatLonPoint(lati, longi);
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (com.amap.api.services.core.AMapException e) {
            LogUtils.iTag("Ic5MapCarLocationActivity 定位失败", e.getMessage());
        }
        if (geocodeSearch != null) {
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // A failed code, a null result or a null address still draws the marker, with
                    // the previous defultAddress as its title.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                            || regeocodeResult.getRegeocodeAddress() == null) {
                        drawCarMarker();
                        return;
                    }
                    // The formatted address is cut to the part after the city name. For example,
                    // with city "上海市" and address "上海市徐汇区某路1号" the title becomes "徐汇区某路1号"; if the
                    // city is not found, the whole address is kept.
                    defultAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    // A null or empty formatted address is kept as it is and becomes the marker
                    // title. A null city gives cityIndex -1, so the whole address is kept.
                    if (!TextUtils.isEmpty(defultAddress)) {
                        String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        String province = regeocodeResult.getRegeocodeAddress().getProvince();
                        String city = regeocodeResult.getRegeocodeAddress().getCity();
                        int length = city == null ? 0 : city.length();
                        int cityIndex = city == null ? -1 : formatAddress.indexOf(city);
                        defultAddress = formatAddress.substring(cityIndex < 0 ? 0 : cityIndex + length);
                    }
                    //地址解析成功回调函数
                    //更新当地地址
                    drawCarMarker();
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                }
            });
        }
        // Asks for the address within a radius of 200 around the point, with coordinates of
        // GeocodeSearch.AMAP type. The result arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        if (geocodeSearch != null) {
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    // Marker 点击事件

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true below consumes every marker click. Only the car marker reacts, by
        // toggling its info window; the search marker's title and snippet are not shown by a tap.
        Timber.w("onMarkerClick: " + marker.getId());

        if (mMarkerCar != null && mMarkerCar.getId().equals(marker.getId())) {
            //点击车标识
            if (mMarkerCar.isInfoWindowShown()) {
                //隐藏信息窗口
                mMarkerCar.hideInfoWindow();
            } else {
                //显示信息窗口
                mMarkerCar.showInfoWindow();
            }

        }
        return true;
    }

    //----------------------------小车 marker----------------------------
    private void drawCarMarker() {
        // Destroying the old marker keeps a single car marker. The camera jumps to mCarLatLng and
        // then to zoom 13, as two separate moves.
        if (mMarkerCar != null) {
            mMarkerCar.destroy();
        }

        //移动镜头到当前的视角
        aMap.moveCamera(CameraUpdateFactory.newLatLng(mCarLatLng));
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));
        //绘制标记的经纬度
        mMarkerCar = aMap.addMarker(new MarkerOptions().position(mCarLatLng)
                .title(defultAddress)//设置标记的标题
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_car)));
    }


    /**
     * 设置下拉提示框的适配器
     */
    private void setTipsAdapter(List<Tip> tipList) {
        // A null or empty list leaves the current adapter and rows untouched. Otherwise a new
        // adapter is built on the given list each time.
        if (tipList != null && tipList.size() > 0) {
            mIntipAdapter = new InputTipsAdapter(getApplicationContext(), tipList);
            mInputListView.setAdapter(mIntipAdapter);
            mIntipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 输入提示回调。
     *
     * @param tipList           提示列表
     * @param rCode 返回结果成功或者失败的响应码。1000为成功，其他为失败（详见帮助文档）
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only a success code replaces the current tips. On failure the list keeps the previous
        // results.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            mCurrentTipList.clear();
            mCurrentTipList.addAll(tipList);
            setTipsAdapter(mCurrentTipList);
        }
    }

    /**
     * 输入提示的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter, so it comes from history or from live results,
        // whichever the list shows. autoCheckInput must be cleared before setQuery so that the
        // text change does not start a new search.
        if (mCurrentTipList != null) {
            mTip = (Tip) parent.getItemAtPosition(position);
            autoCheckInput = false;
            mSearchView.setQuery(mTip.getName(), false);

            // The marker must come from mTip, which was set just above. showSendLayout then clears
            // the search focus.
            addTipMarker();
            showSendLayout();

            // 没有坐标的提示不记入历史
            if (mTip.getPoint() != null) {
                HistoryTip historyTip = new HistoryTip();
                historyTip.setName(mTip.getName());
                historyTip.setAdcode(mTip.getAdcode());
                historyTip.setDistrict(mTip.getDistrict());
                historyTip.setAddress(mTip.getAddress());
                historyTip.setLatitude(mTip.getPoint().getLatitude());
                historyTip.setLongitude(mTip.getPoint().getLongitude());

                // Picking the same place twice adds a second entry. The history has no size limit
                // and no duplicate check.
                mHistoryList.add(historyTip);
                mHistoryTipList.add(mTip);
                // The whole history list is written back under the same key on every pick.
                SPUtil.putList("MAP_SEARCH_HISTORY_ADDRESS", mHistoryList);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        //使View失去焦点
        mSearchView.clearFocus();
    }


    /**
     * 显示发送的选择
     */
    private void showSendLayout() {
        // With no tip picked this returns. Otherwise its only effect is clearing the search focus.
        if (mTip == null) {
            return;
        }
        hideSoftInput();
    }

    //----------------------------点击输入提示的marker----------------------------
    private void addTipMarker() {
        // The previous search marker is destroyed before the point check. A tip without
        // coordinates therefore removes the old marker and adds none.
        if (mTip == null) {
            return;
        }

        if (mPoiMarker != null) {
            mPoiMarker.destroy();
        }
        //获取当前选中的坐标点
        LatLonPoint point = mTip.getPoint();
        // Coordinates are copied into a LatLng for the map. The camera then jumps there at zoom
        // 17, closer than the car view's 13.
        if (point != null) {
            //构建坐标点
            LatLng position = new LatLng(point.getLatitude(), point.getLongitude());
            //绘制标记
            mPoiMarker = aMap.addMarker(new MarkerOptions().position(position)
                    .snippet(mTip.getAddress())//设置标记的副标题
                    .title(mTip.getName()).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.tima_location_address)));
            //移动镜头到当前的视角
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17));
        }
    }


    /**
     * 判断字符串是否为空
     */
    private boolean isEmptyOrNullString(String str) {
        // Treats null and whitespace-only text alike. For example, null and "   " return true, and
        // " a " returns false.
        return (str == null) || (str != null && str.trim().length() == 0);
    }

    /**
     * 根据输入动态获取poi关键字建议
     */
    private void getPoiSearchByKey(String newText) {
        // 发送输入提示请求
        if (!isEmptyOrNullString(newText)) {
            // Suggestions are limited to Config.getCurrentCity() by setCityLimit(true). Results
            // arrive asynchronously in onGetInputtips, because this activity is the listener.
            InputtipsQuery inputtipsQuery = new InputtipsQuery(newText, Config.getCurrentCity());
            inputtipsQuery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(getApplicationContext(), inputtipsQuery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        } else {
            // Blank text empties the current tips and refreshes the adapter. Before any adapter
            // exists, nothing is cleared.
            if (mIntipAdapter != null && mCurrentTipList != null) {
                mCurrentTipList.clear();
                mIntipAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showContent(int code, String errmsg) {
        dismissProgressDialog();
        if (code == 403) {
            //token 过期
            ReLoginDialog reLoginDialog = new ReLoginDialog(Ic5MapCarLocationActivity.this);
            reLoginDialog.show(new ClickCallback() {
                @Override
                public void clickPositiveBtn() {
                    EventBus.getDefault().postSticky(new LoginEvent(false));
                    Ic5MapCarLocationActivity.this.startActivity(new Intent(Ic5MapCarLocationActivity.this, LoginActivity.class));
                }
            });
        } else {
            ThreadUtil.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(errmsg);
                }
            });
        }
    }

    @Override
    public void onVehicleLocation(LocationResponse response) {
        // The response is rejected with a toast when data is missing or either coordinate string
        // is empty. In those cases cLat/cLog keep their old values.
        dismissProgressDialog();
        LocationResponse.DataBean data = response.getData();
        if (data == null) {
            ToastUtils.showShort("无车辆位置信息");
            return;
        }
        if (TextUtils.isEmpty(data.getLat()) || TextUtils.isEmpty(data.getLon())) {
            ToastUtils.showShort("无车辆位置信息");
            return;
        }
        double lat = Double.parseDouble(data.getLat());
        double lon = Double.parseDouble(data.getLon());
        cLat = lat;
        cLog = lon;
        //车辆纬度为0时显示手机位置
        if (cLat == 0) {
            showMylocation();
        }
        //验证坐标点的合理性
        if (!AMapUtil.checkLocation(lat, lon)) {
            ToastUtils.showShort("非法坐标位置信息");
            return;
        }
        // The car marker position changes only after AMapUtil.checkLocation accepts the pair. The
        // reverse geocode then draws the marker there.
        mCarLatLng = new LatLng(lat, lon);
        //逆地址编码
        onRegeocodeQuery(lat, lon);
    }

    //根据自己的定位方法返回当前定位坐标
    private void getMyLocation() {
        //高德地图定位
        if (mLocationClient != null) {
            // Reads the client's cached last fix right after initLocation started a fresh one-shot
            // request. A null cache leaves myLat/myLng at their earlier values, which are 0.0 on
            // first start.
            AMapLocation lastLocation = mLocationClient.getLastKnownLocation();
            if (lastLocation != null) {
                myLat = lastLocation.getLatitude();
                myLng = lastLocation.getLongitude();
            }
        }
        // If either coordinate is 0.0, a toast reports the failure and myLatLng is left as it was.
        if (myLat == 0.0 || myLng == 0.0) {
            ToastUtils.showShort("手机定位获取失败");
        } else {
            myLatLng = new LatLng(myLat, myLng);
        }
    }

    /**
     * Needs a known myLatLng. The camera centers there and then zooms to 13, the same zoom as the
     * car view.
     */
    private void showMylocation() {
        if (aMap != null && myLatLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(myLatLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));
        }
    }

    // 根据起点和终点/类型来找路径

    /**
     * @param routeType ROUTE_TYPE_WALK 步行规划路线
     *                  ROUTE_TYPE_RIDE 骑行规划路线
     *                  ROUTE_TYPE_DRIVE 驾车规划路线
     */
    public void searchRouteResult(int routeType, int mode) {

        // Example: with phone 31.2, 121.4 known, the start becomes that point. With no fix yet but
        // an earlier search done, the earlier start is reused. With neither, the toast appears and
        // nothing is searched.
        if (myLat != 0.0 && myLng != 0.0) {
            mStartPoint = new LatLonPoint(myLat, myLng);
        }

        if (mStartPoint == null) {
            ToastUtils.showShort("定位中，稍后再试...");
            return;
        }

        // The end point is rebuilt only when the car coordinates are known; otherwise the previous
        // mEndPoint is kept, and when it is still null the toast is shown and the search stops.
        if (cLat != 0 && cLog != 0) {
            mEndPoint = new LatLonPoint(cLat, cLog);
        }
        if (mEndPoint == null) {
            ToastUtils.showShort("终点未设置");
            return;
        }

        // The progress dialog is dismissed in the matching on…RouteSearched callback.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);

        if (routeType == ROUTE_TYPE_WALK) {// 步行路线规划
            // Each mode sends two requests. RouteSearch feeds the preview line and distance text
            // through the callbacks below. AMapNavi computes the route for navigation, with only
            // the car as destination.
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
            mAMapNavi.calculateWalkRoute(new NaviLatLng(cLat, cLog));// 步行规划路径
        } else if (routeType == ROUTE_TYPE_RIDE) {// 骑行路线规划
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, mode);
            mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
            mAMapNavi.calculateRideRoute(new NaviLatLng(cLat, cLog));// 骑行规划路径
        } else if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路线规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
            // The driving route for the navigator takes one start (the phone), one end (the car)
            // and an empty waypoint list.
            List<NaviLatLng> wayPointList = new ArrayList<NaviLatLng>();
            List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
            startList.add(new NaviLatLng(myLat, myLng));
            List<NaviLatLng> endList = new ArrayList<NaviLatLng>();
            endList.add(new NaviLatLng(cLat, cLog));
            int strategy = 0;

            // If strategyConvert throws, strategy stays 0 and is still passed to
            // calculateDriveRoute.
            try {
                strategy = mAMapNavi.strategyConvert(true, false,
                        false, false, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAMapNavi.calculateDriveRoute(startList, endList,
                    wayPointList, strategy);// 驾车规划路径
        }


    }

    /**
     * Privacy consent is set before AMapNavi.getInstance. This activity is added as a navigator
     * listener, and the instance is released in onDestroy.
     */
    private void initAmap() {
        //更新地图隐私政策协议
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (com.amap.api.maps.AMapException e) {
            LogUtils.iTag("Ic5MapCarLocationActivity 定位失败", e.getMessage());
        }
        mAMapNavi.addAMapNaviListener(this);
    }

    private void startNavi(int naviType) {
        // Walking and riding both open RideRouteCalculateActivity with the mode and both
        // coordinate pairs as extras. Driving opens RouteNaviActivity with only the "gps" flag.
        // Any other value, including 0, opens nothing.
        if (naviType == ROUTE_TYPE_WALK) {
            Intent roadIntent = new Intent(getApplicationContext(),
                    RideRouteCalculateActivity.class);
            roadIntent.putExtra("gps", true);
            roadIntent.putExtra("navi_type", naviType);
            roadIntent.putExtra("navi_myLat", myLat);
            roadIntent.putExtra("navi_myLng", myLng);
            roadIntent.putExtra("navi_cLat", cLat);
            roadIntent.putExtra("navi_cLog", cLog);

            startActivity(roadIntent);
        } else if (naviType == ROUTE_TYPE_RIDE) {
            Intent roadIntent = new Intent(getApplicationContext(),
                    RideRouteCalculateActivity.class);
            roadIntent.putExtra("gps", true);
            roadIntent.putExtra("navi_type", naviType);
            roadIntent.putExtra("navi_myLat", myLat);
            roadIntent.putExtra("navi_myLng", myLng);
            roadIntent.putExtra("navi_cLat", cLat);
            roadIntent.putExtra("navi_cLog", cLog);

            startActivity(roadIntent);
        } else if (naviType == ROUTE_TYPE_DRIVE) {
            Intent gpsIntent = new Intent(getApplicationContext(),
                    RouteNaviActivity.class);
            gpsIntent.putExtra("gps", true);

            startActivity(gpsIntent);
        }
    }

    private void initLocation() {

        // The client is built only when both location permissions are already granted. No
        // permission request is made here. The privacy calls must come before the constructor.
        if (hasLocationPermission()) {
            //隐私合规 必须放在声明mLocationClient之前
            AMapLocationClient.updatePrivacyAgree(mContext, true);
            AMapLocationClient.updatePrivacyShow(mContext, true, true);
            // 若已经有定位权限
            try {
                mLocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                LogUtils.iTag("高德地图初始化失败", e.getMessage());
            }
            if (mLocationClient != null) {
                // 设置定位回调监听
                mLocationClient.setLocationListener(this);
                // 设置定位参数
                final AMapLocationClientOption locationOption = new AMapLocationClientOption();
                // 设置高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 获取一次定位结果
                locationOption.setOnceLocation(true);
                mLocationClient.setLocationOption(locationOption);
                // 开始定位
                mLocationClient.startLocation();
            }

        }
    }

    /**
     * Both fine and coarse location must be granted; one missing returns false.
     */
    private boolean hasLocationPermission() {
        int fineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fineLocation != PackageManager.PERMISSION_GRANTED || coarseLocation != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    private void startAnim() {
        // Each tap toggles the route menu after a 500 ms delay. Closing hides the menu, clears the
        // map, redraws the car marker and resets naviType to 0. Opening starts a walking search at
        // once, then shows the menu with walking checked.
        llNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNaviMenuShow) {
                    //向下隐藏动画
                    final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 1f);
                    //动画执行的时间
                    ctrlAnimation.setDuration(400);
                    // The view is set GONE before the slide-down animation starts. The animation
                    // moves it from its place down by its own height over 400 ms.
                    rlNaviMenu.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rlNaviMenu.setVisibility(View.GONE);
                            rlNaviMenu.startAnimation(ctrlAnimation);
                            isNaviMenuShow = false;
                            // Clearing removes the route line, so the car marker is redrawn
                            // through a fresh reverse geocode of cLat/cLog.
                            aMap.clear();
                            onRegeocodeQuery(cLat, cLog);
                            naviType = 0;
                        }
                    }, 500);

                } else {
                    // The walking search starts before the delay, so its result can arrive before
                    // the menu is visible. The slide-up starts one full height below and ends in
                    // place.
                    searchRouteResult(ROUTE_TYPE_WALK, 0);
                    //从下面开始动画
                    final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 1f,
                            Animation.RELATIVE_TO_SELF, 0f);
                    //动画执行的时间
                    ctrlAnimation.setDuration(400);
                    rlNaviMenu.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rlNaviMenu.setVisibility(View.VISIBLE);
                            rlNaviMenu.startAnimation(ctrlAnimation);
                            isNaviMenuShow = true;
                            naviType = ROUTE_TYPE_WALK;
                            rbRun.setChecked(true);
                        }
                    }, 500);
                }
            }
        });
    }

    // ----------------------------路径回调方法------------------------------


    /**
     * 驾车路径规划结果回调方法
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // The progress dialog is dismissed and the navigation button shown whatever rCode is.
        dismissProgressDialog();
        btNavigation.setVisibility(View.VISIBLE);
        // The selected route id is taken from routeOverlays before rCode is checked; routeOverlays
        // is never filled here, so no route is selected and the navigator keeps its own.
        if (routeOverlays.size() > 0) {
            mAMapNavi.selectRouteId(routeOverlays.keyAt(0));
        }

        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result.getPaths().size() > 0) {
                List<DrivePath> drivePathList = result.getPaths();
                // Distance and time come from the first path only, and are cast to int, which
                // truncates any fraction.
                int distance = (int) drivePathList.get(0).getDistance();
                int duration = (int) drivePathList.get(0).getDuration();

                tvDistanceInfo.setText("距离" + AMapUtil.getFriendlyLength(distance) + "，" +
                        "大约需要" + AMapUtil.getFriendlyTime(duration));
                // The step polylines of every returned path are joined, in order, into one point
                // list, which becomes a single line and the bounds for the camera.
                List<LatLng> latLngList = new ArrayList<>();
                for (DrivePath path : drivePathList) {
                    List<LatLonPoint> pathPoints = new ArrayList<>();
                    for (DriveStep step : path.getSteps()) {
                        pathPoints.addAll(step.getPolyline());
                    }
                    for (LatLonPoint latLonPoint : pathPoints) {
                        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        latLngList.add(latLng);
                    }
                }
                List<NaviLatLng> startList = new ArrayList<>();
                startList.add(new NaviLatLng(myLat, myLng));
                List<NaviLatLng> endList = new ArrayList<>();
                endList.add(new NaviLatLng(cLat, cLog));
                //画线
                aMap.clear();
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_car))
                        .position(new LatLng(cLat, cLog)));
                //getColor(int, Theme) 需要 Android 6.0 及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    aMap.addPolyline(new PolylineOptions().addAll(latLngList)
                            .width(30)
                            .color(getResources().getColor(R.color.blue, null)));
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < latLngList.size(); i++) {
                    builder.include(latLngList.get(i));
                }
                // The camera fits every route point, with 200 padding around the bounds.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            } else {
                ToastUtils.showShort("对不起，没有搜索到相关数据！");
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        dismissProgressDialog();
        btNavigation.setVisibility(View.VISIBLE);
        // Same success flow as the driving callback: first-path distance and time in the text, all
        // paths joined into one blue line, the camera fitted to it.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result.getPaths().size() > 0) {

                List<WalkPath> walkPathList = result.getPaths();

                int distance = (int) walkPathList.get(0).getDistance();
                int duration = (int) walkPathList.get(0).getDuration();

                tvDistanceInfo.setText("距离" + AMapUtil.getFriendlyLength(distance) + "，" +
                        "大约需要" + AMapUtil.getFriendlyTime(duration));

                List<LatLng> latLngList = new ArrayList<>();
                for (WalkPath path : walkPathList) {
                    List<LatLonPoint> pathPoints = new ArrayList<>();
                    for (WalkStep step : path.getSteps()) {
                        pathPoints.addAll(step.getPolyline());
                    }
                    for (LatLonPoint latLonPoint : pathPoints) {
                        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        latLngList.add(latLng);
                    }
                }

                //画线
                aMap.clear();
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_car))
                        .position(new LatLng(cLat, cLog)));
                //getColor(int, Theme) 需要 Android 6.0 及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    aMap.addPolyline(new PolylineOptions().addAll(latLngList)
                            .width(30)
                            .color(getResources().getColor(R.color.blue, null)));
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < latLngList.size(); i++) {
                    builder.include(latLngList.get(i));
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            } else {
                ToastUtils.showShort("对不起，没有搜索到相关数据！");
            }
        } else if (rCode == 3003) {
            tvDistanceInfo.setText("起点终点距离过长");
            btNavigation.setVisibility(View.INVISIBLE);
            aMap.clear();
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_car))
                    .position(new LatLng(cLat, cLog)));
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
        dismissProgressDialog();
        btNavigation.setVisibility(View.VISIBLE);
        // Same success flow as walking and driving. A non-success code leaves the map and text as
        // they were, with the button already made visible above.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result.getPaths().size() > 0) {

                List<RidePath> ridePathList = result.getPaths();

                int distance = (int) ridePathList.get(0).getDistance();
                int duration = (int) ridePathList.get(0).getDuration();

                tvDistanceInfo.setText("距离" + AMapUtil.getFriendlyLength(distance) + "，" +
                        "大约需要" + AMapUtil.getFriendlyTime(duration));

                List<LatLng> latLngList = new ArrayList<>();
                for (RidePath path : ridePathList) {
                    List<LatLonPoint> pathPoints = new ArrayList<>();
                    for (RideStep step : path.getSteps()) {
                        pathPoints.addAll(step.getPolyline());
                    }
                    for (LatLonPoint latLonPoint : pathPoints) {
                        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        latLngList.add(latLng);
                    }
                }

                //画线
                aMap.clear();
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_car))
                        .position(new LatLng(cLat, cLog)));
                //getColor(int, Theme) 需要 Android 6.0 及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    aMap.addPolyline(new PolylineOptions().addAll(latLngList)
                            .width(30)
                            .color(getResources().getColor(R.color.blue, null)));
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < latLngList.size(); i++) {
                    builder.include(latLngList.get(i));
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            } else {
                ToastUtils.showShort("对不起，没有搜索到相关数据！");
            }
        }

    }

    //---------------------------高德地图定位回调方法---------------------------
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 sets currentLPoint. myLat/myLng are not touched here; they
        // come from getMyLocation and onMyLocationChange.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //解析定位结果
                currentLPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
            }
        }
    }


    //---------------------------导航回调---------------------------

    @Override
    public void onInitNaviFailure() {

    }

    /**
     * This and the navigator callbacks below are required by AMapNaviListener and have empty
     * bodies. The preview drawn on this screen comes from the RouteSearch callbacks above.
     */
    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * Activity callback with an empty body, declared alongside the navigator stubs.
     */
    @Override
    public void onPointerCaptureChanged(boolean b) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
    }

    /**
     * Required by RouteSearch.OnRouteSearchListener. searchRouteResult has no bus branch, so this
     * screen sends no bus query.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }
}
