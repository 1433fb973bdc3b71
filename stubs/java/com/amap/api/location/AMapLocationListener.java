// Stand-in for the AMap location SDK's listener (README, "Stand-ins in stubs/").
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
