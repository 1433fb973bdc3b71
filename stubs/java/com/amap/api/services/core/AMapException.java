// Stand-in for the AMap search SDK (README, "Stand-ins in stubs/"): its checked exception and result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    /** A walking route longer than the search answers (100 km). */
    public static final int CODE_AMAP_ROUTE_OUT_OF_SERVICE = 3003;

    /**
     * Keeps only the message in this stub; the SDK's exception also carries an error code.
     */
    public AMapException(String message) {
        super(message);
    }
}
