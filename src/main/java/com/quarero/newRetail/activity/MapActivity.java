/*
 * Shows an AMap map centred on the device's location, marks the first fix, and opens a bottom
 * sheet when a marker is tapped. onCreate styles the status bar, wires the back row, forwards
 * creation to the MapView and then calls init, which sets up the camera, location layer, listeners
 * and a RouteSearch. Location callbacks fill mLatLng, which onClick later reuses to recenter. The
 * MapView must receive each lifecycle call the activity gets (create, resume, pause, destroy, save
 * state), which the overrides below forward.
 */
package com.quarero.newRetail.activity;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quarero.newRetail.R;
import com.quarero.app.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener {
    private MapView mapView;
    private AMap aMap;
    private LinearLayout llBack;
    private Circle circle;
    MyLocationStyle myLocationStyle;
    private Marker marker;
    private Display display;// 每款手机的屏幕尺寸
    /**
     * True until the first non-null fix arrives, so onMyLocationChange centers the camera and
     * drops the marker only once.
     */
    private boolean isFirst = true;
    /**
     * Latest fix as a search-service point; mLatLng holds the same coordinates as a map LatLng.
     */
    private LatLonPoint mLatLonPoint_locate;
    private LatLng mLatLng;
    private RouteSearch routeSearch;
    private LatLonPoint toPath = new LatLonPoint(33.169647, 125.407332);
    private ListView mListView;
    /**
     * Grows by eight entries on every marker tap and is never cleared.
     */
    private List<String> mdatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears any hide or fullscreen system UI flags so the status bar shows normally.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // setStatusBarColor exists from API 21, and the bar is only drawn in that color when
        // translucent status is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_0e0e0e, null));
        }
        llBack = findViewById(R.id.ll_back);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        display = getWindowManager().getDefaultDisplay();
        mapView = findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before getMap is called and before
        // the other lifecycle forwards below.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (null == aMap) {
            aMap = mapView.getMap();


        }
        init();
    }

    private void init() {
        // Zoom level 15 is set before any fix arrives; the later newLatLng update moves only the
        // target, so this zoom is kept.
        CameraUpdate zoomTo = CameraUpdateFactory.zoomTo(15);
        aMap.moveCamera(zoomTo);

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_map));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                Log.i(TAG, "onMapLoaded: ");

            }
        });
        aMap.setOnMarkerClickListener(this);//为图标设置点击监听事件
        // Privacy flags are set before RouteSearch is built; if the constructor throws
        // AMapException the message is logged and routeSearch stays null, so the check below skips
        // registering the route listener.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            LogUtils.iTag("MapActivity 定位失败", e.getMessage());
        }
        if (routeSearch != null) {
            routeSearch.setRouteSearchListener(this);

        }


    }

    @Override
    public void onMyLocationChange(Location location) {
        // Null fixes are ignored, leaving the previously stored position in place.
        if (location != null) {
            LogUtils.iTag("mapactivity ++++++ latitude", location.getLatitude() + "longtitude" + location.getLongitude());
            mLatLonPoint_locate = new LatLonPoint(location.getLatitude(), location.getLongitude());
            mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Example: fixes A then B arrive; A centers the camera and adds the marker, while B
            // only overwrites the two position fields.
            if (isFirst) {
                isFirst = false;
                aMap.moveCamera(CameraUpdateFactory.newLatLng(mLatLng));
                aMap.addMarker(new MarkerOptions().position(mLatLng).title("dd").snippet("DefaultMarker"));
            }
        }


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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.i(TAG, "onMarkerClick: "+marker.getId());
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this,R.style.CenterDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_map,null);
        mListView = view.findViewById(R.id.listview);
        for (int i = 0; i < 8; i++) {
            mdatas.add("垃圾水电费离开静安寺浪费空间埃里克司法局"+i);
        }
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        return true;
    }


    /**
     * Recenters on the last stored fix without changing zoom; mLatLng stays null until the first
     * non-null fix arrives.
     */
    public void onClick(View view) {
        aMap.moveCamera(CameraUpdateFactory.newLatLng(mLatLng));
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        System.out.println(result);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }


    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

}
