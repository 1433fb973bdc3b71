/*
 * Walks the account-deletion screens against the test backend after a real login through
 * LoginActivityTest.login. The deletion state lives in SPVersion as a status flag, a request id
 * and a day count, and the screens pick their layout from it. The test reads those values, and
 * sometimes rewrites them to act as another device. apply waits for the stored values rather than
 * for a view, because they change only after the backend answers.
 */
package com.quarero.newRetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarero.newRetail.R;
import com.quarero.newRetail.dialog.ApplyLogoutDialog;
import com.quarero.newRetail.utils.SPVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendTestBase;
import start.Screens;

/** Account deletion: apply, the pending request with its days left, revoke. */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest extends BackendTestBase {

    private static Activity open(Class<? extends Activity> screen) {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as not shown.
     */
    private static boolean shows(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Ticks the notice box and applies; waits until the request's status is stored. */
    private static void apply(Activity screen) {
        ((CheckBox) screen.findViewById(R.id.read_important_info_checkbox)).setChecked(true);
        screen.findViewById(R.id.logout_apply_button).performClick();
        // An id of 0 counts as not yet stored, so the wait needs both the flag and a non-zero id.
        Screens.waitFor("the stored request", () -> SPVersion.getLogoutStatus() && SPVersion.getLogoutId() != 0, 15000);
    }

    @Test
    public void applyThenThePendingRequestWithItsDaysThenRevoke() {
        LoginActivityTest.login("13800000001", "Test1234");
        // no request: the choices and the apply form; without the tick nothing is sent
        Activity select = open(LogoutSelectActivity.class);
        // With no request stored, the select screen shows its apply layout, and logout_cur leads
        // to LogoutDeleteActivity.
        assertTrue(shows(select, R.id.logout_apply_layout));
        select.findViewById(R.id.logout_cur).performClick();
        Intent next = Screens.nextStarted(select);
        assertEquals(LogoutDeleteActivity.class.getName(), next.getComponent().getClassName());
        Activity delete = Screens.start(next);
        assertTrue(shows(delete, R.id.layout_apply));
        // Without the tick, apply only toasts, and the stored status stays false.
        delete.findViewById(R.id.logout_apply_button).performClick();
        Screens.runFor(0);
        assertEquals("请先勾选我已阅读《重要提醒》", ShadowToast.getTextOfLatestToast());
        assertFalse(SPVersion.getLogoutStatus());

        apply(delete);
        assertTrue(shows(delete, R.id.logout_apply_success));
        delete.findViewById(R.id.rl_back).performClick();
        assertTrue(delete.isFinishing());
        // Back after a successful apply sets LOGOUT_RESULT_OK with loggout_key set to 1 for the
        // screen that opened it; the key is spelled as the screens use it.
        assertEquals(LogoutSelectActivity.LOGOUT_RESULT_OK, shadowOf(delete).getResultCode());
        assertEquals(1, shadowOf(delete).getResultIntent().getIntExtra("loggout_key", 0));

        // A fresh LogoutDeleteActivity reads the stored request and opens on the success layout
        // with the seven-day notice.
        Activity pending = open(LogoutDeleteActivity.class);
        assertTrue(shows(pending, R.id.logout_apply_success));
        String notice = ((TextView) pending.findViewById(R.id.submit_warning_text)).getText().toString();
        assertTrue(notice, notice.contains("7天冷静期可以随时撤销当前申请，7天后账号自动注销"));

        Activity again = open(LogoutSelectActivity.class);
        assertTrue(shows(again, R.id.logout_success_layout));
        again.findViewById(R.id.account_cancel_button).performClick();
        // The revoke is confirmed in ApplyLogoutDialog. The select screen finishes once it has the
        // answer and clears the stored status, and a new select screen shows the apply layout
        // again.
        ApplyLogoutDialog dialog = (ApplyLogoutDialog) Screens.dialog();
        dialog.findViewById(R.id.confirm_tv).performClick();
        Screens.waitFor("the revoke", again::isFinishing, 15000);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SPVersion.getLogoutStatus());
        assertTrue(shows(open(LogoutSelectActivity.class), R.id.logout_apply_layout));
    }

    @Test
    public void aRequestPastItsDaysCountsAllItsDays() {
        LoginActivityTest.login("13800000002", "Test5678");
        apply(open(LogoutActivity.class));
        int id = SPVersion.getLogoutId();
        // The backend moves the request 30 days into the past; the values stored on this device
        // are not touched.
        backend.backdateLogout("13800000002", 30);

        // another phone of the user: nothing stored; applying again finds the request made then
        SPVersion.saveLogoutStatus(false);
        SPVersion.saveLogoutDate(0);
        apply(open(LogoutActivity.class));
        // The day count comes back as the full 30, not capped at seven. The id equals the first
        // one, so the backend returned the existing request rather than a new one.
        assertEquals(30, SPVersion.getLogoutDate());
        assertEquals(id, SPVersion.getLogoutId());
    }
}
