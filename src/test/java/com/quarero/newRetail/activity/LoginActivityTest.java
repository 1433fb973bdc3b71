/*
 * Drives the login screen under Robolectric against the backend from BackendTestBase, always
 * through real views rather than the activity's methods. The static helpers tap, submit and login
 * are the shared way in: LogoutActivityTest and PasswordActivityTest call them to sign in, and
 * MAIN to check where a login led. Around each click the helpers run the main looper with
 * Screens.runFor(0), so posted work is done before the next assertion. Every wait is bounded at 15
 * seconds, so a stuck screen fails the test instead of hanging it.
 */
package com.quarero.newRetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quarero.newRetail.R;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import backend.BackendTestBase;
import start.Screens;

/** Login: the agreement tick, the field checks, the root warning, login -> 3A user -> home. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTestBase {

    /** Home, where a finished start or login leads. */
    static final String MAIN = MainActivity.class.getName();

    /** Taps as a person does: the screens drop a tap that comes within 500 ms of the last. */
    static void tap(View view) {
        // The sleep is real wall time, so every tap adds half a second to the run; an interrupt is
        // rethrown as an AssertionError so the test fails rather than tapping too early.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Running the looper before the click lets pending UI work land first. Running it after
        // lets the click's handlers and their posted results happen before the caller asserts.
        Screens.runFor(0);
        view.performClick();
        Screens.runFor(0);
    }

    /** Fills the form, ticks the box if asked and taps login. */
    static void submit(Activity login, String phone, String password, boolean tick) {
        ((EditText) login.findViewById(R.id.et_userphone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_userpwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbRe)).setChecked(tick);
        // The fields and box are set directly, but the button goes through tap so a second submit
        // in the same test is not dropped as a double tap.
        tap(login.findViewById(R.id.tv_login));
    }

    /** Logs in through the login screen and answers the Intent of the screen it opened. */
    static Intent login(String phone, String password) {
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        submit(login, phone, password, true);
        // The screen finishing is the sign of success; nextStarted then returns the Intent the
        // login screen started, without starting it.
        Screens.waitFor("home", login::isFinishing, 15000);
        return Screens.nextStarted(login);
    }

    @Test
    public void loginByRouteReachesHomeWithTheSessionStored() {
        // the digital key screen opens login by its route; Splash inits ARouter after the privacy dialog
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        ARouter.getInstance().build("/new_retail/LoginActivity").navigation(app); // this test's app: ARouter keeps the one it was first inited with
        Screens.runFor(0);
        // navigation only queues the start; Robolectric records it on the application, so the
        // Intent is taken from there and the test starts the screen itself.
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), route.getComponent().getClassName());
        Activity login = Screens.start(route);
        // Submitting only after the social-login row is GONE lets the screen apply that switch
        // first, so the form is settled before the tap.
        Screens.waitFor("the social-login switch", () -> login.findViewById(R.id.ll_qq_wechat).getVisibility() == View.GONE, 15000);

        submit(login, "13800000001", "Test1234", true);
        Screens.waitFor("home", login::isFinishing, 15000);

        assertEquals(MAIN, Screens.nextStarted(login).getComponent().getClassName());
        // The login flag and user code are read back from SPUtil, the ids and token from Config,
        // so a login counts only when both stores hold it.
        assertTrue((Boolean) SPUtil.getObject("APP_LOGIN", false));
        assertEquals("13800000001", SPUtil.getString("APP_USER_CODE", ""));
        assertEquals("U0001", Config.getNo());
        assertEquals("30001", Config.getUid3A());
        assertEquals(20001, Config.getTspId());
        assertFalse(Config.getToken().isEmpty());
        // Config's current environment must equal the test backend's url, so the session belongs
        // to the host the request went to.
        assertEquals(backend.url(), Config.getCurrentEnv());
    }

    @Test
    public void formChecksAndAWrongPasswordKeepTheScreen() {
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));

        // The next three invalid submits show their toast at once, without any wait, in the order
        // unticked box, blank phone, blank password.
        submit(login, "13800000001", "Test1234", false);
        assertEquals("请选阅读并同意《隐私政策》《服务协议》", ShadowToast.getTextOfLatestToast());
        // A lone space gets the same tip as an empty phone field.
        submit(login, " ", "Test1234", true);
        assertEquals(login.getString(R.string.tips_user_name), ShadowToast.getTextOfLatestToast());
        submit(login, "13800000001", " ", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        submit(login, "13800000001", "Wrong1234", true);
        // A wrong password does reach the backend, so each poll advances the looper 10 ms until
        // the error toast arrives.
        Screens.waitFor("the answer", () -> {
            Screens.runFor(10);
            return "账号或密码错误".equals(ShadowToast.getTextOfLatestToast());
        }, 15000);
        // No dialog, no finish, no next screen and the flag still false: a refused login leaves
        // both the screen and the stored session as they were.
        assertNull(Screens.dialog());
        assertFalse(login.isFinishing());
        assertNull(Screens.nextStarted(login));
        assertFalse((Boolean) SPUtil.getObject("APP_LOGIN", false));
    }

    @Test
    public void rootedDeviceIsWarnedOnceThenLogsIn() {
        // Robolectric resets ShadowBuild between tests, so these "test-keys" tags apply to this
        // test only.
        ShadowBuild.setTags("test-keys");
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));

        submit(login, "13800000002", "Test5678", true);
        // The first submit only raises the warning dialog; button1 is the dialog's positive
        // button.
        assertNotNull(Screens.dialog());
        assertFalse(login.isFinishing());
        Screens.dialog().findViewById(android.R.id.button1).performClick();
        // The second tap then logs in with no further dialog.
        tap(login.findViewById(R.id.tv_login));
        Screens.waitFor("home", login::isFinishing, 15000);
        assertEquals("13800000002", Config.getMobile());
    }
}
