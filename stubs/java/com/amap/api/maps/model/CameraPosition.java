// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): where the camera looks (AMap.getCameraPosition).
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;

    /**
     * Holds only the target in this stub; the SDK's camera position also carries zoom, tilt and
     * bearing.
     */
    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
