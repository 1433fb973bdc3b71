// Part of the AMap SDK stand-in (README, "Stand-ins in stubs/"); no class of the SDK: the phone's position
// from Android's LocationManager, shared by AMapLocationClient and the map's my-location layer.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public final class PhoneLocation {

    private final Context context;
    private final LocationManager manager;
    private final LocationListener updates;

    public PhoneLocation(Context context, LocationListener sink) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.updates = sink;
    }

    /** Fine or coarse location granted to the app. */
    public boolean permitted() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The newest last-known fix of the enabled providers, or null (also without permission). */
    public Location lastKnown() {
        Location best = null;
        if (permitted()) {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        }
        return best;
    }

    /** Fixes from every enabled provider go to the sink on the main thread until stop. */
    public void start(long intervalMs) {
        if (permitted()) {
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, intervalMs, 0, updates, Looper.getMainLooper());
            }
        }
    }

    public void stop() {
        manager.removeUpdates(updates);
    }
}
