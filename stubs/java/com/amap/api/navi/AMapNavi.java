// Stand-in for the AMap navigation SDK (README, "Stand-ins in stubs/"): the navigator (one per app). The SDK plans on the
// vendor's road network and guides turn by turn with its native engine; the stand-in plans from the given points
// (a route without a start takes the phone's last known fix, through Android's LocationManager): the great-circle
// line from the start through the way points to the end, timed at a plain speed per mode (walk 4.5 km/h, ride
// 15 km/h, drive 40 km/h), and reports it on the main thread (its id is 1). startNavi reports the start; no guidance
// follows. A route without a start or an end is reported as a failure.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.PhoneLocation;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {

    private static final double WALK_SPEED = 4.5 / 3.6;
    private static final double RIDE_SPEED = 15 / 3.6;
    private static final double DRIVE_SPEED = 40 / 3.6;
    private static final int ROUTE_ID = 1;
    private static AMapNavi instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final PhoneLocation phone;
    private AMapNaviPath path;

    private AMapNavi(Context context) {
        phone = new PhoneLocation(context, fix -> { });
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public boolean calculateWalkRoute(NaviLatLng to) {
        return calculateWalkRoute(here(), to);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(from, Collections.emptyList(), to, WALK_SPEED);
    }

    public boolean calculateRideRoute(NaviLatLng to) {
        return calculateRideRoute(here(), to);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(from, Collections.emptyList(), to, RIDE_SPEED);
    }

    /**
     * The strategy is ignored in this stub, unlike the SDK, which plans by it.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return calculate(from.isEmpty() ? here() : from.get(0), wayPoints == null ? Collections.emptyList() : wayPoints,
                to.isEmpty() ? null : to.get(to.size() - 1), DRIVE_SPEED);
    }

    /** The preferences as bits (congestion 1, cost 2, no highway 4, highway 8, several routes 16). */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway,
                               boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidCost ? 2 : 0) | (avoidHighway ? 4 : 0) | (prioritiseHighway ? 8 : 0)
                | (multipleRoute ? 16 : 0);
    }

    public boolean selectRouteId(int id) {
        return path != null && id == ROUTE_ID;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    public boolean startNavi(int naviType) {
        if (path == null) {
            return false;
        }
        main.post(() -> {
            for (AMapNaviListener listener : listeners) {
                listener.onStartNavi(naviType);
            }
        });
        return true;
    }

    /**
     * Does nothing in this stub, unlike the SDK, which ends navigation.
     */
    public void stopNavi() {
    }

    private NaviLatLng here() {
        Location fix = phone.lastKnown();
        return fix == null ? null : new NaviLatLng(fix.getLatitude(), fix.getLongitude());
    }

    private boolean calculate(NaviLatLng from, List<NaviLatLng> wayPoints, NaviLatLng to, double speed) {
        boolean found = from != null && to != null;
        if (found) {
            List<NaviLatLng> points = new ArrayList<>();
            points.add(from);
            points.addAll(wayPoints);
            points.add(to);
            double metres = 0;
            for (int i = 1; i < points.size(); i++) {
                metres += AMapUtils.calculateLineDistance(latLng(points.get(i - 1)), latLng(points.get(i)));
            }
            path = new AMapNaviPath((int) Math.round(metres), (int) Math.round(metres / speed));
        }
        AMapCalcRouteResult result = new AMapCalcRouteResult();
        main.post(() -> {
            for (AMapNaviListener listener : listeners) {
                if (found) {
                    listener.onCalculateRouteSuccess(result);
                } else {
                    listener.onCalculateRouteFailure(result);
                }
            }
        });
        return found;
    }

    private static LatLng latLng(NaviLatLng p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
