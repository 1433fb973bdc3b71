/*
 * Runs the password reset screen, opened from the login screen's forgot link, against the test
 * backend. The backend holds the answers a person would read. captchaCode gives the text for the
 * captcha whose id captchaId reads from PasswordActivity's private codeImgId field, and smsCode
 * gives the code sent to the phone. The tv_identify label tells whether the countdown runs.
 * requestSmsCode chains these steps, and submit fills the code and both password fields before
 * tapping save.
 */
package com.quarero.newRetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quarero.newRetail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendTestBase;
import start.Screens;

/** Password reset: image captcha, SMS code (and the resend on 501), countdown, new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest extends BackendTestBase {

    /**
     * Used both to type into the form and to look up the SMS code the backend sent.
     */
    private static final String PHONE = "13800000002";

    /** Login -> "forgot password", once the captcha shows. */
    private static Activity openFromLogin() {
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LoginActivityTest.tap(login.findViewById(R.id.tv_pwd_forget));
        Activity reset = Screens.start(Screens.nextStarted(login));
        // The id field is null until the captcha arrives, so a non-null id means the screen has
        // one.
        Screens.waitFor("the captcha", () -> captchaId(reset) != null, 15000);
        return reset;
    }

    /** The id of the captcha on screen (what the person reads from the picture is on the backend). */
    private static String captchaId(Activity reset) {
        try {
            // Reflection ties these tests to the private field's name; if the field is missing,
            // every caller fails with an AssertionError.
            Field id = PasswordActivity.class.getDeclaredField("codeImgId");
            id.setAccessible(true);
            return (String) id.get(reset);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        // Each poll advances the looper 10 ms and compares the latest toast, since backend answers
        // arrive later.
        Screens.waitFor(text, () -> {
            Screens.runFor(10);
            return text.equals(ShadowToast.getTextOfLatestToast());
        }, 15000);
    }

    private static String identifyText(Activity reset) {
        return ((TextView) reset.findViewById(R.id.tv_identify)).getText().toString();
    }

    /** Types the captcha shown, asks for the SMS code and waits for the countdown. */
    private static String requestSmsCode(Activity reset) {
        type(reset, R.id.et_img_code, backend.captchaCode(captchaId(reset)));
        LoginActivityTest.tap(reset.findViewById(R.id.tv_identify));
        // The label ending in the resend suffix shows the countdown started, which happens only
        // after a code was sent; only then is the code read from the backend.
        Screens.waitFor("the countdown", () -> identifyText(reset).endsWith("秒后重发"), 15000);
        return backend.smsCode(PHONE);
    }

    private static void submit(Activity reset, String code, String password) {
        // Both new-password fields get the same text, so a mismatch is never what is being tested.
        type(reset, R.id.et_code, code);
        type(reset, R.id.et_pwd_new, password);
        type(reset, R.id.et_pwd_new_repeat, password);
        LoginActivityTest.tap(reset.findViewById(R.id.tv_save));
    }

    @Test
    public void resetWithTheSmsCodeChangesThePassword() {
        Activity reset = openFromLogin();
        type(reset, R.id.et_phone, PHONE);
        ((CheckBox) reset.findViewById(R.id.cbRe)).setChecked(true);

        submit(reset, requestSmsCode(reset), "Newpass1!");
        // The screen finishes first and the success toast is then awaited. The new password is
        // proven by logging in with it.
        Screens.waitFor("back to login", reset::isFinishing, 15000);
        waitForToast("密码修改成功");

        assertEquals(LoginActivityTest.MAIN, LoginActivityTest.login(PHONE, "Newpass1!").getComponent().getClassName());
    }

    @Test
    public void wrongAnswersAreRefusedAndANewCodeComesWithoutTheCaptcha() {
        Activity reset = openFromLogin();
        type(reset, R.id.et_phone, PHONE);
        // An unticked agreement is refused first, then a blank captcha, both before any request,
        // so their toasts are there at once.
        LoginActivityTest.tap(reset.findViewById(R.id.tv_identify));
        assertEquals("请先同意服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) reset.findViewById(R.id.cbRe)).setChecked(true);
        LoginActivityTest.tap(reset.findViewById(R.id.tv_identify));
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());

        // a wrong captcha spends it: the screen gets a new one and the button works again
        String firstCaptcha = captchaId(reset);
        type(reset, R.id.et_img_code, "0000");
        LoginActivityTest.tap(reset.findViewById(R.id.tv_identify));
        waitForToast("图形验证码错误，请刷新后重试");
        // After the error the screen fetches a new captcha, and the label returns to its idle
        // text.
        Screens.waitFor("a new captcha", () -> !firstCaptcha.equals(captchaId(reset)), 15000);
        assertEquals("获取验证码", identifyText(reset));

        String code = requestSmsCode(reset);
        submit(reset, "", "Newpass1!");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The wrong code is whichever of two six-digit values differs from the real one, so it can
        // never match by chance.
        submit(reset, code.equals("123456") ? "654321" : "123456", "Newpass1!");
        waitForToast("短信验证码错误或已过期");
        assertFalse(reset.isFinishing());

        // after the countdown the same captcha is answered with 501: the next tap asks without it
        Screens.runFor(60000);
        assertEquals("获取验证码", identifyText(reset));
        // The first tap only gets the toast. The second must start the countdown with no new
        // captcha typed, and the backend must now hold a different code.
        LoginActivityTest.tap(reset.findViewById(R.id.tv_identify));
        waitForToast("验证码已发送，请重新获取");
        LoginActivityTest.tap(reset.findViewById(R.id.tv_identify));
        Screens.waitFor("the countdown", () -> identifyText(reset).endsWith("秒后重发"), 15000);
        assertNotEquals(code, backend.smsCode(PHONE));
    }
}
