/*
 * Reads device details from android.os.Build with fallbacks for empty values, and builds
 * identifiers: one from DeviceUuidFactory after first open, one from hashed build fields.
 */
package com.quarero.newRetail.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    public static String getDeviceModel() {
        String model = Build.MODEL;
        return TextUtils.isEmpty(model) ? "DEFAULT_MODEL" : model;
    }

    public static String getDeviceBrand() {
        String brand = Build.BRAND;
        return TextUtils.isEmpty(brand) ? "DEFAULT_MODEL" : brand;
    }

    public static String getDeviceId(Context context) {

        // SPVersion.isFirstOpen can write the stored version name, so this check has a side
        // effect; during the first open an empty id is returned.
        if (!SPVersion.isFirstOpen()) {
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
            return deviceUuidFactory.getDeviceUuid();
        } else {
            return "";
        }
    }
    public static String getIMEI(Context context) {
        String devIdShort = "LT" +
                Build.BOARD + Build.BRAND +
                Build.DEVICE + Build.MANUFACTURER +
                Build.PRODUCT;
        String serial = "serial";

        // Devices with the same five Build fields get the same UUID, and the low half never
        // changes since it hashes a fixed string.
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }

}
