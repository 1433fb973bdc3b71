// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): where the camera looks (AMap.getCameraPosition).
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
