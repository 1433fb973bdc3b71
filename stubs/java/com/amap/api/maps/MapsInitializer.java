// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): the vendor's privacy-compliance switches. The stand-in sends nothing anywhere, so they gate nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
