// Stand-in for the AMap search SDK (README, "Stand-ins in stubs/"): route planning. The vendor's servers follow their road
// network; the stand-in has none, so it answers from the query's points: one route through them (from, the drive's
// passed-by points, to), each leg a great-circle line, its length the great-circle distance (AMapUtils), its time
// that length at a plain speed per mode (walk 4.5 km/h, ride 15 km/h, drive 40 km/h). A missing point answers code
// 1901, a walk over 100 km code 3003, both with no result. Answers arrive on the main thread, as the SDK's do.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    private static final double WALK_SPEED = 4.5 / 3.6;
    private static final double RIDE_SPEED = 15 / 3.6;
    private static final double DRIVE_SPEED = 40 / 3.6;
    private static final float WALK_LIMIT = 100_000;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * Mode is dropped here; the SDK's planner uses it.
         */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedByPoints;

        /**
         * Mode, avoided polygons and avoided road are dropped here; the SDK's planner routes by
         * them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        List<List<LatLonPoint>> legs = legs(query.fromAndTo, null);
        float distance = length(legs);
        int code = legs.isEmpty() ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER
                : distance > WALK_LIMIT ? AMapException.CODE_AMAP_ROUTE_OUT_OF_SERVICE : AMapException.CODE_AMAP_SUCCESS;
        List<WalkStep> steps = new ArrayList<>();
        for (List<LatLonPoint> leg : legs) {
            steps.add(new WalkStep(leg));
        }
        WalkRouteResult result = code != AMapException.CODE_AMAP_SUCCESS ? null
                : new WalkRouteResult(Collections.singletonList(new WalkPath(distance, duration(distance, WALK_SPEED), steps)));
        main.post(() -> listener.onWalkRouteSearched(result, code));
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        List<List<LatLonPoint>> legs = legs(query.fromAndTo, null);
        float distance = length(legs);
        List<RideStep> steps = new ArrayList<>();
        for (List<LatLonPoint> leg : legs) {
            steps.add(new RideStep(leg));
        }
        RideRouteResult result = legs.isEmpty() ? null
                : new RideRouteResult(Collections.singletonList(new RidePath(distance, duration(distance, RIDE_SPEED), steps)));
        main.post(() -> listener.onRideRouteSearched(result, code(legs)));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        List<List<LatLonPoint>> legs = legs(query.fromAndTo, query.passedByPoints);
        float distance = length(legs);
        List<DriveStep> steps = new ArrayList<>();
        for (List<LatLonPoint> leg : legs) {
            steps.add(new DriveStep(leg));
        }
        DriveRouteResult result = legs.isEmpty() ? null
                : new DriveRouteResult(Collections.singletonList(new DrivePath(distance, duration(distance, DRIVE_SPEED), steps)));
        main.post(() -> listener.onDriveRouteSearched(result, code(legs)));
    }

    /** Two-point lines from the start through the passed-by points to the end; none when a point is missing. */
    private static List<List<LatLonPoint>> legs(FromAndTo fromAndTo, List<LatLonPoint> passedBy) {
        List<List<LatLonPoint>> legs = new ArrayList<>();
        if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
            return legs;
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.getFrom());
        if (passedBy != null) {
            points.addAll(passedBy);
        }
        points.add(fromAndTo.getTo());
        for (int i = 1; i < points.size(); i++) {
            legs.add(List.of(points.get(i - 1), points.get(i)));
        }
        return legs;
    }

    private static float length(List<List<LatLonPoint>> legs) {
        float metres = 0;
        for (List<LatLonPoint> leg : legs) {
            metres += AMapUtils.calculateLineDistance(latLng(leg.get(0)), latLng(leg.get(1)));
        }
        return metres;
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    private static long duration(float metres, double speed) {
        return Math.round(metres / speed);
    }

    private static int code(List<List<LatLonPoint>> legs) {
        return legs.isEmpty() ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
    }
}
