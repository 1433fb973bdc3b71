// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): a marker or location icon. The stand-in map draws nothing, so it holds nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
