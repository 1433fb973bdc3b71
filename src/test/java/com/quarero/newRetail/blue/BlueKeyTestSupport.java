package com.quarero.newRetail.blue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.utils.SPUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import backend.BackendServer;
import backend.BackendTestBase;
import start.Screens;

/** The digital-key tests' world: the backend, a user logged in at it as the login screen leaves it, the router. */
final class BlueKeyTestSupport {

    private BlueKeyTestSupport() {
    }

    /** Points the app at the backend (statics are read once per class loader). */
    static void pointAt(BackendServer backend) {
        ConstantHttp.HTTP_HOST_CURRENT_GLOBAL = backend.url();
        Api.API_BLUE_HEAD_URL = backend.url() + "/";
    }

    /** Logs the user in at the backend and keeps the session as the login screen does. */
    static void login(BackendServer backend, String phone, String password) throws Exception {
        // %032x keeps the leading zeros BigInteger drops. A digest starting with byte 0x0a gives
        // "0a…" rather than "a…".
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))));
        JsonObject data = BackendTestBase.logInAt(backend, phone, md5);
        // The session sits in Config's fields plus the stored login flag, as the login screen
        // leaves it.
        Config.token = data.get("token").getAsString();
        Config.mobile = data.get("phone").getAsString();
        Config.userId = data.get("no").getAsString();
        SPUtil.putObject("APP_LOGIN", true);
    }

    /** Opens the route as the app does (ARouter from a non-activity caller) and starts the screen it asked for. */
    static Activity openRoute(String path, String vin) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // a new process: the router keeps the application of its first init, and each test has a new one
        for (Class<?> type : new Class<?>[]{Class.forName("com.alibaba.android.arouter.launcher._ARouter"), LogisticsCenter.class}) {
            Field context = type.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        }
        // navigation() with no context, as from a non-activity caller.
        ARouter.getInstance().build(path).withString("vin", vin).navigation();
        return Screens.start(nextScreen());
    }

    /** The Intent of the screen the app asked for last (the router's interceptors run on its own thread first). */
    static Intent nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // peek leaves the Intent in place while polling. The get below then takes it, so a later
        // call sees only newer screens.
        Screens.waitFor("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        return shadowOf(app).getNextStartedActivity();
    }
}
