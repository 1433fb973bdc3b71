package com.quarero.newRetail.activity;

import android.os.Bundle;

import com.quarero.newRetail.R;

/**
 * The register screen that login opens. The tree names no registration call (accounts come from
 * the backend), so the screen says so under its title; back returns to login.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName(getString(R.string.login_register));
        // Back only finishes this screen, which returns to the login screen beneath it.
        rl_back.setOnClickListener(v -> finish());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }
}
