/*
 * Collects session values into one object that Gson turns into JSON for the web pages. It has only
 * setters, because it is only filled and serialized. Gson uses the field names as JSON keys, so
 * renaming a field changes what the pages read.
 */
package com.quarero.newRetail.model;

/**
 * The session as the web pages read it (JSON through Gson, by js2android.getUserInfo).
 */
public class JSUserInfo {

    private String mobile;
    private String userCode;
    private String userName;
    private String no;
    private String userId;
    private String userType;
    private String token;
    private String refreshToken;
    private String vin;
    /**
     * brandId is an int, so an unset brand goes out as 0. Unset String fields stay null, and Gson
     * leaves nulls out by default.
     */
    private int brandId;
    private String brandName;
    private String brandNo;
    /**
     * The underscore is kept because the field name is the key the pages read.
     */
    private String series_no;
    private String attribute4;
    private String sign;
    /**
     * The default vehicle is nested as an object of VehicleInfo's fields, not as a JSON string.
     */
    private VehicleInfo defaultVehicle;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandNo(String brandNo) {
        this.brandNo = brandNo;
    }

    public void setSeries_no(String series_no) {
        this.series_no = series_no;
    }

    public void setAttribute4(String attribute4) {
        this.attribute4 = attribute4;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setDefaultVehicle(VehicleInfo defaultVehicle) {
        this.defaultVehicle = defaultVehicle;
    }
}
