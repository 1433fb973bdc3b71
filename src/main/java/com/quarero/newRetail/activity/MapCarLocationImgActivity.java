/*
 * Shows one car's parked position on a map. onInit reads the "vin" extra and asks the presenter
 * for the car's location, and the presenter answers through the MapLocationView callbacks.
 * onVehicleLocation checks the coordinates, drops a car marker, zooms in, then asks for a
 * reverse-geocoded address that fills the address line. The MapView is created in onInit and then
 * receives resume, pause and destroy in step with the activity.
 */
package com.quarero.newRetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.model.LocationResponse;
import com.quarero.newRetail.presenter.MapLocationPresenter;
import com.quarero.newRetail.utils.AMapTool;
import com.quarero.newRetail.utils.AMapUtil;
import com.quarero.newRetail.viewfeatures.MapLocationView;

/**
 * Where the car is parked: a close map of the car's position and its address (extra "vin").
 */
public class MapCarLocationImgActivity extends BaseRxActivity<MapLocationPresenter> implements MapLocationView {

    private MapView mapView;
    private TextView tvAddress;

    /**
     * Puts the vin under the "vin" extra, the same key onInit reads back.
     */
    public static void actionStart(Context context, String vin) {
        context.startActivity(new Intent(context, MapCarLocationImgActivity.class).putExtra("vin", vin));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_map_car_location_img;
    }

    @Override
    protected MapLocationPresenter bindPresenter() {
        // The presenter gets this activity twice: once as the context and once as the view it
        // reports to.
        return new MapLocationPresenter(this, this);
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        tv_title.setText(R.string.map_parking_title);
        rl_back.setOnClickListener(v -> finish());
        mapView = findViewById(R.id.map);
        tvAddress = findViewById(R.id.tv_location_address);
        // The MapView must get onCreate before getMap or any other call. The lifecycle overrides
        // below forward the remaining calls.
        mapView.onCreate(savedInstanceState);
        mPresenter.getCarLocation(this, getIntent().getStringExtra("vin"));
    }

    @Override
    public void showContent(int code, String errmsg) {
        ToastUtils.showShort(errmsg);
    }

    @Override
    public void onVehicleLocation(LocationResponse response) {
        LocationResponse.DataBean data = response.getData();
        // Missing data, or coordinates that AMapUtil.checkLocation rejects, end with a toast and
        // leave the map untouched.
        if (data == null || !AMapUtil.checkLocation(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLon()))) {
            ToastUtils.showShort(getString(R.string.map_no_car_location));
            return;
        }
        LatLng car = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLon()));
        AMap aMap = mapView.getMap();
        AMapTool.createCarMarker(this, aMap, car);
        // Zoom 17 frames the car closely, nearer than the track screen's 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(car, 17));
        // The geocoder answers later through the listener. Until then the address text keeps
        // whatever it showed before.
        AMapTool.geocodeQuery(this, car.latitude, car.longitude, new AMapTool.OnGeoSearchListener() {
            @Override
            protected void onResult(RegeocodeAddress address) {
                tvAddress.setText(address.getFormatAddress());
            }
        });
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
        // The map is destroyed before super.onDestroy runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
