package com.quarero.newRetail.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.quarero.app.common.BaseApp;

/**
 * Helpers of the digital key screens.
 */
public class BlueUtils {

    /** The system page of this app's settings, where its permissions are granted. */
    public static Intent openPermissionSetting() {
        // The package URI opens this app's own detail page. The caller has to start the intent.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", BaseApp.getInstance().getPackageName(), null));
    }
}
