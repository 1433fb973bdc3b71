/*
 * Wraps SPUtil reads and writes across three preference files: SPVersion holds first-open, version
 * names, upgrade and download flags, the ignored version and last login time; agreementVersion
 * holds the accepted agreement version; Logout holds logout status, date and id. Most getters cast
 * what SPUtil returns to the type of the default they pass, so each key must keep one value type.
 * isFirstOpen, read by DeviceUtils.getDeviceId, can write as well as read.
 */
package com.quarero.newRetail.utils;

import android.content.Context;

import com.quarero.app.common.BaseApp;
import com.quarero.app.common.utils.AppUtils;

public class SPVersion {

    /**
     * Preference file name for most keys here; clearUserConfig empties this file only.
     */
    public static final String SP_CONFIG_NAME = "SPVersion";

    public static final String SP_IS_FIRST = "isFirstOpen";

    private static final String SP_HAS_UPGRADLE = "hasUpgradle";

    /**
     * Used as a file name, not a key, so agreement data lives in its own preference file.
     */
    public static final String SP_AGREEMENT_VERSION = "agreementVersion";

    public static final String SP_AGREEMENT_VERSION_NAME = "agreementVersionName";

    public static final String SP_VERSION_NAME = "versionName";

    private static final String SP_LAST_VERSION_NAME = "lastVersionName";

    private static final String SP_TARGET_VERSION_NAME = "targetVersionName";

    private static final String SP_DOWNLOAD_FLAG = "downloadApkFlag";

    private static final String SP_IS_IGNORE_VERSION = "isIgnoreVersion";

    private static final String SP_KEY_TOKEN = "keyToken";
    private static final String SP_ACCOUNT_NAME = "userConfig";


    private static final String SP_LAST_LOGIN_TIME = "lastLoginTime";
    private static final String SP_IS_LOGIN = "is_login";
    private static final String SP_USER_IDENTITY = "userIdentity";
    /**
     * File name for the logout values, kept apart from SP_CONFIG_NAME so clearUserConfig leaves
     * them in place.
     */
    public static final String SP_LOGOUT = "Logout";

    public static final String SP_LOGOUT_STATUS = "logout_status";
    public static final String SP_LOGOUT_DATE = "logout_date";

    public static final String SP_LOGOUT_ID = "logout_id";

    public static boolean isFirstOpen() {
        String versionName = (String) SPUtil.get(BaseApp.getInstance(), SP_CONFIG_NAME,
                SP_VERSION_NAME, "4.2.6");

        Boolean value = (Boolean) SPUtil.get(BaseApp.getInstance(), SP_CONFIG_NAME, SP_IS_FIRST, true);
        // Writes "4.2.6" back when the app version equals the stored name or the first-open flag
        // is still true; the returned value depends on the flag alone.
        if (AppUtils.getVersion().equals(versionName) || Boolean.TRUE.equals(value)) {
            SPUtil.put(BaseApp.getInstance(), SP_CONFIG_NAME, SP_VERSION_NAME, "4.2.6");
        }
        return Boolean.TRUE.equals(value);
    }

    public static void setNoFirstOpen() {
        SPUtil.put(BaseApp.getInstance(), SP_CONFIG_NAME, SP_IS_FIRST, false);
    }

    public static void setFirstOpen() {
        SPUtil.put(BaseApp.getInstance(), SP_CONFIG_NAME, SP_IS_FIRST, true);
    }

    public static void putHasUpgradle(boolean value) {
        SPUtil.put(BaseApp.getInstance(), SP_CONFIG_NAME, SP_HAS_UPGRADLE, value);
    }

    public static boolean getHasUpgradle() {
        return (boolean) SPUtil.get(BaseApp.getInstance(), SP_CONFIG_NAME, SP_HAS_UPGRADLE, false);
    }

    public static void saveAgreementVersion(String version) {
        SPUtil.put(BaseApp.getInstance(), SP_AGREEMENT_VERSION, SP_AGREEMENT_VERSION_NAME, version);
    }

    public static String getAgreementVersion() {
        return (String) SPUtil.get(BaseApp.getInstance(), SP_AGREEMENT_VERSION, SP_AGREEMENT_VERSION_NAME, "0");
    }

    public static void saveLastVersionName() {
        SPUtil.put(BaseApp.getInstance(), SP_CONFIG_NAME, SP_LAST_VERSION_NAME, "4.2.6");
    }

    public static String getLastVersionName() {
        // Reads SP_VERSION_NAME, the key isFirstOpen writes, with the same "4.2.6" default.
        return (String) SPUtil.get(BaseApp.getInstance(), SP_CONFIG_NAME, SP_VERSION_NAME, "4.2.6");
    }

    public static void saveTargetVersionName(String versionName) {
        SPUtil.put(BaseApp.getInstance(), SP_CONFIG_NAME, SP_TARGET_VERSION_NAME, versionName);
    }

    public static String getTargetVersionName() {
        return (String) SPUtil.get(BaseApp.getInstance(), SP_CONFIG_NAME, SP_TARGET_VERSION_NAME, "");
    }

    public static void saveDownApkFlag(boolean downFlag) {
        SPUtil.put(BaseApp.getInstance(), SP_CONFIG_NAME, SP_DOWNLOAD_FLAG, downFlag);
    }

    public static boolean getDownApkFlag() {
        return (boolean) SPUtil.get(BaseApp.getInstance(), SP_CONFIG_NAME, SP_DOWNLOAD_FLAG, false);
    }

    public static void putIgnoreVersion(String version) {
        SPUtil.put(BaseApp.getInstance(), SP_CONFIG_NAME, SP_IS_IGNORE_VERSION, version);
    }

    public static String getIgnoreVersion() {
        return (String) SPUtil.get(BaseApp.getInstance(), SP_CONFIG_NAME, SP_IS_IGNORE_VERSION, "");
    }

    public static void saveLogoutStatus(boolean status) {
        SPUtil.put(BaseApp.getInstance(), SP_LOGOUT, SP_LOGOUT_STATUS, status);
    }

    public static boolean getLogoutStatus() {
        Object data = SPUtil.get(BaseApp.getInstance(), SP_LOGOUT, SP_LOGOUT_STATUS, false);
        // The instanceof check gives false for null or a value of another type instead of throwing
        // on a cast; the two int getters below do the same with 0.
        if (data instanceof Boolean) {
            return (boolean) data;
        } else {
            return false;
        }
    }

    public static void saveLogoutDate(int days) {
        SPUtil.put(BaseApp.getInstance(), SP_LOGOUT, SP_LOGOUT_DATE, days);
    }

    public static int getLogoutDate() {
        Object data = SPUtil.get(BaseApp.getInstance(), SP_LOGOUT, SP_LOGOUT_DATE, 0);
        if (data instanceof Integer) {
            return (int) data;
        } else {
            return 0;
        }
    }

    public static void saveLogoutId(int id) {
        SPUtil.put(BaseApp.getInstance(), SP_LOGOUT, SP_LOGOUT_ID, id);
    }

    public static int getLogoutId() {
        Object data = SPUtil.get(BaseApp.getInstance(), SP_LOGOUT, SP_LOGOUT_ID, 0);
        if (data instanceof Integer) {
            return (int) data;
        } else {
            return 0;
        }
    }


    public static boolean isLoginOverdue(Context context) {
        //距离上次登录是否在7天之内
        long currentTime = System.currentTimeMillis();
        // With no stored time the default is the current time, so the difference is 0 and the
        // result is true.
        long lastLoginTime = (long) SPUtil.get(context, SP_CONFIG_NAME, SP_LAST_LOGIN_TIME, currentTime);
        // Seven days is 604,800,000 ms, which fits in int, so the int product does not overflow;
        // true means the last login was less than seven days ago.
        return currentTime - lastLoginTime < 7 * 24 * 60 * 60 * 1000;
    }

    public static void clearUserConfig() {
        // Only the SPVersion file is cleared, so the first-open flag and version names stored
        // there go too, while agreement and logout values survive.
        SPUtil.clear(BaseApp.getInstance(), SP_CONFIG_NAME);
    }

}
