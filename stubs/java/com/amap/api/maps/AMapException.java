// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): the map and navigation SDK's checked exception.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
