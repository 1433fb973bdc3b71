package com.quarero.app.common;

import android.app.Application;
import android.content.Context;

/**
 * The application base: keeps the running Application for code that has no Context at hand
 * (preferences, caches, toasts).
 */
public class BaseApp extends Application {

    private static BaseApp sInstance;

    public static BaseApp getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
