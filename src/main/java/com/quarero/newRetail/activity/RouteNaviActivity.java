package com.quarero.newRetail.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.NaviType;
import com.amap.api.navi.model.AMapNaviPath;
import com.quarero.newRetail.R;
import com.quarero.newRetail.utils.AMapUtil;

/**
 * Navigation to the car on the route the navigator holds (Ic5MapCarLocationActivity planned it):
 * its length and time, then the navigator starts; extra "gps" guides by the phone's position,
 * else by a simulated run.
 */
public class RouteNaviActivity extends BaseActivity {

    protected AMapNavi mAMapNavi;
    private TextView tvNaviInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_route_navi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName(getString(R.string.map_navi_title));
        rl_back.setOnClickListener(v -> finish());
        tvNaviInfo = findViewById(R.id.tv_navi_info);
        try {
            // If getInstance throws, mAMapNavi stays null, the failure text shows, and startRoute
            // never runs.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (AMapException e) {
            showRoute(null);
            return;
        }
        startRoute();
    }

    /** The route planned before this screen. */
    protected void startRoute() {
        showRoute(mAMapNavi.getNaviPath());
    }

    /**
     * A null path means there is no route: the failure text shows and navigation does not start.
     * Otherwise the length and time are shown before navigating.
     */
    protected void showRoute(AMapNaviPath path) {
        if (path == null) {
            tvNaviInfo.setText(R.string.map_route_failed);
            return;
        }
        tvNaviInfo.setText(getString(R.string.map_route_info, AMapUtil.getFriendlyLength(path.getAllLength()),
                AMapUtil.getFriendlyTime(path.getAllTime())));
        // "gps" true follows the phone's position. An absent or false extra runs a simulated
        // drive.
        mAMapNavi.startNavi(getIntent().getBooleanExtra("gps", false) ? NaviType.GPS : NaviType.EMULATOR);
    }

    @Override
    protected void onDestroy() {
        // mAMapNavi is null here when getInstance failed in onCreate.
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
        }
        super.onDestroy();
    }
}
