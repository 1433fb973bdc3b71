// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): a marker on the map (AMap.addMarker); destroy takes it off.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private static int count;

    private final String id = "Marker" + (++count);
    private final MarkerOptions options;
    private final List<Marker> onMap;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void destroy() {
        onMap.remove(this);
    }
}
