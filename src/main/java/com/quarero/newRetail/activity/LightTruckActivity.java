package com.quarero.newRetail.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.quarero.newRetail.R;

/**
 * Real-time monitoring of a fleet (js2android.myCarteam / realtimeControlAction): the vehicles the
 * page passed ("vins"), under the fleet's title.
 */
public class LightTruckActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("实时监控");
        rl_back.setOnClickListener(v -> finish());
        // Null or empty vins shows "暂无车辆"; otherwise one VIN per line.
        String[] vins = getIntent().getStringArrayExtra("vins");
        ((TextView) findViewById(R.id.tv_content)).setText(vins == null || vins.length == 0
                ? "暂无车辆" : TextUtils.join("\n", vins));
    }
}
