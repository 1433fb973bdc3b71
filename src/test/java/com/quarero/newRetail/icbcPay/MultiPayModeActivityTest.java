/*
 * Checks the pay mode screen, both opened directly with its three order extras and reached from
 * home through the web bridge. The pay SDK's ReqManager records the last request and answers
 * unpaid unless setPaid(true). The test instance subscribes to EventBus and collects the pay
 * results the screen posts. Setup clears Config and the SDK's answer, and teardown unregisters and
 * resets the paid flag, so each test starts unpaid. Taps go through a pressed view and confirms
 * wait a second, because the screen ignores unpressed ticks and quick repeat confirms.
 */
package com.quarero.newRetail.icbcPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.icbc.paysdk.WXPayAPI;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.ThirdPayReq;
import com.icbc.paysdk.services.ReqManager;
import com.quarero.app.common.event.OrderPayEvent;
import com.quarero.newRetail.R;
import com.quarero.newRetail.activity.MainActivity;
import com.quarero.newRetail.activity.MainActivityTest;
import com.quarero.newRetail.constant.Config;
import com.quarero.newRetail.jsinteraction.Android2Js;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendTestBase;
import start.Screens;

/** The pay mode screen, opened as the web bridge's startIcbcPay opens it. */
@RunWith(RobolectricTestRunner.class)
public class MultiPayModeActivityTest extends BackendTestBase {

    /**
     * Filled by onPayResult in posting order: one entry per pay result the screen hands on.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void noOrderYet() {
        Config.clear();
        ReqManager.getInstance().answer(null);
        // EventBus's default bus is one per process. Registering before any screen opens catches
        // every event, and unregistering afterwards keeps this instance from hearing later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void unpaidAgain() {
        EventBus.getDefault().unregister(this);
        ReqManager.getInstance().setPaid(false);
    }

    /** The pay results the screen hands on, as home hears them. */
    @Subscribe
    public void onPayResult(OrderPayEvent event) {
        results.add(event.isSuccess());
    }

    private static Activity open(String tranData, String merSignMsg, String merCert) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiPayModeActivity.class);
        intent.putExtra("tranData", tranData);
        intent.putExtra("merSignMsg", merSignMsg);
        intent.putExtra("merCert", merCert);
        Activity activity = Screens.start(intent);
        // Idles the main looper so work posted while the screen starts, such as the toast and
        // finish for missing extras, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger's tap: the screen only reacts to ticks that are pressed. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Pressing around the click makes the tick count as a finger's tap. Leaving it unpressed
        // would be ignored.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** The confirm button ignores a second tap within a second of the last one (a person's pace). */
    private static void confirm(Activity activity) throws InterruptedException {
        // Waits before the tap, so a confirm made soon after opening or after an earlier confirm
        // is not dropped.
        Thread.sleep(1000);
        tap(activity, R.id.tv_confirm);
    }

    @Test
    public void eachModeSendsTheOrderToThePaySdkAndHandsOnItsUnpaidAnswer() throws InterruptedException {
        // Indexed like boxes. The first mode's null stands for no client type, whether or not the
        // request is a ThirdPayReq.
        String[] clientTypes = {null, "23", "24"};
        int[] boxes = {R.id.cb_epay, R.id.cb_wxpay, R.id.cb_alipay};
        for (int mode = 0; mode < 3; mode++) {
            Activity pay = open("order-" + mode, "sign-" + mode, "cert-" + mode);
            assertEquals("支付", ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
            // (mode + 1) % 3 is always another box; for mode 2 it is box 0. Each round ticks a
            // different mode first, then switches, to check that ticks exclude each other.
            tap(pay, boxes[(mode + 1) % 3]);
            tap(pay, boxes[mode]); // ticking another mode unticks the first
            for (int other = 0; other < 3; other++) {
                assertEquals(other == mode, ((CheckBox) pay.findViewById(boxes[other])).isChecked());
            }
            confirm(pay);
            // Gives the screen 1.5 s of main-thread time to send the request and hand on the
            // unpaid answer before the checks.
            Screens.runFor(1500);

            PayReq req = ReqManager.getInstance().getLastReq();
            assertEquals("ICBC_WAPB_THIRD", req.getInterfaceName());
            assertEquals("1.0.0.0", req.getInterfaceVersion());
            assertEquals("order-" + mode, req.getTranData());
            assertEquals("sign-" + mode, req.getMerSignMsg());
            assertEquals("cert-" + mode, req.getMerCert());
            assertEquals(clientTypes[mode], req instanceof ThirdPayReq ? ((ThirdPayReq) req).getClientType() : null);
            assertTrue(pay.isFinishing());
        }
        // Three unpaid rounds give three false results, in order.
        assertEquals(Arrays.asList(false, false, false), results);
        assertEquals("YOUR_WECHAT_APP_ID", WXPayAPI.getInstance().getAppId());
    }

    @Test
    public void aPaidOrderClosesThePayScreenAndHomeShowsTheOrders() throws InterruptedException {
        MainActivity home = MainActivityTest.openHome();
        WebView web = MainActivityTest.webView(home);
        // Drains the activities home starts on its own, so the next recorded start is the pay
        // screen.
        while (Screens.nextStarted(home) != null) {
            // the start-up's own screens
        }
        Thread.sleep(1000); // the page's pay button ignores a tap within half a second of the last one
        ((Android2Js) shadowOf(web).getJavascriptInterface("js2android")).startIcbcPay("order", "sign", "cert");
        Activity pay = Screens.start(Screens.nextStarted(home));
        tap(pay, R.id.cb_wxpay);
        // Set after ticking and before confirming, so the request sent by the confirm gets a paid
        // answer.
        ReqManager.getInstance().setPaid(true);
        confirm(pay);

        assertTrue(pay.isFinishing());
        // The paid answer closes the pay screen and makes home's web view run the order-list
        // script, while home stays open.
        assertEquals("javascript:goflowlist()", shadowOf(web).getLastEvaluatedJavascript());
        assertFalse(home.isFinishing());
    }

    @Test
    public void confirmWithoutAModeAsksForOneAndCancelCloses() throws InterruptedException {
        Activity pay = open("order", "sign", "cert");
        confirm(pay);
        // Idles the looper so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        assertNull("no loading dialog is left over the screen", Screens.dialog());
        // No mode means no request reaches the SDK and the screen stays open.
        assertNull(ReqManager.getInstance().getLastReq());
        assertFalse(pay.isFinishing());

        tap(pay, R.id.tv_cancel);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aMissingOrderExtraClosesTheScreen() {
        // A null cert alone is enough to reject the order. open has already idled the looper, so
        // the toast and finish have happened.
        Activity pay = open("order", "sign", null);
        assertEquals("订单数据异常", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertNull(ReqManager.getInstance().getLastReq());
    }
}
