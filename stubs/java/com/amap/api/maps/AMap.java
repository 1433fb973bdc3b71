// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): the map controller of a MapView. It keeps the camera (target
// and zoom, Web Mercator fit for bounds), the markers and the my-location layer, whose fixes come from Android's
// LocationManager. Nothing is drawn, and the map gets no touches, so marker and map clicks come only from a caller.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.PhoneLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;
    private static final double TILE_PX = 256;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final PhoneLocation phone;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10;
    private OnMapLoadedListener loadedListener;
    private OnMyLocationChangeListener myLocationListener;
    private Location myLocation;

    AMap(MapView view) {
        this.view = view;
        this.phone = new PhoneLocation(view.getContext(), this::onFix);
    }

    void loaded() {
        if (loadedListener != null) {
            loadedListener.onMapLoaded();
        }
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    /**
     * The listener is not kept, so no marker click ever reaches it, whereas the SDK calls it when
     * a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
            int width = view.getWidth() - 2 * update.padding;
            int height = view.getHeight() - 2 * update.padding;
            if (width > 0 && height > 0) {
                double lngFraction = (b.northeast.longitude - b.southwest.longitude) / 360;
                double latFraction = (mercator(b.northeast.latitude) - mercator(b.southwest.latitude)) / (2 * Math.PI);
                zoom = clamp((float) Math.min(log2(width / (TILE_PX * lngFraction)), log2(height / (TILE_PX * latFraction))));
            }
        }
        if (update.target != null) {
            target = update.target;
        }
        zoom = clamp(update.zoom != null ? update.zoom : zoom + update.zoomBy);
    }

    /**
     * Unlike the SDK, which eases the camera over durationMs, the move here is applied at once,
     * and only onFinish waits out the duration.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            view.postDelayed(callback::onFinish, durationMs);
        }
    }

    public CameraPosition getCameraPosition() {
        // Holds only the target, whereas the SDK's camera position also carries zoom, tilt and
        // bearing.
        return new CameraPosition(target);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every marker, whereas the SDK returns only those inside the visible area.
        return new ArrayList<>(markers);
    }

    /**
     * Draws and keeps nothing, whereas the SDK adds a line overlay here.
     */
    public void addPolyline(PolylineOptions options) {
    }

    /** Takes every marker and line off the map; the my-location layer stays. */
    public void clear() {
        markers.clear();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /** Starts or stops the my-location layer (with location permission only). */
    public void setMyLocationEnabled(boolean enabled) {
        phone.stop();
        if (enabled) {
            Location known = phone.lastKnown();
            if (known != null) {
                view.post(() -> onFix(known));
            }
            phone.start(2000);
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    /** The layer's last fix, or null before the first one. */
    public Location getMyLocation() {
        return myLocation;
    }

    private void onFix(Location fix) {
        myLocation = new AMapLocation(fix);
        if (myLocationListener != null) {
            myLocationListener.onMyLocationChange(myLocation);
        }
    }

    private static double mercator(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    private static float clamp(float z) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }
}
