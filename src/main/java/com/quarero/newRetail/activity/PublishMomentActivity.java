/*
 * Plain screen that supplies only its layout to BaseActivity and hands creation and
 * pointer-capture changes to the superclass with no extra behaviour.
 */
package com.quarero.newRetail.activity;

import android.os.Bundle;

import com.quarero.newRetail.R;

public class PublishMomentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_publish_moment;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

}
