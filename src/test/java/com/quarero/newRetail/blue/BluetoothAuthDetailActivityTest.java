/*
 * Follows a key share from start to end against the backend. The owner's phone gets its keys
 * through homeWithKeys, the share list opens by route, and its add button leads to the detail
 * screen. A share needs both a phone number and a number of days, and each request is signed
 * through the key SDK before the backend records it. The owner's list then shows the share in
 * force, its row opens the same detail screen to revoke it, and the receiver's list, read after
 * logging in as the receiver, shows it ended.
 */
package com.quarero.newRetail.blue;

import static com.quarero.newRetail.blue.BluetoothAuthorizationActivityTest.row;
import static com.quarero.newRetail.blue.BluetoothAuthorizationActivityTest.shown;
import static com.quarero.newRetail.blue.BluetoothAuthorizationActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.blue_auth.BluetoothAuthDetailActivity;
import com.quarero.newRetail.blue.blue_auth.BluetoothAuthorizationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendTestBase;
import start.Screens;

/**
 * A key share from the app: the owner shares a car from the share list's add
 * button and revokes it from its row; the key SDK signs each request and the backend checks and records it.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAuthDetailActivityTest extends BackendTestBase {

    /**
     * The route that opens the share list; an empty VIN opens it without a chosen car.
     */
    private static final String LIST = "/new_retail/BluetoothAuthorizationActivity";

    /**
     * Starts the screen the last route or click asked for, and checks that it is the share detail
     * screen.
     */
    private static Activity detail() {
        Activity detail = Screens.start(BlueKeyTestSupport.nextScreen());
        assertEquals(BluetoothAuthDetailActivity.class, detail.getClass());
        return detail;
    }

    @Before
    public void setUp() {
        // Resets the SDK and sets the phone up as the digital key tests do: location on,
        // permissions granted, Bluetooth on.
        BluetoothDigitalKeyActivityTest.phone(backend);
    }

    @Test
    public void theOwnerSharesTheSecondCarThenRevokesTheShare() throws Exception {
        BlueControlHelpUtilsTest.homeWithKeys(backend);
        // the add button's handler (ButterKnife's click debounce is process-wide: an earlier test's click may hold it)
        BluetoothAuthorizationActivity list = (BluetoothAuthorizationActivity) BlueKeyTestSupport.openRoute(LIST, BlueControlHelpUtilsTest.VIN2);
        // Calls the click handler directly instead of performClick, for the reason given above.
        list.onViewClicked(list.findViewById(R.id.btn_add_authorization));
        Activity add = detail();
        ((EditText) add.findViewById(R.id.et_auth_days)).setText("30");
        add.findViewById(R.id.btn_auth_share).performClick();
        Screens.runFor(0);
        assertEquals("请输入被授权人手机号和授权天数", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_auth_phone)).setText("13800000002");
        add.findViewById(R.id.btn_auth_share).performClick();
        // The screen finishes only after the signed share is recorded, so its finishing marks
        // success, with a 10 s limit.
        Screens.waitFor("the share recorded", add::isFinishing, 10000);

        // the owner's list holds it, in force; its row opens it, and the owner revokes it
        View row = row(BlueKeyTestSupport.openRoute(LIST, ""), 1);
        assertEquals("A67890", text(row, R.id.tv_car_no));
        assertEquals("13800000002", text(row, R.id.tv_car_authorized_person));
        assertTrue(shown(row, R.id.tv_car_authorized_state3));
        row.performClick();
        Activity shared = detail();
        // The detail screen opened from a row shows the receiver's number inside a longer info
        // text, so a contains check is used.
        assertTrue(((TextView) shared.findViewById(R.id.tv_auth_info)).getText().toString().contains("被授权人：13800000002"));
        shared.findViewById(R.id.btn_auth_revoke).performClick();
        Screens.waitFor("the share ended", shared::isFinishing, 10000);

        // the receiver's list holds it too, ended
        BlueKeyTestSupport.login(backend, "13800000002", "Test5678");
        View received = row(BlueKeyTestSupport.openRoute(LIST, ""), 1);
        assertEquals("A67890", text(received, R.id.tv_car_no));
        assertEquals("13800000001", text(received, R.id.tv_car_authorization_person));
        // The ended state must be shown and the in-force state hidden, so the revocation also
        // reaches the receiver's list.
        assertTrue(shown(received, R.id.tv_car_authorized_state2));
        assertFalse(shown(received, R.id.tv_car_authorized_state3));
    }
}
