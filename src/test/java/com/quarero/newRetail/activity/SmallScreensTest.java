/*
 * Robolectric tests drive the web page, the permission settings screen and the face ID pair
 * (PreFaceIdActivity, then FaceIdActivity) through intents, clicks and shadow state. They then
 * check what each screen shows, starts, stores and returns. Permission grants on the application's
 * shadow and preferences written through SPUtil or SPVersion are set before a screen starts or
 * resumes, because the assertions expect the screen to read them at that point. Screens supplies
 * the shared steps: it starts an activity, returns the dialog now showing, returns the next intent
 * an activity started, and polls until a condition holds.
 */
package com.quarero.newRetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quarero.newRetail.R;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.SPVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import start.Screens;

/** The small screens the web bridge opens: web page, permission settings, face ID. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    /**
     * The application that every intent and every shadow permission grant in these tests is built
     * against.
     */
    private static final Application APP = RuntimeEnvironment.getApplication();

    /**
     * Builds an explicit intent for the screen with one string extra and returns the activity that
     * Screens.start brings up from it.
     */
    private static Activity start(Class<? extends Activity> screen, String extra, String value) {
        return Screens.start(new Intent(APP, screen).putExtra(extra, value));
    }

    /**
     * Reads the label with the given id as a String, so the assertions can compare it with literal
     * text.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void webPageLoadsItsUrlCallsItsScriptAndFinishesWithResultOk() {
        String url = "http://charging.example/kh2/login?aaaId=3a-1";
        // setup() takes the activity through create, start and resume. The controller is kept so
        // the test can later drive pause, stop and destroy itself.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(APP, WebViewActivity.class).putExtra("url", url)).setup();
        WebViewActivity page = controller.get();
        // The WebView has no id of its own here. It is taken as child 0 of the fl_web container,
        // so the cast relies on the screen adding it there first.
        WebView webView = (WebView) ((FrameLayout) page.findViewById(R.id.fl_web)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());

        // Expects the name and its arguments to be joined as javascript:name('a','b'), with each
        // argument quoted and separated by commas.
        page.loadJavaScript("getParams", "3a-1", "13800000000");
        // The evaluation may be posted rather than run at once, so the test polls for up to 5000
        // ms before reading it.
        Screens.waitFor("the script", () -> shadowOf(webView).getLastEvaluatedJavascript() != null, 5000);
        assertEquals("javascript:getParams('3a-1','13800000000')", shadowOf(webView).getLastEvaluatedJavascript());

        page.onBackPressed();
        assertTrue(page.isFinishing());
        // The result code is read only after the controller has torn the page down, so RESULT_OK
        // must already be set once back has been pressed.
        controller.pause().stop().destroy();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void permissionSettingsShowGrantStatesAndOpenTheAppSettings() {
        // Only the two location permissions are granted before setup. Storage and camera stay
        // ungranted, so the first reading shows two different labels.
        shadowOf(APP).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<PermissionSetActivity> controller = Robolectric.buildActivity(PermissionSetActivity.class).setup();
        Activity settings = controller.get();
        assertEquals("已授权", text(settings, R.id.location_permission_tv));
        assertEquals("未授权", text(settings, R.id.file_permission_tv));
        assertEquals("未授权", text(settings, R.id.camera_permission_tv));
        // No preference is seeded here, yet the privacy row is expected to show the same label as
        // a granted permission.
        assertEquals("已授权", text(settings, R.id.privacy_agreed_tv));

        // The camera row opens a dialog titled with the camera permission. Its set button has to
        // close the dialog and then open this app's details page in the system settings.
        settings.findViewById(R.id.camera_permission_layout).performClick();
        Dialog dialog = Screens.dialog();
        assertEquals("相机权限", ((TextView) dialog.findViewById(R.id.permission_title_tv)).getText().toString());
        dialog.findViewById(R.id.set_or_save_tv).performClick();
        assertFalse(dialog.isShowing());
        Intent appSettings = Screens.nextStarted(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        // The settings intent must carry a package: URI built from this app's package name, so the
        // system opens the page for this app and not another.
        assertEquals(Uri.fromParts("package", APP.getPackageName(), null), appSettings.getData());

        // granted in the system settings: shown on coming back
        shadowOf(APP).grantPermissions(Manifest.permission.CAMERA);
        // pause().resume() stands for returning from the system settings. The camera label can
        // change only if the screen reads the permissions again on resume.
        controller.pause().resume();
        assertEquals("已授权", text(settings, R.id.camera_permission_tv));
    }

    @Test
    public void keepingConsentChangesNothingAndWithdrawingItResetsTheFirstOpenFlags() {
        // Seeds a returning user: the app has been opened before, agreement version "3" is
        // accepted, and a token is stored.
        SPVersion.setNoFirstOpen();
        SPVersion.saveAgreementVersion("3");
        SPUtil.putObject("first", false);
        SPUtil.putString("APP_TOKEN", "token");
        Activity settings = Screens.start(new Intent(APP, PermissionSetActivity.class));

        // The dialog's default choice keeps consent. Saving with it has to close the dialog, keep
        // the screen open and leave every stored value as it was.
        settings.findViewById(R.id.privacy_agreed_layout).performClick();
        Dialog keep = Screens.dialog();
        keep.findViewById(R.id.set_or_save_tv).performClick();
        assertFalse(keep.isShowing());
        assertFalse(settings.isFinishing());
        assertFalse(SPVersion.isFirstOpen());
        assertEquals("token", SPUtil.getString("APP_TOKEN", ""));

        settings.findViewById(R.id.privacy_agreed_layout).performClick();
        Dialog withdraw = Screens.dialog();
        ((RadioButton) withdraw.findViewById(R.id.dis_agree_radio_btn)).setChecked(true);
        withdraw.findViewById(R.id.set_or_save_tv).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("", SPUtil.getString("APP_TOKEN", ""));
        assertTrue((Boolean) SPUtil.getObject("first", false));
        assertTrue(SPVersion.isFirstOpen());
        assertEquals("0.0", SPVersion.getAgreementVersion());
    }

    /**
     * The two permissions the face ID entry asks for, in the order the request must list them.
     */
    private static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Taps the entry's button and answers the system's permission request. */
    private static ShadowActivity.PermissionsRequest askAndAnswer(Activity entry, int answer) {
        // Robolectric records a permission request both as the shadow's last request and as a
        // started activity with the system request action. Both are checked here.
        entry.findViewById(R.id.faceIdreg).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(entry).getLastRequestedPermission();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Screens.nextStarted(entry).getAction());
        // The same answer is given for both requested permissions. The array has two entries to
        // match the two in ASKED.
        entry.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        // Runs whatever the result handler posted to the main looper, so toasts and started
        // screens exist before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void grantedPermissionsOpenTheFaceIdScreenWhichKeepsTheUsersFace() {
        shadowOf(APP).grantPermissions(Manifest.permission.INTERNET); // a normal permission: granted at install
        Activity entry = start(PreFaceIdActivity.class, "userId", "u-1");
        // Granting both permissions has to open FaceIdActivity with the same userId, and the entry
        // screen finishes behind it.
        assertEquals(Arrays.asList(ASKED), Arrays.asList(askAndAnswer(entry, PackageManager.PERMISSION_GRANTED).requestedPermissions));
        Intent faceId = Screens.nextStarted(entry);
        assertEquals(FaceIdActivity.class.getName(), faceId.getComponent().getClassName());
        assertEquals("u-1", faceId.getStringExtra("userId"));
        assertTrue(entry.isFinishing());

        // Registers a front-facing camera as id 0, so FaceIdActivity can find one and open it at
        // start.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Activity face = Screens.start(faceId);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        face.findViewById(R.id.face_capture).performClick();
        // A capture is expected to write face/<userId>.jpg under the app's files directory, show
        // the success toast, set RESULT_OK and finish.
        assertTrue(new File(APP.getFilesDir(), "face/u-1.jpg").isFile());
        assertEquals("人脸录入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        assertTrue(face.isFinishing());
    }

    @Test
    public void refusedPermissionsOpenNothingAndGrantedOnesAreNotAskedAgain() {
        shadowOf(APP).grantPermissions(Manifest.permission.INTERNET);
        Activity entry = start(PreFaceIdActivity.class, "userId", "u-2");
        // A denial has to show the toast, start nothing and keep the entry screen open.
        askAndAnswer(entry, PackageManager.PERMISSION_DENIED);
        assertEquals("您必须通过权限进行人脸识别", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted(entry));
        assertFalse(entry.isFinishing());

        // With both permissions already held, the click must go straight to face ID. If a
        // permission request were started first, nextStarted would return that request intent and
        // the userId extra would not match.
        shadowOf(APP).grantPermissions(ASKED);
        entry.findViewById(R.id.faceIdreg).performClick();
        assertEquals("u-2", Screens.nextStarted(entry).getStringExtra("userId"));
    }

    @Test
    public void faceIdScreenWithoutAFrontCameraCloses() {
        // With no camera registered, the front-camera lookup fails, so the screen is expected to
        // show the toast and finish at once.
        ShadowCamera.clearCameraInfo();
        Activity face = start(FaceIdActivity.class, "userId", "u-3");
        assertEquals("无法打开前置摄像头", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
    }
}
