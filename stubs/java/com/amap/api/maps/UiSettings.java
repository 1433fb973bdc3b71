// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): the map's own controls. The stand-in map shows none, so the switches change nothing.
package com.amap.api.maps;

public final class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomPosition(int position) {
    }
}
