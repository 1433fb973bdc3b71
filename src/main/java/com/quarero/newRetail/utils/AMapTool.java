/*
 * Static helpers for an AMap map view and the AMap search services. Callers use them to style the
 * map (location icon, UI controls, zoom buttons) and to drop car and user markers. They also
 * request a walking route between two points, which is drawn as a polyline once the asynchronous
 * callback returns, and run a reverse geocode whose address reaches an OnGeoSearchListener
 * subclass. imageScale is the shared step that resizes each marker icon to IMAGE_SIZE square. For
 * navigation the class hands off, by intent, to whichever third-party map app is found installed.
 */
package com.quarero.newRetail.utils;

import com.quarero.app.common.utils.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.quarero.newRetail.R;

import java.lang.ref.SoftReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class AMapTool {
    /**
     * Zoom level applied by moveCameraDefault; the map buttons below use their own literal levels
     * instead.
     */
    private static final int DEFAULT_ZOOM = 7;
    /**
     * Edge length in pixels that each icon bitmap is stretched to by imageScale, whatever the
     * resource's own aspect ratio.
     */
    private static final int IMAGE_SIZE = 200;
    /**
     * Stroke width given to the route polylines drawn by the search callbacks.
     */
    private static final int GUIDE_LINE_WIDTH = 10;

    public static void moveCameraDefault(AMap aMap) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
    }

    /**
     * Replaces the SDK's location indicator: the accuracy circle's stroke and fill get alpha 0 so
     * only the icon shows. The style is applied before location display is switched on.
     */
    public static void setMyLocation(AMap aMap, Context context) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色

        // The decoded resource goes through imageScale, so a 100x100 source becomes a 200x200
        // icon.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.location_user_x);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(imageScale(bitmap, IMAGE_SIZE, IMAGE_SIZE));

        myLocationStyle.myLocationIcon(bitmapDescriptor);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    public static void updateUiSettings(AMap aMap) {
        final UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomPosition(1);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }

    /**
     * Adds a marker anchored at the icon's centre (0.5, 0.5), so the car image sits on the
     * coordinate rather than above it. The marker is returned so the caller can move or remove it
     * later.
     */
    public static Marker createCarMarker(Context context, AMap aMap, LatLng pinEndLatLng) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.location_car_x);
        return aMap.addMarker(new MarkerOptions()
                .position(pinEndLatLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(imageScale(bitmap, IMAGE_SIZE, IMAGE_SIZE))));
    }

    /**
     * Dispatches by view id for callers that route clicks themselves, applying the same camera
     * moves that setMapOptionsClickListener binds directly. An id other than the four leaves the
     * camera unchanged.
     */
    public static void handleMapOptionsClick(AMap aMap, int viewId) {
        if (viewId == R.id.map_location_less) {
            aMap.moveCamera(CameraUpdateFactory.zoomOut());
        } else if (viewId == R.id.map_location_plus) {
            aMap.moveCamera(CameraUpdateFactory.zoomIn());
        } else if (viewId == R.id.map_location_car) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(6));
        } else if (viewId == R.id.map_location_me) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(6));
        }
    }

    /**
     * Binds each of the four buttons found inside viewGroup. A button missing from the layout is
     * skipped, so any subset works, and a null group returns without binding anything.
     */
    public static void setMapOptionsClickListener(AMap aMap, ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        final View plus = viewGroup.findViewById(R.id.map_location_plus);
        if (null != plus) {
            plus.setOnClickListener(v -> aMap.moveCamera(CameraUpdateFactory.zoomIn()));
        }
        final View min = viewGroup.findViewById(R.id.map_location_less);
        if (null != min) {
            min.setOnClickListener(v -> aMap.moveCamera(CameraUpdateFactory.zoomOut()));
        }
        View car = viewGroup.findViewById(R.id.map_location_car);
        if (car != null) {
            car.setOnClickListener(v -> aMap.moveCamera(CameraUpdateFactory.zoomTo(6)));
        }
        View me = viewGroup.findViewById(R.id.map_location_me);
        if (me != null) {
            me.setOnClickListener(v -> aMap.moveCamera(CameraUpdateFactory.zoomTo(6)));
        }
    }

    /**
     * 缩放原图
     */
    public static Bitmap imageScale(Bitmap bitmap, int width, int height) {
        //获取图片大小
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Scale factors are computed per axis, so aspect ratio is not kept: a 100x50 source with a
        // 200x200 target gets factors 2.0 and 4.0. Passing true as the filter argument smooths the
        // resampling.
        Matrix matrix = new Matrix();
        //矩阵缩放
        matrix.postScale((float) width / w, (float) height / h);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    public static void hideSearchViewParams(SearchView searchView) {
        if (searchView == null) {
            return;
        }
        // Posting to the view's message queue defers the lookups until the current UI pass
        // finishes. Any part that cannot be found is left alone; the close button is hidden and
        // the query and submit areas lose their backgrounds.
        searchView.post(new Runnable() {
            @Override
            public void run() {
                View closeBtn = searchView.findViewById(R.id.search_close_btn);
                if (null == closeBtn) {
                    closeBtn = searchView.findViewById(R.id.search_close_btn);
                }
                if (closeBtn != null) {
                    closeBtn.setVisibility(View.GONE);
                }
                View searchPlate = searchView.findViewById(R.id.search_plate);
                if (null == searchPlate) {
                    searchPlate = searchView.findViewById(R.id.search_plate);
                }
                View submitArea = searchView.findViewById(R.id.submit_area);
                if (null == submitArea) {
                    submitArea = searchView.findViewById(R.id.submit_area);
                }
                if (null != searchPlate) {
                    searchPlate.setBackground(null);
                }
                if (null != submitArea) {
                    submitArea.setBackground(null);
                }
            }
        });
    }

    /**
     * Below 10000 the value is shown in metres as given; from 10000 up it is divided by 1000 with
     * integer division. So 9999 gives "9999 m" and 15800 gives "15 km", since the fraction is
     * dropped, not rounded.
     */
    public static String formatDistance(int distance) {
        if (distance < 10000) {
            return distance + " m";
        }
        return (distance / 1000) + " km";
    }

    /**
     * 绘制路径
     */
    public static void guideWalkLine(Context context, AMap aMap, LatLng startLatLng, LatLng endLatLng) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startLatLng.latitude, startLatLng.longitude), new LatLonPoint(endLatLng.latitude, endLatLng.longitude));

        RouteSearch.WalkRouteQuery walkQuery = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
        RouteSearch.DriveRouteQuery driveQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");

        // The SDK's privacy flags are set before the search object is created. If the constructor
        // still throws AMapException, the message is logged and routeSearch stays null, so no
        // route is requested.
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
        RouteSearch routeSearch = null;
        try {
            routeSearch = new RouteSearch(context);
        } catch (AMapException e) {
            LogUtils.iTag("geocodeQuery 定位失败", e.getMessage());
        }

        // The callbacks hold the context only softly and draw nothing if it has been cleared by
        // the time the asynchronous result arrives. aMap and both end points are captured
        // directly.
        final SoftReference<Context> reference = new SoftReference<>(context);
        if (routeSearch != null) {
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
                    // Only a null result or a cleared context stops drawing; rCode is not
                    // consulted.
                    if (null == result || reference.get() == null) {
                        return;
                    }
                    // Every point of every step of every returned path is appended to one list, so
                    // the route is drawn as a single polyline in path order.
                    List<DrivePath> paths = result.getPaths();
                    List<LatLng> latLngs = new ArrayList<>();
                    for (DrivePath drivePath : paths) {
                        List<DriveStep> steps = drivePath.getSteps();
                        for (DriveStep step : steps) {
                            List<LatLonPoint> polyline = step.getPolyline();
                            for (LatLonPoint latLonPoint : polyline) {
                                latLngs.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                            }
                        }
                    }
                    // clear() removes all overlays on the map, including markers and lines drawn
                    // earlier, which is why both end markers are added again after the new line.
                    aMap.clear();
                    aMap.addPolyline(new PolylineOptions()
                            .addAll(latLngs)
                            .width(GUIDE_LINE_WIDTH)
                            .setUseTexture(true)
                            .geodesic(false)
                            .color(Color.argb(200, 255, 101, 0)) //驾车
                    );
                    drawMeAndCarPoint(startLatLng, endLatLng);
                }

                /**
                 * 将当前位置 和 目标停车点标记到地图上
                 */
                private void drawMeAndCarPoint(LatLng startLatLng, LatLng endLatLng) {
                    drawPoint(startLatLng, R.mipmap.location_user_x);
                    drawPoint(endLatLng, R.mipmap.location_car_x);
                }

                /**
                 * 绘制点位置
                 */
                private void drawPoint(LatLng latLng, int res) {
                    // Each marker decodes and scales its own icon from the still-referenced
                    // context's resources and is centre-anchored like createCarMarker.
                    if (reference.get() == null) {
                        return;
                    }
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(imageScale(BitmapFactory.decodeResource(reference.get().getResources(), res), IMAGE_SIZE, IMAGE_SIZE)));
                    markerOption.anchor(0.5f, 0.5f);
                    aMap.addMarker(markerOption);
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
                    // Same flow as the driving callback, differing only in the line colour.
                    if (null == result || reference.get() == null) {
                        return;
                    }
                    List<WalkPath> paths = result.getPaths();
                    List<LatLng> latLngs = new ArrayList<>();
                    for (WalkPath walkPath : paths) {
                        List<WalkStep> steps = walkPath.getSteps();
                        for (WalkStep step : steps) {
                            List<LatLonPoint> polyline = step.getPolyline();
                            for (LatLonPoint latLonPoint : polyline) {
                                latLngs.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                            }
                        }
                    }
                    aMap.clear();
                    aMap.addPolyline(new PolylineOptions()
                            .addAll(latLngs)
                            .width(GUIDE_LINE_WIDTH)
                            .setUseTexture(true)
                            .geodesic(false)
                            .color(Color.argb(200, 54, 138, 254)) // 步行
                    );
                    drawMeAndCarPoint(startLatLng, endLatLng);
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
            // The walking query is sent here, so onWalkRouteSearched is the callback that fires
            // for this call.
            routeSearch.calculateWalkRouteAsyn(walkQuery);
        }
    }

    /**
     * 判断是否安装第三方地图
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Linear scan of all installed packages with an exact, case-sensitive name comparison; a
        // null list counts as not installed.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);
        if (pinfo == null) {
            return false;
        }

        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param lat   停车点纬度
     * @param lon   停车点经度
     * @param title 停车点详细名称
     */
    private static void goBaiduMap(Context context, double lat, double lon, String title) {
        // The coordinates and title are concatenated into an intent URI parsed by
        // Intent.getIntent. A parse failure is only logged and nothing starts, while a missing
        // package shows a toast instead.
        if (isInstallApk(context, "com.baidu.BaiduMap")) {//传入指定应用包名
            try {
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + lat + "," + lon + "|name:" + title +
                        "&mode=driving&" +          //导航路线方式
                        "region=" +
                        "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                Log.e("goError", e.getMessage());
            }
        } else {//未安装
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据目标停车点 详细信息 引导用户去停车点
     */
    private static void goGaodeMap(Context context, double lat, double lon, String title) {
        // Same pattern as goBaiduMap, using this app's own URI scheme with the destination as
        // poiname, lat and lon.
        if (isInstallApk(context, "com.autonavi.minimap")) {//传入指定应用包名
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "" + "&poiname=" + title + "&lat=" + lat + "&lon=" + lon + "&dev=" + 0);
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("goError", e.getMessage());
            }
        } else {//未安装
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The package checked first wins, so when both apps are installed goGaodeMap is used. When
     * neither is installed nothing happens and no message appears, because the toasts sit only in
     * the private methods' not-installed branches.
     */
    public static void goThirdMapGuide(Context context, double searchLatitude, double searchLongitude, String title) {
        if (isInstallApk(context, "com.autonavi.minimap")) {
            goGaodeMap(context, searchLatitude, searchLongitude, title);
        } else if (isInstallApk(context, "com.baidu.BaiduMap")) {
            goBaiduMap(context, searchLatitude, searchLongitude, title);
        }
    }

    /**
     * 逆地理编码查询
     */
    public static void geocodeQuery(Context context, double latitude, double longitude, OnGeoSearchListener onGeoSearchListener) {
        // Sets the same privacy flags as guideWalkLine before creating the search object. A
        // construction failure is only logged, and the listener then never fires.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
        GeocodeSearch geocoderSearch = null;
        try {
            geocoderSearch = new GeocodeSearch(context);
        } catch (AMapException e) {
            LogUtils.iTag("geocodeQuery 定位失败", e.getMessage());
        }
        if (geocoderSearch != null) {
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int i) {
                    // A null listener means the result is discarded; otherwise the listener's own
                    // onRegeocodeSearched does the null filtering.
                    if (null != onGeoSearchListener) {
                        onGeoSearchListener.onRegeocodeSearched(result, i);
                    }
                }
            });
            // The point is declared as AMap coordinates and given a radius argument of 200; the
            // answer arrives later through the listener set above.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Adapter that ignores forward geocoding and unwraps a reverse result, so subclasses implement
     * only onResult.
     */
    public abstract static class OnGeoSearchListener implements GeocodeSearch.OnGeocodeSearchListener {

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            // A null RegeocodeResult, delivered when the lookup fails, is dropped.
            if (regeocodeResult == null) {
                return;
            }
            onResult(regeocodeResult.getRegeocodeAddress());
        }

        /**
         * Receives getRegeocodeAddress() exactly as returned, with no further null check.
         */
        protected abstract void onResult(RegeocodeAddress address);
    }
}
