// Stand-in for the AMap search SDK (README, "Stand-ins in stubs/"): the bus routes found (never asked for by the app).
package com.amap.api.services.route;

public class BusRouteResult {
}
