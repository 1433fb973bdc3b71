package com.quarero.newRetail.activity;

import android.os.Bundle;
import android.view.View;

import com.quarero.newRetail.R;

/**
 * The first-launch guide: three full-screen pages (gui1..gui3); a tap shows the next page, a tap
 * on the last one goes home.
 */
public class GuideActivity extends BaseActivity {

    private static final int[] PAGES = {R.id.gui1, R.id.gui2, R.id.gui3};
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int id : PAGES) {
            findViewById(id).setOnClickListener(this::next);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    private void next(View current) {
        // Taps move page from 0 to 1 to 2; the tap on gui3 makes it 3 and goes home. Layout shows
        // gui1 only at start.
        if (++page >= PAGES.length) {
            // nav2Home finishes the guide, so Back does not return to it.
            nav2Home();
            return;
        }
        current.setVisibility(View.GONE);
        findViewById(PAGES[page]).setVisibility(View.VISIBLE);
    }
}
