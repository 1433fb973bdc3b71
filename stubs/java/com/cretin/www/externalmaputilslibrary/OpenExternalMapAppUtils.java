// Stand-in for the external map launcher com.cretin.www.externalmaputilslibrary (served only from JitPack,
// not Maven Central): only the member this app calls. Shows the place in whichever map app the phone
// has, through a geo: link.
package com.cretin.www.externalmaputilslibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class OpenExternalMapAppUtils {

    public static void openMapMarker(Activity activity, String lat, String lon, String address, String name, String appName) {
        Uri geo = Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + "(" + Uri.encode(name + " " + address) + ")");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, geo));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
