// Stand-in for the AMap search SDK (README, "Stand-ins in stubs/"): a forward geocoding answer (never asked for by the app).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
