/*
 * Tests the js2android bridge that home's web view exposes, by calling its methods directly. It
 * checks what reaches the page as scripts or loaded URLs, which native screens start, the toasts
 * shown and the values stored. openHome can log in first; it then waits for the vehicle sync to
 * set the VIN, runs the main thread and drains the start-up's own activity starts, so later
 * assertions only see starts the bridge caused. fromPage calls from a background thread, as the
 * WebView does, for methods that post their UI work to the main thread. Each test starts from a
 * cleared Config on a phone profile.
 */
package com.quarero.newRetail.jsinteraction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarero.newRetail.R;
import com.quarero.newRetail.activity.LoginActivity;
import com.quarero.newRetail.activity.MainActivity;
import com.quarero.newRetail.activity.MainActivityTest;
import com.quarero.newRetail.activity.SendActivity;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.H5Config;
import com.quarero.newRetail.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import backend.BackendTestBase;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import start.Screens;

/** The web bridge js2android: one call per group from the page side, then the branches it checks. */
@RunWith(RobolectricTestRunner.class)
public class Android2JsTest extends BackendTestBase {

    /**
     * The password openHome logs the owner in with, used as it stands.
     */
    private static final String OWNER_PASSWORD = "2c7de8900fc4bb0a6319f045c954c9b6";
    /**
     * These three are set by openHome, which every test calls before using them.
     */
    private MainActivity home;
    private WebView web;
    private Android2Js js;

    @Before
    public void startSignedOutOnAPhone() {
        // Config holds static state, so it is cleared to keep one test's session and VIN from
        // leaking into the next.
        Config.clear();
        Screens.playPhone();
    }

    private void openHome(boolean loggedIn) throws Exception {
        // Logging in before home opens lets the start-up find a session and sync vehicles.
        if (loggedIn) {
            MainActivityTest.logIn(backend, "13800000001", OWNER_PASSWORD);
        }
        home = MainActivityTest.openHome();
        web = MainActivityTest.webView(home);
        js = (Android2Js) shadowOf(web).getJavascriptInterface("js2android");
        if (loggedIn) {
            // Only a logged-in start syncs vehicles, so only then is there a VIN to wait for.
            Screens.waitFor("the vehicles", () -> "LNRDK000000000001".equals(Config.getVin()), 15000);
        }
        Screens.runFor(1000);
        // Pops each recorded start until none is left.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            // the start-up's own screen starts: the page's calls come after them
        }
    }

    private String lastScript() {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private String latestToast() {
        // Runs the looper briefly so a toast posted by the bridge is shown before it is read.
        Screens.runFor(10);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sessionGivesTheUserToThePageAndLogsOut() throws Exception {
        openHome(true);

        JsonObject user = new Gson().fromJson(js.getUserInfo(), JsonObject.class);
        assertEquals("13800000001", user.get("mobile").getAsString());
        assertEquals("U0001", user.get("no").getAsString());
        assertEquals("LNRDK000000000001", user.getAsJsonObject("defaultVehicle").get("vin").getAsString());
        js.isLogin();
        // isLogin answers by running the page's isLogin function with the user's JSON as its
        // argument.
        assertTrue(lastScript().startsWith("javascript:isLogin({\"mobile\":\"13800000001\""));

        js.logout();
        // Logout finishes asynchronously. A missing APP_LOGIN value reads as true, so only an
        // explicit false ends the wait.
        Screens.waitFor("the logout", () -> !(Boolean) SPUtil.getObject("APP_LOGIN", true), 15000);
        assertEquals("", Config.getToken());
        assertEquals(H5Config.VERSION2PRORUIFENG.getMy(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void notLoggedInTheSessionCallsLeadToTheLogin() throws Exception {
        openHome(false);

        // The action name is passed as spelled. Without a session, the bridge only shows the
        // not-logged-in toast.
        js.openNativePage("loggout");
        assertEquals("当前处于未登录状态", latestToast());
        js.login();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void aNativeScreenStartsWithItsExtrasAndItsResultReachesThePage() throws Exception {
        openHome(true);

        // send starts the share-picture screen for a result, with the JS2SHOW request code and the
        // uuid as an extra.
        js.send("晒图", "u-1", "l-1");
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Android2Js.JS2SHOW, started.requestCode);
        assertEquals("u-1", started.intent.getStringExtra("uuid"));
        Activity send = Screens.start(started.intent);
        ((EditText) send.findViewById(R.id.et_content)).setText("新车提车");
        send.findViewById(R.id.tv_submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());

        // The result is handed to home by hand. Home then asks the page to reload its picture
        // list.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        assertEquals("javascript:getPictureList()", lastScript());
    }

    /** Calls the bridge from the page's thread, as the WebView does, and lets the main thread run what it posted. */
    private void fromPage(Runnable call) throws Exception {
        // get() waits for the call and rethrows its failure wrapped in an ExecutionException, so
        // an assertion error from the bridge fails the test.
        ExecutorService bridge = Executors.newSingleThreadExecutor();
        try {
            bridge.submit(call).get();
        } finally {
            bridge.shutdown();
        }
        // Runs what the call posted to the main thread before the caller checks the views.
        Screens.runFor(10);
    }

    @Test
    public void theTabShellFollowsThePage() throws Exception {
        openHome(true);

        // true hides the navigation bar. false shows it again, and tab 5 selects the "my" tab and
        // loads its page.
        fromPage(() -> js.setTagBar(true, 1));
        assertEquals(View.GONE, home.findViewById(R.id.rg_navi).getVisibility());
        fromPage(() -> js.setTagBar(false, 5));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rg_navi).getVisibility());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_my)).isChecked());
        assertEquals(H5Config.VERSION2PRORUIFENG.getMy(), shadowOf(web).getLastLoadedUrl());
        // Called straight from the test thread; the container becomes visible.
        js.showPKView("");
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_container).getVisibility());
    }

    @Test
    public void picturesAndFilesAreSavedAndPicked() throws Exception {
        openHome(true);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 PNG, Base64-encoded without line breaks, is the picture handed to downPic and,
        // later, to the picker result.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        js.downPic(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), 1);
        assertEquals("下载成功", latestToast());
        js.exportUserInfo("{\"userName\":\"Test Owner\"}");
        // exportUserInfo writes a text file to the external cache directory, and fields missing
        // from the JSON are written as not set.
        File exported = new File(home.getExternalCacheDir(), "userinfo.txt");
        assertTrue(new String(Files.readAllBytes(exported.toPath())).contains("昵称：Test Owner\n性别：未设置"));

        // An empty argument starts nothing, while "0" starts the multi image selector with
        // JS_FILE_PICKER.
        js.uploadPictures("");
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        js.uploadPictures("0");
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Android2Js.JS_FILE_PICKER, picker.requestCode);
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());

        // one picture from the phone's picker reaches the page as a script string
        js.selectPicture();
        ShadowActivity.IntentForResult single = shadowOf(home).getNextStartedActivityForResult();
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Registers the picture's bytes under its Uri so the bridge can read the picked content.
        shadowOf(home.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(home).receiveResult(single.intent, Activity.RESULT_OK, new Intent().setData(picture));
        String script = lastScript();
        String call = "javascript:onH5PictureSelectedByAndroid(\"";
        // The whole picture must reach the page as one script line inside a quoted string.
        assertTrue(script, script.startsWith(call) && script.endsWith("\")") && !script.contains("\n"));
        // Strips escaped line breaks and escaped slashes from the literal. Matching bytes then
        // proves the picture survived the round trip.
        String literal = script.substring(call.length(), script.length() - 2).replace("\\n", "").replace("\\/", "/");
        assertArrayEquals(png.toByteArray(), Base64.decode(literal, Base64.DEFAULT));
    }

    @Test
    public void aShareRequestReachesWeChatWhichIsNotOnThePhone() throws Exception {
        openHome(true);

        js.share("https://superapp.example/H5-RF/#/pages/discover/detail?id=1", backend.url() + "/img/thumb.png",
                "新车上市", "来看看", "WEIXIN", Android2Js.SHARE_SCORE_0);
        // No WeChat is installed under Robolectric, so the share ends in the not-installed toast.
        assertEquals("您还没有安装微信", latestToast());
    }

    @Test
    public void locationIsAnsweredFromTheStoredFixAndAnEmptyVinGetsNothing() throws Exception {
        openHome(true);
        SPUtil.putString("APP_CURRENT_LOCATION", "{\"city\":\"合肥市\"}");

        // The stored fix is returned unchanged, and an empty VIN gives an empty string rather than
        // a lookup.
        assertEquals("{\"city\":\"合肥市\"}", js.getLocationInfo());
        assertEquals("", js.getCarLocation(""));
    }

    @Test
    public void aPermissionIsAskedForAndARefusalIsKept() throws Exception {
        openHome(true);

        // Without the permission both calls answer "false". checkPer also requests it with
        // L_REQUEST_CODE.
        assertEquals("false", js.getPer("weizhi"));
        assertEquals("false", js.checkPer("weizhi", "用于查找附近的服务网点"));
        assertEquals(MainActivity.L_REQUEST_CODE, shadowOf(home).getLastRequestedPermission().requestCode);
        // A denial in the result is kept as REFUSE_LOCATION.
        home.onRequestPermissionsResult(MainActivity.L_REQUEST_CODE, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue((Boolean) SPUtil.getObject("REFUSE_LOCATION", false));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Once granted, both calls answer "true" even though a refusal was stored before.
        assertEquals("true", js.getPer("weizhi"));
        assertEquals("true", js.checkPer("weizhi", "用于查找附近的服务网点"));
    }

    @Test
    public void otherAppsAndTheMiscCalls() throws Exception {
        openHome(true);

        js.openUrl("https://example.org/page");
        Intent view = Screens.nextStarted(home);
        // openUrl hands the address to another app through a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/page", view.getDataString());
        js.goApp("42", "douyin");
        // The app is not installed, so the bridge only shows a toast and starts nothing.
        assertEquals("此功能需要您先安装抖音APP哦！", latestToast());
        assertNull(Screens.nextStarted(home));

        JsonObject version = new Gson().fromJson(js.getVersionInfo(), JsonObject.class);
        assertEquals("v4.2.6", version.get("versionName").getAsString());
        assertEquals("0", version.get("flag").getAsString());
        // Clears both the in-memory and the stored VIN, so the wait below only passes after
        // syncVehicleList fetches the list again.
        Config.vin = "";
        SPUtil.putString("APP_VIN", "");
        js.syncVehicleList();
        Screens.waitFor("the vehicles again", () -> "LNRDK000000000001".equals(Config.getVin()), 15000);
        assertTrue(Config.hasSyncVehicle);
        assertFalse(home.isFinishing());
    }
}
