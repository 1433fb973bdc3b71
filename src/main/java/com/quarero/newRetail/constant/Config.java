package com.quarero.newRetail.constant;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quarero.newRetail.model.VehicleInfo;
import com.quarero.newRetail.utils.SPUtil;

import java.util.List;

/**
 * The signed-in session. Login sets the fields and stores each under its SPUtil key (APP_TOKEN,
 * APP_MOBILE, ...); a getter answers the field, or the stored value once the process restarted.
 */
public class Config {

    /**
     * Empty means not set in this process; the getters then read the stored value.
     */
    public static String token = "";
    public static String a3Token = "";
    public static String mobile = "";
    public static String userName = "";
    public static String userCode = "";
    public static String userType = "";
    public static String userId = "";
    public static String no = "";
    public static String refreshToken = "";
    public static String attribute4 = "";
    public static String uid3A = "";
    public static int tspId;
    public static String vin = "";
    /** The sign sent with statistics and user info: IMEI and time. */
    public static String uuid = "";
    public static boolean hasSyncVehicle;
    public static String currentCity = "";

    /**
     * These keys have no fields; their getters always read storage.
     */
    private static final String SP_VEHICLE_INFO = "APP_VEHICLE_INFO";
    private static final String SP_DEFAULT_VEHICLE = "APP_DEFAULT_VEHICLE";
    private static final String SP_BRAND_ID = "APP_BRAND_ID";
    private static final String SP_BRAND_NAME = "APP_BRAND_NAME";
    private static final String SP_BRAND_NO = "APP_BRAND_NO";
    private static final String SP_SERIES_NO = "APP_SERIES_NO";
    private static final String SP_SERIES_NAME = "VEHICLE_SERIES_NAME";

    /** The session's keys that clear() empties; APP_USER_CODE stays to fill the login form. */
    private static final String[] SESSION_KEYS = {"APP_TOKEN", "APP_A3_TOKEN", "APP_MOBILE", "PHONE_NUM",
            "APP_USER_NAME", "APP_USER_TYPE", "APP_USER_ID", "APP_NO", "APP_REFRESH_TOKEN", "APP_ATTRIBUTE4",
            "APP_3A_UID", "APP_VIN", SP_VEHICLE_INFO, SP_DEFAULT_VEHICLE, SP_BRAND_NAME, SP_BRAND_NO,
            SP_SERIES_NO, SP_SERIES_NAME};

    private static String stored(String field, String key) {
        // The stored value is not copied into the field, so every call made while the field is
        // empty reads SPUtil again.
        return TextUtils.isEmpty(field) ? SPUtil.getString(key, "") : field;
    }

    public static String getToken() {
        return stored(token, "APP_TOKEN");
    }

    public static String getA3Token() {
        return stored(a3Token, "APP_A3_TOKEN");
    }

    public static String getMobile() {
        return stored(mobile, "APP_MOBILE");
    }

    public static String getUserName() {
        return stored(userName, "APP_USER_NAME");
    }

    public static String getUserCode() {
        // APP_USER_CODE is not in SESSION_KEYS, so after clear() this still answers the last
        // user's code.
        return stored(userCode, "APP_USER_CODE");
    }

    public static String getUserType() {
        return stored(userType, "APP_USER_TYPE");
    }

    public static String getUserId() {
        return stored(userId, "APP_USER_ID");
    }

    public static String getNo() {
        return stored(no, "APP_NO");
    }

    public static String getRefreshToken() {
        return stored(refreshToken, "APP_REFRESH_TOKEN");
    }

    public static String getAttribute4() {
        return stored(attribute4, "APP_ATTRIBUTE4");
    }

    public static String getUid3A() {
        return stored(uid3A, "APP_3A_UID");
    }

    public static int getTspId() {
        // 0 means unset, both in memory and in storage; the cast expects an Integer stored under
        // APP_TSP_ID.
        return tspId != 0 ? tspId : (Integer) SPUtil.getObject("APP_TSP_ID", 0);
    }

    public static String getVin() {
        return stored(vin, "APP_VIN");
    }

    public static String getCurrentCity() {
        return stored(currentCity, "APP_CURRENT_CITY");
    }

    /** The backend host the session was made on (ConstantHttp.setHttpHostCurrentGlobal), "" if none. */
    public static String getCurrentEnv() {
        return SPUtil.getString(ConstantHttp.SP_CURRENT_ENV, "");
    }

    public static int getBrandID() {
        // With no brand stored, this answers 0.
        return (Integer) SPUtil.getObject(SP_BRAND_ID, 0);
    }

    public static String getBrandName() {
        return SPUtil.getString(SP_BRAND_NAME, "");
    }

    public static String getBrandNo() {
        return SPUtil.getString(SP_BRAND_NO, "");
    }

    public static String getSeriesNo() {
        return SPUtil.getString(SP_SERIES_NO, "");
    }

    /** The default vehicle as JSON, "" when there is none. */
    public static String getDefaultVehicle() {
        return SPUtil.getString(SP_DEFAULT_VEHICLE, "");
    }

    public static void updateDefaultVehicle(VehicleInfo vehicleInfo) {
        SPUtil.putString(SP_DEFAULT_VEHICLE, new Gson().toJson(vehicleInfo));
    }

    public static void setVehicleInfo(List<VehicleInfo> vehicleInfos) {
        SPUtil.putString(SP_VEHICLE_INFO, new Gson().toJson(vehicleInfos));
    }

    /** The default vehicle's brand and series. */
    public static void setVehicleBrand(int brandId, String brandName, String brandNo, String seriesNo, String seriesName) {
        // Stored as an object, so getBrandID reads it back as an Integer.
        SPUtil.putObject(SP_BRAND_ID, brandId);
        SPUtil.putString(SP_BRAND_NAME, brandName);
        SPUtil.putString(SP_BRAND_NO, brandNo);
        SPUtil.putString(SP_SERIES_NO, seriesNo);
        SPUtil.putString(SP_SERIES_NAME, seriesName);
    }

    /** True when there is a vehicle to act on; otherwise says so and answers false. */
    public static boolean checkingVin(Activity activity) {
        // getVin answers the field, or else the stored APP_VIN.
        if (TextUtils.isEmpty(getVin())) {
            Toast.makeText(activity, "请先绑定车辆", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** Ends the session: empties the fields and the stored session, and marks the app logged out. */
    public static void clear() {
        token = a3Token = mobile = userName = userCode = userType = userId = no = "";
        refreshToken = attribute4 = uid3A = vin = uuid = "";
        tspId = 0;
        hasSyncVehicle = false;
        // currentCity survives the logout: neither its field nor APP_CURRENT_CITY is reset, and
        // the recorded environment is kept too.
        for (String key : SESSION_KEYS) {
            SPUtil.putString(key, "");
        }
        // Keys that hold numbers or booleans are reset with putObject, apart from the string keys
        // above.
        SPUtil.putObject("APP_TSP_ID", 0);
        SPUtil.putObject(SP_BRAND_ID, 0);
        SPUtil.putObject("APP_LOGIN", false);
    }
}
