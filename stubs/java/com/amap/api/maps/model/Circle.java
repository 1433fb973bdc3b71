// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): a circle on the map (only held in a field by the app).
package com.amap.api.maps.model;

public final class Circle {
}
