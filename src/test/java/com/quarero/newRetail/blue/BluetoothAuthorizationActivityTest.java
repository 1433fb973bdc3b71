/*
 * Opens the shared-key list by its route for one car and reads its rows against the backend's
 * share list. The owner, the receiver and a caller with a bad token each see different content.
 * The static row, text and shown helpers are reused by the share detail test. Rows arrive after a
 * backend call, so row polls the RecyclerView before reading.
 */
package com.quarero.newRetail.blue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.blue_auth.BluetoothAuthorizationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendTestBase;
import start.Screens;

/** The shared-key list, opened by its route, filled from the backend's share list. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAuthorizationActivityTest extends BackendTestBase {

    @Before
    public void pointAtBackend() {
        BlueKeyTestSupport.pointAt(backend);
    }

    private static Activity openList() throws Exception {
        // The route carries the VIN of the first test car; the class check shows the route
        // resolves to the list screen.
        Activity activity = BlueKeyTestSupport.openRoute("/new_retail/BluetoothAuthorizationActivity", "LNRDK000000000001");
        assertEquals(BluetoothAuthorizationActivity.class, activity.getClass());
        return activity;
    }

    /**
     * Polls for up to 10 s until more than index child views exist. getChildAt counts laid-out
     * views, not adapter positions, so the index refers to rows currently on screen.
     */
    static View row(Activity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.rv_blue_auth);
        Screens.waitFor("the share list", () -> list.getChildCount() > index, 10000);
        return list.getChildAt(index);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as hidden.
     */
    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theOwnerSeesTheKeyHeSharedInForce() throws Exception {
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        View row = row(openList(), 0);
        assertEquals("A12345", text(row, R.id.tv_car_no));
        assertEquals("Sedan S 1.5T", text(row, R.id.tv_car_model));
        assertEquals("13800000002", text(row, R.id.tv_car_authorized_person));
        // For the owner, the row shows the receiver and hides the sharer field. The receiver's
        // test expects the opposite pair.
        assertEquals(true, shown(row, R.id.tv_car_authorized_person));
        assertEquals(false, shown(row, R.id.tv_car_authorization_person));
        assertEquals(true, shown(row, R.id.tv_car_authorized_state3));
    }

    @Test
    public void theReceiverSeesWhoSharedIt() throws Exception {
        BlueKeyTestSupport.login(backend, "13800000002", "Test5678");
        View row = row(openList(), 0);
        assertEquals("13800000001", text(row, R.id.tv_car_authorization_person));
        assertEquals(true, shown(row, R.id.tv_car_authorization_person));
        assertEquals(false, shown(row, R.id.tv_car_authorized_person));
    }

    @Test
    public void withoutASessionTheListIsEmpty() throws Exception {
        // Sets the token field directly to a value the backend does not accept. The list must end
        // up empty, with the empty layout shown and an adapter holding no items.
        com.quarero.newRetail.constant.Config.token = "expired";
        Activity activity = openList();
        View empty = activity.findViewById(R.id.empty_layout);
        Screens.waitFor("the empty list", () -> empty.getVisibility() == View.VISIBLE, 10000);
        RecyclerView list = activity.findViewById(R.id.rv_blue_auth);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
