/*
 * Exercises the home screen against the test backend: its WebView tabs, the vehicle and start-up
 * calls, the upgrade download, and back-to-exit. Before each test, Config.clear and
 * Screens.playPhone leave the app signed out on a phone. logIn writes a session straight into
 * SPUtil without the login screen, and openHome starts from the launcher so the app routes to home
 * as on a real start. shown and pointed poll, on the looper's clock, what the app has produced:
 * dialogs on screen and statistics points the backend received.
 */
package com.quarero.newRetail.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.constant.H5Config;
import com.quarero.newRetail.dialog.LiveActivityDialog;
import com.quarero.newRetail.dialog.RefusePrivacyDialog;
import com.quarero.newRetail.dialog.UpgradeDialog;
import com.quarero.newRetail.network.download.DownloadService;
import com.quarero.newRetail.utils.CacheUtils;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.SPVersion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import backend.BackendServer;
import backend.BackendTestBase;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import start.Screens;

/** Home: the web tabs, the vehicles and the start-up calls, back and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestBase {

    /**
     * The H5 environment whose page urls the tabs are checked against.
     */
    private static final H5Config H5 = H5Config.VERSION2PRORUIFENG;

    @Before
    public void startSignedOutOnAPhone() {
        Config.clear();
        Screens.playPhone();
    }

    /** Logs the user in on the backend and keeps the session as the login screen does. */
    public static void logIn(BackendServer backend, String userCode, String passwordMd5) throws Exception {
        // Each field of the backend's answer is stored under a key the app reads. The global http
        // host is then pointed at the test backend so the app's later calls go there.
        JsonObject data = BackendTestBase.logInAt(backend, userCode, passwordMd5);
        SPUtil.putString("APP_TOKEN", data.get("token").getAsString());
        SPUtil.putString("APP_NO", data.get("no").getAsString());
        SPUtil.putString("APP_MOBILE", data.get("phone").getAsString());
        SPUtil.putString("APP_USER_NAME", data.get("userName").getAsString());
        SPUtil.putString("APP_USER_ID", data.get("id").getAsString());
        SPUtil.putObject("APP_LOGIN", true);
        ConstantHttp.setHttpHostCurrentGlobal(backend.url());
    }

    /** Starts the app from its launcher with the privacy agreed before, and opens the home screen it routes to. */
    public static MainActivity openHome() {
        // These values must be stored before the launcher screen starts, since it decides where to
        // route while it runs.
        SPVersion.saveAgreementVersion("3");
        SPVersion.setNoFirstOpen();
        SPUtil.putObject("first", false);
        Activity splash = Screens.start(Screens.launcherIntent());
        // The launcher finishes after delayed work, so each poll advances the looper 100 ms. The
        // Intent it started is then started and cast to MainActivity.
        Screens.waitFor("the home screen", () -> {
            Screens.runFor(100);
            return splash.isFinishing();
        }, 15000);
        return (MainActivity) Screens.start(Screens.nextStarted(splash));
    }

    public static WebView webView(Activity home) {
        // The page's WebView is taken as the first child of fl_browser; every url check here
        // depends on that layout.
        return (WebView) ((FrameLayout) home.findViewById(R.id.fl_browser)).getChildAt(0);
    }

    private static boolean pointed(String module) {
        // A linear scan over every point received; a module counts as soon as any one point names
        // it.
        for (Map<String, String> point : backend.statisticsPoints()) {
            if (module.equals(point.get("module_name"))) {
                return true;
            }
        }
        return false;
    }

    /** Lets the app's clock run until a dialog of the type shows, and answers it. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // The one-slot array lets the lambda hand out what it found; if several matching dialogs
        // are showing, the last in the list is kept.
        Dialog[] found = new Dialog[1];
        Screens.waitFor(type.getSimpleName(), () -> {
            Screens.runFor(100);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        }, 15000);
        return type.cast(found[0]);
    }

    @Test
    public void homeOpensTheFirstTabWithTheVehiclesAndATabClickMovesTheBar() throws Exception {
        logIn(backend, "13800000001", "2c7de8900fc4bb0a6319f045c954c9b6");
        MainActivity home = openHome();
        WebView web = webView(home);

        // The first tab loads the discover page with the js2android interface. Once the vehicles
        // arrive, the page gets an isLogin call carrying the vin.
        assertEquals(H5.getDiscover(), shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("js2android"));
        Screens.waitFor("the vehicles", () -> "Quarero".equals(Config.getBrandName()), 15000);
        assertEquals("LNRDK000000000001", Config.getVin());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:isLogin({"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("LNRDK000000000001"));

        // A tab click swaps the page url, moves the checked button and sends the home-icar point,
        // which reaches the backend later and so is polled for.
        home.findViewById(R.id.rb_favorite_car).performClick();
        assertEquals(H5.getLovecar(), shadowOf(web).getLastLoadedUrl());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_favorite_car)).isChecked());
        assertFalse(((RadioButton) home.findViewById(R.id.rb_discover)).isChecked());
        Screens.waitFor("the tab's statistics point", () -> pointed("home-icar"), 15000);
    }

    @Test
    public void notLoggedInTheDiscoverPageIsToldOfNoUserAndTheCampaignShows() {
        MainActivity home = openHome();

        assertEquals(H5.getDiscover(), shadowOf(webView(home)).getLastLoadedUrl());
        shown(LiveActivityDialog.class);
        // Signed out, no JavaScript is evaluated on the page at all, so there is no isLogin call.
        assertNull(shadowOf(webView(home)).getLastEvaluatedJavascript());
    }

    @Test
    public void browseModeAsksForTheFullModeOnATab() {
        // Started directly, without the launcher or a stored agreement, home is in browse mode.
        // The url carries privacy=false, and the My tab raises RefusePrivacyDialog instead of
        // changing the page.
        Activity home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        assertEquals(H5.getDiscover() + "?privacy=false", shadowOf(webView(home)).getLastLoadedUrl());
        home.findViewById(R.id.rb_my).performClick();
        assertTrue(Screens.dialog() instanceof RefusePrivacyDialog);
        assertEquals(H5.getDiscover() + "?privacy=false", shadowOf(webView(home)).getLastLoadedUrl());
    }

    /** The last install screen among the screens the app started since the last call, or null. */
    private static Intent nextInstall() {
        Intent install = null;
        // getNextStartedActivity removes each Intent it returns, so this drains every start since
        // the last drain and keeps only the last apk-typed one.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if ("application/vnd.android.package-archive".equals(started.getType())) {
                install = started;
            }
        }
        return install;
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheBackendAndInstalled() throws Exception {
        // Publishing 4.2.7 makes the start-up check offer an upgrade; the finally restores 4.2.6
        // so later tests see none.
        backend.publishVersion("4.2.7");
        try {
            // Aria starts no download without these: the network as installed, and storage that the user allowed before
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            logIn(backend, "13800000001", "2c7de8900fc4bb0a6319f045c954c9b6");
            openHome();
            shown(UpgradeDialog.class).findViewById(R.id.tv_dialog_positive).performClick();
            // Robolectric records a started service but does not run it, so the test finds
            // DownloadService's Intent and drives the service itself.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                    .filter(started -> DownloadService.class.getName().equals(started.getComponent().getClassName()))
                    .findFirst().orElseThrow(() -> new AssertionError("the download service did not start"));
            Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);

            Intent[] install = new Intent[1];
            Screens.waitFor("the install", () -> (install[0] = nextInstall()) != null, 15000);
            // The downloaded apk is named after the published version, and the install Intent must
            // carry its FileProvider uri under that authority.
            File apk = new File(CacheUtils.getDownloadCache(), "jacSuper_v4.2.7.apk");
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals(FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.quarero.newRetail.fileProvider", apk),
                    install[0].getData());
            // The file on disk must match byte for byte what the backend serves at that path,
            // fetched here with a separate OkHttp client.
            try (Response served = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/appstore/superapp.apk").build()).execute()) {
                assertArrayEquals(served.body().bytes(), Files.readAllBytes(apk.toPath()));
            }

            // A second start command for the same Intent must again offer an install with the same
            // uri.
            Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 2);
            assertEquals(install[0].getData(), nextInstall().getData());
        } finally {
            backend.publishVersion("4.2.6");
        }
    }

    @Test
    public void backTwiceOnAHomePageExits() {
        MainActivity home = openHome();

        // The first back only toasts and keeps the screen; the second, right after, finishes it.
        home.onBackPressed();
        Screens.runFor(10);
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
