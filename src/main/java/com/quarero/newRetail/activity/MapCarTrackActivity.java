/*
 * Shows the default vehicle's current position under a date bar. onInit starts the map, shows
 * today's date and asks the presenter for the position of Config.getVin(). The date row opens a
 * picker that only changes the shown label; the date never enters the request. The right icon asks
 * for the position again. Each answer clears the map and places one car marker at zoom 15. Map
 * lifecycle calls are forwarded in step with the activity.
 */
package com.quarero.newRetail.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.quarero.app.common.base.BaseRxActivity;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.model.LocationResponse;
import com.quarero.newRetail.presenter.MapLocationPresenter;
import com.quarero.newRetail.utils.AMapTool;
import com.quarero.newRetail.utils.AMapUtil;
import com.quarero.newRetail.viewfeatures.MapLocationView;

import java.util.Calendar;
import java.util.Locale;

/**
 * The car's track on a chosen day (today at first). The backend keeps no track points, so the
 * track shown is the car's last position. Its views are bound by MapCarTrackActivity_ViewBinding.
 */
public class MapCarTrackActivity extends BaseRxActivity<MapLocationPresenter> implements MapLocationView {

    LinearLayout rlBack;
    TextView tvTitle;
    MapView mapView;
    ImageView ivRight;
    TextView tvTrackTime;
    LinearLayout llyLocationDate;
    LinearLayout llyLocationGuide;
    /**
     * Fetched once in onInit and reused, so every later answer draws on the same AMap.
     */
    private AMap aMap;

    public static void actionStart(Context context) {
        // Starts the screen with a null customerType extra.
        actionStart(context, null);
    }

    /**
     * customerType is only carried as an extra; nothing in this class reads it back.
     */
    public static void actionStart(Context context, String customerType) {
        context.startActivity(new Intent(context, MapCarTrackActivity.class).putExtra("customerType", customerType));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_map_car_track;
    }

    @Override
    protected MapLocationPresenter bindPresenter() {
        return new MapLocationPresenter(this, this);
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        tvTitle.setText(R.string.map_track_title);
        mapView.onCreate(savedInstanceState);
        // getMap is valid only after mapView.onCreate, so these two calls must stay in this order.
        aMap = mapView.getMap();
        Calendar today = Calendar.getInstance();
        // Calendar months are 0-based; showDate adds one when it formats the month.
        showDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        locateCar();
    }

    /**
     * One click handler serves the back row, the date row and the right icon, telling them apart
     * by view id.
     */
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.lly_location_date) {
            Calendar today = Calendar.getInstance();
            // The picker always opens on today, not on the date last shown. Choosing a date only
            // updates the label.
            new DatePickerDialog(this, (picker, year, month, day) -> showDate(year, month, day),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.iv_right) {
            locateCar();
        }
    }

    private void showDate(int year, int month, int day) {
        // The month arrives 0-based, so month 0 prints as 01. %02d pads single digits to two
        // places, and Locale.ROOT keeps ASCII digits whatever the device locale.
        tvTrackTime.setText(String.format(Locale.ROOT, "%d-%02d-%02d", year, month + 1, day));
    }

    private void locateCar() {
        // When Config.checkingVin returns false, no request is sent and the map keeps its last
        // state.
        if (Config.checkingVin(this)) {
            mPresenter.getCarLocation(this, Config.getVin());
        }
    }

    @Override
    public void showContent(int code, String errmsg) {
        ToastUtils.showShort(errmsg);
    }

    @Override
    public void onVehicleLocation(LocationResponse response) {
        LocationResponse.DataBean data = response.getData();
        // Missing data, or coordinates that AMapUtil.checkLocation rejects, end with a toast and
        // leave the previous marker in place.
        if (data == null || !AMapUtil.checkLocation(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLon()))) {
            ToastUtils.showShort(getString(R.string.map_no_car_location));
            return;
        }
        LatLng car = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLon()));
        // Clearing removes the earlier marker, so repeated locates leave exactly one marker on the
        // map.
        aMap.clear();
        AMapTool.createCarMarker(this, aMap, car);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(car, 15));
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
