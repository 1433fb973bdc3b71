// Stand-in for the AMap search SDK (README, "Stand-ins in stubs/"): the address of a point. The vendor's servers know
// the province, city, district, township and building; the stand-in has no map data, so it answers plainly from the
// point: the formatted address names the coordinates ("北纬31.820591° 东经117.227219°") and the other fields are empty.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class RegeocodeAddress {

    private final String formatAddress;

    public RegeocodeAddress(LatLonPoint point) {
        double lat = point.getLatitude();
        double lon = point.getLongitude();
        formatAddress = String.format(Locale.ROOT, "%s%.6f° %s%.6f°", lat < 0 ? "南纬" : "北纬", Math.abs(lat),
                lon < 0 ? "西经" : "东经", Math.abs(lon));
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getTownship() {
        return "";
    }

    public String getBuilding() {
        return "";
    }
}
