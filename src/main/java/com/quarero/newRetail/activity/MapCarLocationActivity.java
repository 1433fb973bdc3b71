/*
 * Shows the car's position on an AMap map next to the phone's own position, and lets the user
 * search for a place and send it to the car as a destination. Startup runs through onInit, the
 * permission check in Request and then init, which starts a one-shot phone location fix and asks
 * the presenter for the vehicle list. Car positions arrive in onVehicleLocation, which stores
 * mCarLatLng and starts a reverse geocode; its callback fills the address panel and draws the car
 * marker. Search text goes to Inputtips and results come back in onGetInputtips; a picked tip
 * becomes mTip, gets a map marker and the send panel, and is added to the saved history.
 * showCarLocationInfo and showSendLayout share the same three text views and switch between the
 * guide button and the send view.
 */
package com.quarero.newRetail.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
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
import com.quarero.newRetail.utils.AMapTool;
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
 * Serves as the MapLocationView for MapLocationPresenter and as the listener for phone location
 * changes, marker clicks, input tips and list item clicks, so all of these callbacks end in this
 * one object.
 */
public class MapCarLocationActivity extends BaseRxActivity<MapLocationPresenter> implements
    AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener, Inputtips.InputtipsListener,
    AdapterView.OnItemClickListener, MapLocationView {

  private static final String UNKNOWN_ADDRESS = "未知地址";
  @BindView(R.id.map_location)
  MapView mapView;
  @BindView(R.id.rl_back)
  LinearLayout rlBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.map_location_search)
  ImageView mSearchButton;
  @BindView(R.id.lly_location_trajectory)
  LinearLayout llyLocationTrajectory;
  @BindView(R.id.lly_location_guide)
  LinearLayout llyLocationGuide;
  @BindView(R.id.img_location_guide)
  ImageView btnLocationGuide;
  @BindView(R.id.rllLocationSend)
  RelativeLayout rllLocationSend;
  @BindView(R.id.llLocationSend)
  View llLocationSend;
  @BindView(R.id.iv_location_send)
  ImageView ivLocationSend;
  @BindView(R.id.tvLocationAddressName)
  TextView tvLocationAddressName;
  @BindView(R.id.tvLocationAddress)
  TextView tvLocationAddress;
  @BindView(R.id.tvLocationAddressDistrict)
  TextView tvLocationAddressDistrict;
  @BindView(R.id.rllyLocationSearch)
  RelativeLayout rlyLocationSearch;
  @BindView(R.id.inputtext)
  SearchView mSearchView;
  @BindView(R.id.inputlist)
  ListView mInputListView;
  @BindView(R.id.stop_car_location)
  ImageView stopCarLocation;
  /**
   * The car marker; drawCarMarker destroys the previous one before creating the next, so at most
   * one exists at a time.
   */
  private Marker mMarkerCar;
  /**
   * Marker for the picked search tip; addTipMarker destroys the previous one before it adds a new
   * one.
   */
  private Marker mPoiMarker;
  /**
   * Car position used by the camera, the car marker and route guidance; onVehicleLocation replaces
   * the starting value once a position passes AMapUtil.checkLocation.
   */
  private LatLng mCarLatLng = new LatLng(31.169647, 121.407332);
  /**
   * The place last picked in the search list; the send click reads its point and name, and nothing
   * is sent while it or its point is null.
   */
  private Tip mTip;
  /**
   * Latest Inputtips results; onGetInputtips clears and refills this same list instead of
   * replacing it.
   */
  private List<Tip> mCurrentTipList = new ArrayList<Tip>(16);
  /**
   * History records in the form written to SPUtil, kept in step with mHistoryTipList, which holds
   * the same places as Tip objects for the list adapter.
   */
  private List<HistoryTip> mHistoryList = new ArrayList<>(16);
  private List<Tip> mHistoryTipList = new ArrayList<>(8);
  // 用户在输入列表选择某个地点，自动填充到SearchView时，避免再次启动搜索
  private boolean autoCheckInput = true;
  /**
   * Adapter currently set on mInputListView; setTipsAdapter creates a new one for each list it
   * shows.
   */
  private InputTipsAdapter mIntipAdapter;
  private AMap aMap;
    private AMapLocationClient mlocationClient;

  /**
   * Label passed to the third-party map guide: the unknown-address text until a reverse geocode
   * succeeds, then the formatted address cut after the city name.
   */
  private String defultAddress = UNKNOWN_ADDRESS;
  /**
   * Set only after a valid car position arrives; guideWalkLine does nothing while it is false, so
   * the starting mCarLatLng is never used for guidance.
   */
  private boolean hasCarLatLng = false;

  @OnClick({
      R.id.rl_back, R.id.lly_location_trajectory, R.id.map_location_history, R.id.lly_location_guide,
      R.id.iv_location_send, R.id.map_location_satellite,
      R.id.map_location_path, R.id.map_location_car, R.id.map_location_search,
      R.id.img_location_guide, R.id.map_location_me, R.id.stop_car_location
  })
  public void onViewClick(View v) {
    // One handler covers every bound button; ids not matched below, such as the satellite and path
    // buttons, fall through to AMapTool.handleMapOptionsClick.
    int id = v.getId();
    if (id == R.id.map_location_history || id == R.id.lly_location_trajectory) {
      // The customerType extra of this activity's intent is passed on to the track screen only
      // when it is present.
      String type = getIntent().getStringExtra("customerType");
      if (type != null) {
        MapCarTrackActivity.actionStart(this, type);
      } else {
        MapCarTrackActivity.actionStart(this);
      }
    } else if (id == R.id.lly_location_guide) {  // 定位
      // A false result from Config.checkingVin ends the click with no request and no progress
      // dialog; otherwise the dialog is closed by onVehicleLocation or showContent, which both
      // dismiss it.
      if (!Config.checkingVin(this)) {
        return;
      }
      showProgressDialog();
      mPresenter.getCarLocation(this, Config.getVin());
    } else if (id == R.id.iv_location_send) {
      if (mTip == null || mTip.getPoint() == null) {
        return;
      }
      // Coordinates go to the presenter as decimal strings, made by concatenating the doubles onto
      // an empty string.
      String latitude = "" + mTip.getPoint().getLatitude();
      String longitude = "" + mTip.getPoint().getLongitude();
      String name = mTip.getName();
      {
        if (!Config.checkingVin(this)) {
          return;
        }
        showProgressDialog();
        mPresenter.sendDestination(Config.getVin(), "0", latitude, longitude, name);
      }
    } else if (id == R.id.rl_back) {
      finish();
    } else if (id == R.id.map_location_search) {
      // Each click flips the search panel between shown and gone, and the icon is chosen from the
      // new visibility: light when shown, dark when hidden.
      rlyLocationSearch.setVisibility(rlyLocationSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      mSearchButton.setImageResource(rlyLocationSearch.getVisibility() == View.VISIBLE ? R.mipmap.search_light : R.mipmap.search_dark);
    } else if (id == R.id.img_location_guide) {
      guideWalkLine();
    } else if (id == R.id.map_location_car) {
      moveCameraToCarLocation();
    } else if (id == R.id.map_location_me) {
      moveCameraToMeLocation();
    } else if (id == R.id.stop_car_location) {
      MapCarLocationImgActivity.actionStart(this,Config.vin);
    } else {
      AMapTool.handleMapOptionsClick(aMap, id);
    }
  }

  /**
   * 导航道路
   */
  private void guideWalkLine() {
    // Guidance needs both a real car position and the phone's current fix; if either is missing
    // the call ends silently.
    if (!hasCarLatLng) {
      return;
    }
    Location locationMe = aMap.getMyLocation();
    if (locationMe == null || mCarLatLng == null) {
      return;
    }
    LatLng myLocationLatLng = new LatLng(locationMe.getLatitude(), locationMe.getLongitude());

    // 距离小于2米不规划
    if (AMapUtils.calculateLineDistance(myLocationLatLng, mCarLatLng) < 2.0f) {
      return;
    }
    // Draws a walking route from the phone to the car on this map, then hands the car coordinates
    // and defultAddress to AMapTool.goThirdMapGuide. For example, at 1.5 metres apart the check
    // above returns before either call.
    AMapTool.guideWalkLine(this, aMap, myLocationLatLng, mCarLatLng);
    AMapTool.goThirdMapGuide(this, mCarLatLng.latitude, mCarLatLng.longitude,defultAddress);
  }

  /**
   * 地图移动到车位置
   */
  private void moveCameraToCarLocation() {
    if (mCarLatLng == null) {
      return;
    }
    // Two camera moves: centre on the point first, then zoom to level 13; moveCameraToMeLocation
    // and onMyLocationChange use the same pattern for the phone's position.
    if (aMap != null) {
      aMap.moveCamera(CameraUpdateFactory.newLatLng(mCarLatLng));
      aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
    }
  }

  /**
   * 地图上我的位置
   */
  private void moveCameraToMeLocation() {
    if (aMap != null) {
      Location locationMe = aMap.getMyLocation();
      if (locationMe == null) {
        return;
      }
      double latitude = locationMe.getLatitude();
      double longitude = locationMe.getLongitude();
      LatLng myLocationLatLng = new LatLng(latitude, longitude);
      aMap.moveCamera(CameraUpdateFactory.newLatLng(myLocationLatLng));
      aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
    }
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_map_location;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar.titleBar(R.id.tbar)
        .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }

  @Override
  protected void onInit(Bundle savedInstanceState) {
    tvTitle.setText("车辆定位");
    // onCreate is forwarded to the MapView before getMap is called; the overrides below forward
    // onResume, onPause, onSaveInstanceState and onDestroy in the same way.
    mapView.onCreate(savedInstanceState);
    if (aMap == null) {
      aMap = mapView.getMap();
    }
    initSearchView();
    hideSoftInput();
    // While permissions are missing, Request starts the system prompt and returns false, and init
    // then runs from onRequestPermissionsResult instead.
    if (Request()) {
      showProgressDialog();
      init();
    }
  }

  @Override
  protected MapLocationPresenter bindPresenter() {
    return new MapLocationPresenter(this, this);
  }

  /**
   * 初始化搜索地点控件
   */
  private void initSearchView() {
    // 从SP获取历史搜索信息 (none saved yet: the empty list stays, for the first pick)
    List<HistoryTip> savedHistory = SPUtil.getList("MAP_SEARCH_HISTORY_ADDRESS");
    // A null result keeps the empty list from the field, so later picks can still be appended and
    // saved.
    if (savedHistory != null) {
      mHistoryList = savedHistory;
    }
    if (mHistoryList != null && mHistoryList.size() > 0) {
      // Each saved record is rebuilt as a Tip with name, adcode, district, address and point, so
      // the history can use the same adapter as live results.
      for (HistoryTip tip : mHistoryList) {
        Tip historyTip = new Tip();
        historyTip.setName(tip.getName());
        historyTip.setAdcode(tip.getAdcode());
        historyTip.setDistrict(tip.getDistrict());
        historyTip.setAddress(tip.getAddress());
        historyTip.setPostion(new LatLonPoint(tip.getLatitude(), tip.getLongitude()));
        mHistoryTipList.add(historyTip);
      }
    }
    // 点击入口
    mInputListView.setOnItemClickListener(MapCarLocationActivity.this);
    // Focusing the search box shows the history list; setTipsAdapter ignores it while the list is
    // empty.
    mSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          // 显示历史搜索列表
          setTipsAdapter(mHistoryTipList);
        }
      }
    });
    mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        return false;
      }

      // 根据输入的内容，查询相关地点
      @Override
      public boolean onQueryTextChange(String newText) {
        // After a pick, setQuery fires this callback once with autoCheckInput false. That call
        // only resets the flag, so the picked name does not start a new search, and the next typed
        // change searches again.
        if (autoCheckInput) {
          if (!TextUtils.isEmpty(newText)) {
            getPoiSearchByKey(newText);
          }
        } else {
          autoCheckInput = true;
        }
        return true;
      }
    });
    // These calls keep the SearchView expanded as an edit field with no submit button, since
    // results come only from text changes.
    mSearchView.setIconified(false);
    mSearchView.onActionViewExpanded();
    mSearchView.setIconifiedByDefault(false);
    mSearchView.setSubmitButtonEnabled(false);
    // 隐藏搜索框
    rlyLocationSearch.setVisibility(View.GONE);
  }

  @Override
  protected void onDestroy() {
    // The map view is destroyed alongside the activity, before the base class unbinds the views.
    // The one-shot location client is stopped and released only if it was created.
    mapView.onDestroy();
    if (mlocationClient != null) {
      mlocationClient.stopLocation();
      mlocationClient.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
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
  }

  /**
   * 初始化AMap对象、设置监听器、激活定位
   */
  private void init() {
    String lat = SPUtil.getString("MAP_ADDRESS_LATITUDE", "");
    String lon = SPUtil.getString("MAP_ADDRESS_LONGITUDE", "");
    // Only the latitude is checked. The two values are stored together; they are the phone's last
    // position (MainActivity), so they only centre the map until the car's position arrives.
    if (!TextUtils.isEmpty(lat)) {
      aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon))));
    }

    // Privacy consent is set before the AMapLocationClient constructor, which sits in a try
    // because it can throw. On failure the client stays null and the phone fix is skipped, while
    // the rest of init still runs.
    AMapLocationClient.updatePrivacyAgree(mContext, true);
    AMapLocationClient.updatePrivacyShow(mContext,true,true);

    try {
      mlocationClient = new AMapLocationClient(this);
    } catch (Exception e) {
      LogUtils.iTag("高德地图初始化失败", e.getMessage());
    }
    //初始化定位参数
    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    // Only a created client gets options. With once-location set it delivers a single fix, and
    // onDestroy still stops and releases it.
    if (mlocationClient != null) {
      //设置是否返回地址信息（默认返回地址信息）
      mLocationOption.setNeedAddress(true);
      //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      //设置是否只定位一次,默认为false
      mLocationOption.setOnceLocation(true);
      //设置定位参数
      mlocationClient.setLocationOption(mLocationOption);
      //启动定位
      mlocationClient.startLocation();
    }

    AMapTool.moveCameraDefault(aMap);
    AMapTool.updateUiSettings(aMap);
    // Requests the vehicle list with the account values stored in Config.
    mPresenter.getVehicleList(Config.getNo(), Config.getTspId(),
        Config.getUid3A(), Config.getMobile());
    aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
      @Override
      public void onMapLoaded() {
        Timber.w("onMapLoaded() init.");
      }
    });
    // Marker taps go to onMarkerClick, and map taps hide the search list and clear focus from the
    // search box.
    aMap.setOnMarkerClickListener(this);
    aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
      @Override
      public void onMapClick(LatLng latLng) {
        hideSoftInput();
      }
    });
    AMapTool.setMyLocation(aMap, this);
  }

  /**
   * 精确定位
   */

  @Override
  public void onMyLocationChange(Location location) {
    // 定位回调监听
    Timber.w("phone location latitude:" + location.getLatitude()
        + " longtitude:" + location.getLongitude());
    // Only a positive latitude moves the camera, so a fix at zero or south of the equator leaves
    // it in place; each accepted update recentres at zoom 13.
    if (location.getLatitude() > 0 && aMap != null) {
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      LatLng locationMe = new LatLng(latitude, longitude);
      aMap.moveCamera(CameraUpdateFactory.newLatLng(locationMe));
      aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
    }
  }

  /**
   * 响应逆地理编码
   */
  private void onRegeocodeQuery(double latitude, double longitude) {
    // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
    LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
    // Privacy consent is set before GeocodeSearch is constructed. If the constructor throws, the
    // exception is dropped, no query is sent and no car marker is drawn for this position.
    MapsInitializer.updatePrivacyShow(this,true,true);
    MapsInitializer.updatePrivacyAgree(this,true);
    GeocodeSearch rSearch = null;
    try {
      rSearch = new GeocodeSearch(this);
    } catch (AMapException exception) {
    }
    if (rSearch != null) {
      rSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
          // A failed code or a null result gives a null address, so defultAddress falls back to
          // the unknown-address text and the panel is left as it was, but the car marker is still
          // drawn.
          RegeocodeAddress regeocodeAddress = (rCode == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null)
              ? regeocodeResult.getRegeocodeAddress() : null;
          defultAddress = regeocodeAddress != null ? regeocodeAddress.getFormatAddress() : UNKNOWN_ADDRESS;
          if (regeocodeAddress != null && !TextUtils.isEmpty(defultAddress)) {
            String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            String province = regeocodeResult.getRegeocodeAddress().getProvince();
            String city = regeocodeResult.getRegeocodeAddress().getCity();
            // The address is cut to the part after the city name. For example, with the city at
            // index 3 and a city name 3 characters long, startIndex is 6 and the text from index 6
            // on is kept. Without the city in it, the whole address is kept.
            int cityIndex = city == null ? -1 : formatAddress.indexOf(city);
            int startIndex = cityIndex < 0 ? 0 : cityIndex + city.length();
            defultAddress = formatAddress.substring(startIndex);
            // The panel gets the full geocoder address object, while defultAddress keeps the
            // shortened text.
            showCarLocationInfo(regeocodeResult.getRegeocodeAddress());
          }
          drawCarMarker();
        }
      });
    }
    // The query searches within 200 metres of the car and treats the point as AMap coordinates;
    // the answer arrives later in onRegeocodeSearched above.
    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
    if (rSearch != null) {
      rSearch.getFromLocationAsyn(query); // 设置异步逆地理编码请求
    }
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    Timber.w("onMarkerClick: " + marker.getId());
    // Only the car marker reacts: a click toggles its info window and, when opening it, recentres
    // on the car. Returning true marks every marker click as handled, including clicks on the
    // search marker.
    if (mMarkerCar != null && mMarkerCar.getId().equals(marker.getId())) {
      if (mMarkerCar.isInfoWindowShown()) {
        mMarkerCar.hideInfoWindow();
      } else {
        mMarkerCar.showInfoWindow();
        moveCameraToCarLocation();
      }
    }
    return true;
  }

  /**
   * 显示车位置
   */
  private void drawCarMarker() {
    if (mMarkerCar != null) {
      mMarkerCar.destroy();
    }
    mMarkerCar = AMapTool.createCarMarker(this, aMap, mCarLatLng);
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    // Without a phone fix the car marker is drawn but the camera stays put; with one, the camera
    // fits both points with 250 pixels of padding.
    Location locationMe = aMap.getMyLocation();
    if (locationMe == null || mCarLatLng == null) {
      return;
    }
    LatLng myLocationLatLng = new LatLng(locationMe.getLatitude(),
        locationMe.getLongitude());
    builder.include(myLocationLatLng);
    builder.include(mCarLatLng);
    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 250));
  }

  /**
   * 显示查询的搜索列表结果
   *
   * @param tipList
   */
  private void setTipsAdapter(List<Tip> tipList) {
    // A null or empty list leaves the current adapter and the list visibility unchanged.
    if (tipList == null || tipList.size() <= 0) {
      return;
    }
    mIntipAdapter = new InputTipsAdapter(getApplicationContext(), tipList);
    mInputListView.setAdapter(mIntipAdapter);
    mIntipAdapter.notifyDataSetChanged();
    mInputListView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onGetInputtips(List<Tip> tipList, int rCode) {
    // Failed codes are ignored, so the previous results stay on screen; on success the list is
    // copied into mCurrentTipList before it is shown.
    if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
      mCurrentTipList.clear();
      mCurrentTipList.addAll(tipList);
      setTipsAdapter(mCurrentTipList);
    }
  }

  /**
   * 点击下拉列表中的地点
   *
   * @param parent
   * @param view
   * @param position
   * @param id
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (mCurrentTipList == null) {
      return;
    }
    // The item comes from whichever adapter is attached, so a history entry and a live result are
    // handled the same way.
    mTip = (Tip) parent.getItemAtPosition(position);
    autoCheckInput = false;
    mSearchView.setQuery(mTip.getName(), false);
    mInputListView.setVisibility(View.GONE);
    // The marker and send panel are shown even for a tip without a point, but such a tip is not
    // saved to history and the send click ignores it.
    addTipMarker();
    showSendLayout();
    if (mTip.getPoint() == null) {
      return;
    }
    // 以最新的点击记录为准
    HistoryTip tip = new HistoryTip();
    tip.setName(mTip.getName());
    tip.setAdcode(mTip.getAdcode());
    tip.setDistrict(mTip.getDistrict());
    tip.setAddress(mTip.getAddress());
    tip.setLatitude(mTip.getPoint().getLatitude());
    tip.setLongitude(mTip.getPoint().getLongitude());
    // Each pick is appended to both lists and the whole history list is rewritten to SPUtil;
    // picking the same place twice stores it twice.
    mHistoryList.add(tip);
    mHistoryTipList.add(mTip);
    SPUtil.putList("MAP_SEARCH_HISTORY_ADDRESS", mHistoryList);
  }

  private void hideSoftInput() {
    // Clears focus from the search box and hides the result list; called after picks and on map
    // taps.
    mSearchView.clearFocus();
    mInputListView.setVisibility(View.GONE);
  }

  /**
   * 显示选中地点的发送布局
   */
  private void showSendLayout() {
    if (mTip == null) {
      return;
    }
    tvLocationAddressName.setText(mTip.getName());
    // District and address are joined by a space. The phone-to-place distance is truncated to
    // whole metres before AMapTool.formatDistance, and left blank without a phone fix or a point.
    tvLocationAddress.setText(String.format("%s %s", mTip.getDistrict(), mTip.getAddress()));
    Location locationMe = aMap.getMyLocation();
    LatLonPoint latLonPoint = mTip.getPoint();

    if (locationMe != null && latLonPoint != null) {
      int distance = (int) AMapUtils.calculateLineDistance(
          new LatLng(locationMe.getLatitude(), locationMe.getLongitude()),
          new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
      String result = AMapTool.formatDistance(distance);
      tvLocationAddressDistrict.setText(result);
    } else {
      tvLocationAddressDistrict.setText("");
    }

    // Shows the send view and hides the guide button, the reverse of what showCarLocationInfo
    // does.
    rllLocationSend.setVisibility(View.VISIBLE);
    llLocationSend.setVisibility(View.VISIBLE);
    btnLocationGuide.setVisibility(View.GONE);
    hideSoftInput();
  }

  private void showCarLocationInfo(RegeocodeAddress regeocodeAddress) {
    // The building name becomes the title when present, otherwise the township; the distance to
    // the car is filled the same way as in showSendLayout.
    String address = TextUtils.isEmpty(regeocodeAddress.getBuilding()) ? regeocodeAddress.getTownship() : regeocodeAddress.getBuilding();
    tvLocationAddressName.setText(address);
    tvLocationAddress.setText(regeocodeAddress.getFormatAddress());
    // Hides the send view and shows the guide button, so the panel now refers to the car.
    llLocationSend.setVisibility(View.GONE);
    btnLocationGuide.setVisibility(View.VISIBLE);
    Location locationMe = aMap.getMyLocation();
    if (mCarLatLng != null && locationMe != null) {
      int distance = (int) AMapUtils.calculateLineDistance(
          new LatLng(locationMe.getLatitude(), locationMe.getLongitude()), mCarLatLng);
      String result = AMapTool.formatDistance(distance);
      tvLocationAddressDistrict.setText(result);
    } else {
      tvLocationAddressDistrict.setText("");
    }
  }

  /**
   * 往地图上添加标记。
   */
  private void addTipMarker() {
    if (mTip == null) {
      return;
    }
    mInputListView.setVisibility(View.GONE);
    if (mPoiMarker != null) {
      mPoiMarker.destroy();
    }
    LatLonPoint point = mTip.getPoint();
    // A tip without a point only removes the old marker. Otherwise the camera jumps to the picked
    // point at zoom 17, closer than the 13 used for the car and the phone.
    if (point != null) {
      LatLng markerPosition = new LatLng(point.getLatitude(), point.getLongitude());
      mPoiMarker = aMap.addMarker(new MarkerOptions().position(markerPosition)
          .snippet(mTip.getAddress())
          .title(mTip.getName())
          .anchor(0.5f, 0.5f)
          .icon(BitmapDescriptorFactory.fromResource(R.mipmap.tima_location_address)));
      aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, 17));
    }
  }

  /**
   * 判断是否为null或""
   */
  private boolean isEmptyOrNullString(String str) {
    // Whitespace counts as empty: "  " trims to length 0 and returns true.
    return (str == null) || (str.trim().length() == 0);
  }

  /**
   * 输入提示
   */
  private void getPoiSearchByKey(String searchAddress) {
    // The tip query is limited to Config.getCurrentCity by setCityLimit(true), and results come
    // back asynchronously in onGetInputtips. Blank text instead empties mCurrentTipList and
    // refreshes the adapter, if one exists.
    if (!isEmptyOrNullString(searchAddress)) {
      // 搜索
      {
        InputtipsQuery inputQuery = new InputtipsQuery(searchAddress, Config.getCurrentCity());
        inputQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(getApplicationContext(), inputQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
      }
    } else {
      if (mIntipAdapter != null && mCurrentTipList != null) {
        mCurrentTipList.clear();
        mIntipAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void showContent(int code, String errmsg) {
    dismissProgressDialog();
    // Code 403 opens the relogin dialog, and confirming it posts a sticky LoginEvent(false) and
    // opens LoginActivity. Any other code shows errmsg as a short toast through
    // ThreadUtil.runOnUIThread. The progress dialog is closed in every case.
    if (403 == code) {
      new ReLoginDialog(this).show(new ClickCallback() {
        @Override
        public void clickPositiveBtn() {
          // 发送登录事件
          EventBus.getDefault().postSticky(new LoginEvent(false));
          startActivity(new Intent(MapCarLocationActivity.this, LoginActivity.class));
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
    dismissProgressDialog();
    LocationResponse.DataBean data = response.getData();
    // A missing data block or empty coordinate text shows a toast and keeps the previous car
    // position; the progress dialog is already closed by then.
    if (data == null || TextUtils.isEmpty(data.getLat()) || TextUtils.isEmpty(data.getLon())) {
      ToastUtils.showShort("无车辆位置信息");
      return;
    }
    double latitude = Double.parseDouble(data.getLat());
    double longitude = Double.parseDouble(data.getLon());
    if (!AMapUtil.checkLocation(latitude, longitude)) {
      ToastUtils.showShort("非法坐标位置信息");
      return;
    }
    // The new position is stored before the reverse geocode starts, because its callback draws the
    // marker at mCarLatLng; hasCarLatLng is then set so guidance is allowed.
    mCarLatLng = new LatLng(latitude, longitude);
    onRegeocodeQuery(latitude, longitude);
    hasCarLatLng = true;
  }

    @Override
    public void onPointerCaptureChanged ( boolean hasCapture){ }

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions,
    @NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the prompt from Request. Any denied permission ends here without
        // init; an empty grantResults array passes the loop and runs init.
        if (requestCode == 1) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            showProgressDialog();
            init();
        }
    }

    private boolean Request(){
        // Below Android M no runtime check is made. From M on, both coarse and fine location must
        // be granted; otherwise both are requested together with code 1 and false is returned.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION},1);
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }
}
