// Stand-in for the AMap navigation SDK (README, "Stand-ins in stubs/"): the outcome of a route calculation.
package com.amap.api.navi.model;

/**
 * Holds nothing in this stub; the SDK's result carries an error code and route ids.
 */
public class AMapCalcRouteResult {
}
