// Stand-in for the AMap location SDK's client (README, "Stand-ins in stubs/"). The SDK locates through the
// vendor's servers; this one takes the phone's fix from Android's LocationManager (PhoneLocation). Without
// location permission it answers error 12. The address it adds is the one GeocodeSearch's stand-in makes
// from the coordinates (no vendor knowledge of places). Answers arrive on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {

    private static final long INTERVAL_MS = 2000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final PhoneLocation phone;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        // This stub never throws, unlike the SDK, which throws here unless updatePrivacyShow and
        // updatePrivacyAgree were called first.
        phone = new PhoneLocation(context, this::deliver);
    }

    /** The vendor's privacy-compliance switches: this stand-in sends nothing anywhere, so they gate nothing. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** The last fix this client gave, else the phone's last known one (null without permission). */
    public AMapLocation getLastKnownLocation() {
        if (last == null) {
            Location known = phone.lastKnown();
            return known == null ? null : new AMapLocation(known);
        }
        return last;
    }

    public void startLocation() {
        started = true;
        if (!phone.permitted()) {
            post(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        Location known = phone.lastKnown();
        if (known != null) {
            main.post(() -> deliver(known));
            if (option.isOnceLocation()) {
                return;
            }
        }
        phone.start(INTERVAL_MS);
    }

    public void stopLocation() {
        started = false;
        phone.stop();
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void deliver(Location fix) {
        if (!started) {
            return;
        }
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress()) {
            location.setAddress(new RegeocodeAddress(new LatLonPoint(fix.getLatitude(), fix.getLongitude())).getFormatAddress());
        }
        last = location;
        if (option.isOnceLocation()) {
            stopLocation();
        }
        for (AMapLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }

    private void post(AMapLocation location) {
        main.post(() -> {
            for (AMapLocationListener listener : listeners) {
                listener.onLocationChanged(location);
            }
        });
    }
}
