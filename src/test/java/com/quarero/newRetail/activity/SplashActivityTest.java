/*
 * Runs the launcher flow against the local backend from BackendTestBase: launch, answer the
 * agreement dialog, then check the next screen, the stored agreement state and the Timber trees.
 * Some tests seed the preferences that an earlier acceptance would have stored, which leads the
 * splash down its path without a dialog. Others break the backend or the session host to show that
 * the flow still continues. The dialog and the next screen appear after asynchronous work, so each
 * step polls through Screens with long timeouts instead of checking once.
 */
package com.quarero.newRetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.constant.ConstantHttp;
import com.quarero.newRetail.dialog.RefusePrivacyDialog;
import com.quarero.newRetail.dialog.UserServicesAndPrivacyAgreementsDialog;
import com.quarero.newRetail.utils.SPUtil;
import com.quarero.newRetail.utils.SPVersion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import backend.BackendTestBase;
import start.Screens;
import timber.log.Timber;

/** The start: launcher, agreement check, privacy dialogs, then the guide or home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends BackendTestBase {

    /** Home, where a finished start or login leads. */
    private static final String MAIN = MainActivity.class.getName();

    @Before
    public void noLogTreePlanted() {
        // no Timber tree left from an earlier test: agreeing plants one, browse mode none
        Timber.uprootAll();
    }

    /**
     * The launcher intent is first checked to resolve to SplashActivity, so a change to the
     * launcher entry fails here and not later in the flow.
     */
    private static Activity launch() {
        Intent intent = Screens.launcherIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Screens.start(intent);
    }

    /**
     * Polls for up to 15 s until the showing dialog is of the requested type. The type check
     * matters because refusing swaps one dialog for another.
     */
    private static Dialog waitForDialog(Class<? extends Dialog> type) {
        Screens.waitFor(type.getSimpleName(), () -> type.isInstance(Screens.dialog()), 15000);
        return Screens.dialog();
    }

    /** Lets the 500 ms logo animation run out and answers the screen it opened. */
    private static String nextScreen(Activity activity) {
        // 600 ms is 100 ms past the animation, so its end callback has run and started the next
        // screen before the check.
        Screens.runFor(600);
        Intent next = Screens.nextStarted(activity);
        assertNotNull("no screen opened", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void acceptingGoesOnThroughTheGuideToHome() {
        Activity splash = launch();
        Dialog dialog = waitForDialog(UserServicesAndPrivacyAgreementsDialog.class);

        // The agree button is clicked before continue. Without that tick, continue only shows a
        // toast, as the last two tests show.
        dialog.findViewById(R.id.agree_radio_btn).performClick();
        dialog.findViewById(R.id.bt_positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));
        assertFalse(SPVersion.isFirstOpen());
        // Accepting stores agreement version "3" and plants exactly one Timber tree. The @Before
        // hook keeps that count from including trees planted by earlier tests.
        assertEquals("3", SPVersion.getAgreementVersion());
        assertEquals(1, Timber.treeCount());

        Activity guide = Screens.start(new Intent(splash, GuideActivity.class));
        // All three guide views are clicked in order, and only then is home expected.
        for (int id : new int[]{R.id.gui1, R.id.gui2, R.id.gui3}) {
            guide.findViewById(id).performClick();
        }
        assertEquals(MAIN, Screens.nextStarted(guide).getComponent().getClassName());
    }

    @Test
    public void refusingGoesOnInBrowseMode() {
        Activity splash = launch();
        // The agreement dialog's negative button leads to RefusePrivacyDialog, so the test waits
        // for that second type.
        waitForDialog(UserServicesAndPrivacyAgreementsDialog.class).findViewById(R.id.bt_negtive).performClick();
        Dialog refuse = waitForDialog(RefusePrivacyDialog.class);

        refuse.findViewById(R.id.cancel_tv).performClick(); // 浏览模式
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));
        // Browse mode goes on without consent: the first-open flag stays true and no log tree is
        // planted.
        assertTrue(SPVersion.isFirstOpen());
        assertEquals(0, Timber.treeCount());
    }

    @Test
    public void unchangedAgreementVersionGoesHomeWithoutDialog() {
        // These are the values an earlier acceptance leaves behind. With the stored version equal
        // to "3", the splash is expected to skip the dialog.
        SPVersion.saveAgreementVersion("3");
        SPVersion.setNoFirstOpen();
        SPUtil.putObject("first", false);
        Activity splash = launch();

        // Advances the clock in 100 ms steps until the splash finishes, for at most 15 s. Only
        // then are the missing dialog and the started home checked.
        Screens.waitFor("the next screen", () -> {
            Screens.runFor(100);
            return splash.isFinishing();
        }, 15000);
        assertNull(Screens.dialog());
        assertEquals(MAIN, Screens.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void sessionMadeOnAnotherHostIsClearedAtStart() {
        SPVersion.saveAgreementVersion("3");
        SPVersion.setNoFirstOpen();
        SPUtil.putObject("first", false);
        SPUtil.putObject("APP_LOGIN", true);
        SPUtil.putString("APP_TOKEN", "token-of-the-other-host");
        // The setter receives one host, and then the field alone is pointed at the backend. The
        // two therefore differ, and the stored token and login flag are expected to be cleared at
        // start.
        ConstantHttp.setHttpHostCurrentGlobal("http://127.0.0.2:1");
        ConstantHttp.HTTP_HOST_CURRENT_GLOBAL = backend.url();
        Activity splash = launch();

        Screens.waitFor("the next screen", () -> {
            Screens.runFor(100);
            return splash.isFinishing();
        }, 15000);
        assertEquals("", Config.getToken());
        assertFalse((Boolean) SPUtil.getObject("APP_LOGIN", true));
    }

    @Test
    public void continuingWithoutTheTickShowsTheToast() {
        launch();
        Dialog dialog = waitForDialog(UserServicesAndPrivacyAgreementsDialog.class);

        // Continuing without the tick has to show the toast and leave the dialog open.
        dialog.findViewById(R.id.bt_positive).performClick();
        assertEquals("需要您勾选同意隐私政策和服务协议才能使用本应用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void unreachableBackendStillShowsTheDialog() throws Exception {
        // Binding port 0 gets a free port, and the socket closes when the try block ends. The host
        // then points at a port with nothing listening, yet the dialog must still appear.
        try (ServerSocket socket = new ServerSocket(0)) {
            ConstantHttp.HTTP_HOST_CURRENT_GLOBAL = "http://127.0.0.1:" + socket.getLocalPort();
        }
        launch();
        assertNotNull(waitForDialog(UserServicesAndPrivacyAgreementsDialog.class));
    }
}
