// Stand-in for the AMap location SDK's fix (README, "Stand-ins in stubs/"): an Android Location with an
// error code and the address fields; extras carry "errorCode" as the SDK's do.
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    /**
     * These stay empty in this stub, unlike the SDK, which fills them along with the address.
     */
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String adCode = "";
    private String address = "";

    public AMapLocation(Location fix) {
        super(fix);
        setErrorCode(0);
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        setErrorCode(errorCode);
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        Bundle extras = new Bundle();
        extras.putInt("errorCode", errorCode);
        setExtras(extras);
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
