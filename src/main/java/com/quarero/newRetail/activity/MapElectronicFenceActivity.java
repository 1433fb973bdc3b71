/*
 * Names the vehicle the fence screen is for, as plain text under a fixed title. It uses the "vin"
 * extra, falling back to Config.getVin(), and back finishes the screen.
 */
package com.quarero.newRetail.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.Config;

/**
 * The electronic fence of a vehicle (js2android.goEfence / goFenceAction): the page's "vin", else
 * the default vehicle's.
 */
public class MapElectronicFenceActivity extends BaseActivity {

    @Override
    public int getLayout() {
        // Uses the same plain text layout as the other simple screens in this package.
        return R.layout.activity_plain_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("电子围栏");
        rl_back.setOnClickListener(v -> finish());
        // TextUtils.isEmpty below treats both null and "" as absent, so either one falls back to
        // Config.getVin().
        String vin = getIntent().getStringExtra("vin");
        ((TextView) findViewById(R.id.tv_content)).setText("车辆：" + (TextUtils.isEmpty(vin) ? Config.getVin() : vin));
    }
}
