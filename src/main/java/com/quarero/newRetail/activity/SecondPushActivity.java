/*
 * A fixed screen: a title, a back button that finishes, and static text saying there are no push
 * messages. It reads no extras.
 */
package com.quarero.newRetail.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quarero.newRetail.R;

/**
 * The push-message screen (js2android.startPush).
 */
public class SecondPushActivity extends BaseActivity {

    @Override
    public int getLayout() {
        // Uses the same plain text layout as the other simple screens.
        return R.layout.activity_plain_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("消息推送");
        rl_back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText("暂无推送消息");
    }
}
