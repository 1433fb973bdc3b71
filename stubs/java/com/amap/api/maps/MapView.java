// Stand-in for the AMap map SDK (README, "Stand-ins in stubs/"): the map view. The SDK renders tiles natively (its .so files are
// built for Android devices only), so this view draws a plain background; its AMap keeps the camera, the markers and
// the my-location layer. The map counts as loaded once onCreate's turn of the main thread has passed.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE9EEF2);
    }

    public void onCreate(Bundle savedInstanceState) {
        post(() -> getMap().loaded());
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        getMap().setMyLocationEnabled(false);
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
