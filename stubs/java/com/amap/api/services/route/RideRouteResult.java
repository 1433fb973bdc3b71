// Stand-in for the AMap search SDK (README, "Stand-ins in stubs/"): the ride routes found.
package com.amap.api.services.route;

import java.util.List;

public class RideRouteResult {

    private final List<RidePath> paths;

    public RideRouteResult(List<RidePath> paths) {
        this.paths = paths;
    }

    public List<RidePath> getPaths() {
        return paths;
    }
}
