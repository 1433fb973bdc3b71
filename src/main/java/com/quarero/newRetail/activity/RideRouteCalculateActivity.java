/*
 * Replaces the parent's startRoute. Instead of reusing a route the navigator already holds, it
 * reads start and end coordinates from the extras and asks the navigator to plan a walk or ride
 * route. The answer comes back through the AMapNaviListener callbacks, which pass the planned path
 * to showRoute, or null on failure. On destroy, the listener is removed before the parent stops
 * navigation.
 */
package com.quarero.newRetail.activity;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.quarero.newRetail.R;

/**
 * Walking (extra navi_type 1) or riding navigation to the car: plans the route from my position
 * (navi_myLat, navi_myLng) to the car's (navi_cLat, navi_cLog), then navigates as
 * RouteNaviActivity does.
 */
public class RideRouteCalculateActivity extends RouteNaviActivity implements AMapNaviListener {

    private static final int NAVI_TYPE_WALK = 1;

    @Override
    protected void startRoute() {
        // Any navi_type other than 1 means riding, including a missing extra, which defaults to 0.
        boolean walk = getIntent().getIntExtra("navi_type", 0) == NAVI_TYPE_WALK;
        setTitleName(getString(walk ? R.string.map_walk_navi_title : R.string.map_ride_navi_title));
        // A missing coordinate extra defaults to 0.
        NaviLatLng from = new NaviLatLng(getIntent().getDoubleExtra("navi_myLat", 0), getIntent().getDoubleExtra("navi_myLng", 0));
        NaviLatLng to = new NaviLatLng(getIntent().getDoubleExtra("navi_cLat", 0), getIntent().getDoubleExtra("navi_cLog", 0));
        // The listener is registered before the calculation starts, so neither the success nor the
        // failure callback can be missed.
        mAMapNavi.addAMapNaviListener(this);
        if (walk) {
            mAMapNavi.calculateWalkRoute(from, to);
        } else {
            mAMapNavi.calculateRideRoute(from, to);
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        showRoute(mAMapNavi.getNaviPath());
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        showRoute(null);
    }

    @Override
    protected void onDestroy() {
        // mAMapNavi stays null when the parent's getInstance call threw, so the check is needed
        // here.
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
        }
        super.onDestroy();
    }
}
