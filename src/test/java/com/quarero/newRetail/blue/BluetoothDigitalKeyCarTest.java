/*
 * Runs the digital key screen end to end under Robolectric, against the test backend and a
 * simulated car. Each test logs in, gives the car the backend's keys for its VIN, opens the screen
 * and activates the key. It then checks commands, the state display or switching cars. The key SDK
 * only moves forward while the main looper's clock runs, and it only learns of the car through
 * wake-up service starts, so await and advertise drive both by hand. A test that leaves a scan
 * running stops the SDK so a later test's car is not picked up.
 */
package com.quarero.newRetail.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.service.BleWakeUpService;
import com.quarero.app.common.ui.dialog.MProgressDialog;
import com.quarero.newRetail.R;
import com.quarero.newRetail.blue.digital_key.BluetoothDigitalKeyActivity;
import com.quarero.newRetail.blue.digital_key.fragment.BluetoothFindCarFragment;
import com.quarero.newRetail.blue.tima_dialog.TipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.kpp.wakeup.ServiceBinder2;
import app.kpp.wakeup.WakeUpStub;
import backend.BackendTestBase;
import car.Car;
import start.Screens;

/**
 * The digital key screen opened by its route after the home screen set the key SDK up:
 * activation, connection to the car stand-in by VIN through the key SDK, a command from the grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "promise.timeout")
public class BluetoothDigitalKeyCarTest extends BackendTestBase {

    /**
     * Shared with BluetoothDigitalKeyActivityTest, so the screen opened here and the keys the
     * backend provisions refer to the same car.
     */
    static final String VIN = BluetoothDigitalKeyActivityTest.VIN;

    @Before
    public void setUp() {
        // Reuses the sibling test's phone setup, against this test's backend, before every test.
        BluetoothDigitalKeyActivityTest.phone(backend);
    }

    private static Activity openKeyScreen(String vin) throws Exception {
        return BluetoothDigitalKeyActivityTest.openKeyScreen(vin);
    }

    private static TipDialog tipDialog() {
        return BluetoothDigitalKeyActivityTest.tipDialog();
    }

    private static String message(TipDialog dialog) {
        return BluetoothDigitalKeyActivityTest.message(dialog);
    }

    /** Lets the main thread and its clock run (the key SDK's link paces itself on it) until the condition holds. */
    private static void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each round, so a condition already true returns at once.
        // Each round runs 10 ms of main-thread time. The counter reaches 30010 after 3001 rounds,
        // and the check then throws.
        for (int waited = 0; !condition.getAsBoolean(); waited += 10) {
            if (waited > 30000) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Screens.runFor(10);
            // The real sleep lets background threads progress between looper runs, which the
            // simulated clock alone does not do.
            Thread.sleep(5);
        }
    }

    /** The car's advertisement reaches the scan: the system starts the wake-up service with what it found. */
    private static void advertise(Car car, BleWakeUpService wakeUp) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            car.advertise(app, -60);
        } catch (Exception e) {
            // Wraps checked failures so this helper can be called inside await's BooleanSupplier
            // lambda, which cannot throw them.
            throw new AssertionError(e);
        }
        Intent started;
        int id = 1;
        // Drains every service start recorded since the last call, so each advertisement is
        // delivered once and starts of other services are dropped. Robolectric only records
        // service starts, so each matching intent is passed to onStartCommand by hand, with rising
        // start ids.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (BleWakeUpService.class.getName().equals(started.getComponent().getClassName())) {
                wakeUp.onStartCommand(started, 0, id++);
            }
        }
    }

    /**
     * The car's key is on the phone but not yet activated: the offer, then the activation dialog; the key
     * SDK scans for the car, which is in reach and advertises, as a car does, until the session stands.
     */
    private static void activate(Car car) throws InterruptedException {
        // Accepts the offer first. The activation dialog that follows is a new TipDialog, so
        // tipDialog() is called again.
        tipDialog().findViewById(R.id.btn_positive).performClick();
        TipDialog activation = tipDialog();
        activation.findViewById(R.id.btn_tip_active).performClick();
        // The binder gives access to the BLE manager, whose service callback holds the wake-up
        // service that advertisements are fed to.
        ServiceBinder2 binder = (ServiceBinder2) KPPManager.getRemoteService(KPPManager.getInstance());
        // The next step casts that callback, so it must be set and scanning before the car starts
        // advertising.
        Screens.waitFor("the scan", () -> binder.kppService.bleManager.serviceCallback != null
                && ((WakeUpStub) binder.kppService.bleManager.serviceCallback).service.scanning, 10000);
        BleWakeUpService wakeUp = ((WakeUpStub) binder.kppService.bleManager.serviceCallback).service;
        TextView status = activation.findViewById(R.id.tv_tip_message);
        // Each poll advertises again until the car reports it is paired, as a real car keeps
        // advertising. The wait ends when the dialog's status line shows the session message.
        await("the secure session", () -> {
            if (!car.paired) {
                advertise(car, wakeUp);
            }
            return "安全通道已建立，可以使用数字钥匙".equals(status.getText().toString());
        });
        // The same button closes the dialog once the session stands, and the assertion checks it
        // is gone.
        activation.findViewById(R.id.btn_tip_active).performClick();
        assertTrue(!activation.isShowing());
    }

    /**
     * Returns the view rather than its text, so callers inside await read the current text on
     * every poll.
     */
    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void connectsToTheCarAndUnlocksFromTheGrid() throws Exception {
        BlueControlHelpUtilsTest.homeWithKeys(backend);
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        Car car = new Car(VIN, "C0:DE:00:00:00:41");
        // The car holds the backend's keys for this VIN, so it and the phone's key match when the
        // session is set up.
        car.provision(backend.carKeys(VIN));
        Activity screen = openKeyScreen(VIN);
        activate(car);
        ServiceBinder2 binder = (ServiceBinder2) KPPManager.getRemoteService(KPPManager.getInstance());
        // the session's first heartbeat and the screen's state read go and come back before the user taps a command
        await("the first heartbeat and the state read answered", () -> car.heartbeats > 0 && car.operations.size() == 1
                && binder.kppService.sessionManager.pendingRequest.response.fired);

        // The grid's first child is unlock and the second is find-car. The title assertions guard
        // this order.
        RecyclerView grid = screen.findViewById(R.id.rv_blue_numKey);
        View unlock = grid.getChildAt(0);
        assertEquals("开锁", ((TextView) unlock.findViewById(R.id.tv_title)).getText().toString());
        // The image tap only opens a confirm TipDialog; the command is sent only from its positive
        // button.
        unlock.findViewById(R.id.btn_image).performClick();
        TipDialog confirm = tipDialog();
        assertEquals("是否要打开车门？", message(confirm));
        confirm.findViewById(R.id.btn_positive).performClick();
        await("the car's answer", () -> "车门已开锁".equals(text(screen, R.id.tv_blue_doors_lock_state).getText().toString()));
        // Index 0 is the state read made after activation and index 1 is the unlock. The test
        // checks the first byte of each recorded operation.
        assertEquals(2, car.operations.size());
        assertEquals(0x01, car.operations.get(1)[0]);

        // find car: the radar (its fragment route) shows in place of the status, and the car is told
        View find = grid.getChildAt(1);
        assertEquals("寻车", ((TextView) find.findViewById(R.id.tv_title)).getText().toString());
        find.findViewById(R.id.btn_image).performClick();
        tipDialog().findViewById(R.id.btn_positive).performClick();
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
        // Lets the pending fragment transaction run so the radar fragment can be found by its tag.
        Screens.runFor(0);
        assertTrue(fragments.findFragmentByTag("BluetoothFindCarFragment") instanceof BluetoothFindCarFragment);
        // The find command reaches the car as the third operation, after the fragment is shown.
        await("the car told to blink", () -> car.operations.size() == 3);
        assertEquals(0x03, car.operations.get(2)[0]);
    }

    @Test
    public void theReconnectPromptConnectsBeforeAnyLinkEvent() throws Exception {
        BlueControlHelpUtilsTest.homeWithKeys(backend);
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        // The cast gives access to showDialog, so the prompt can be raised without first losing a
        // link.
        BluetoothDigitalKeyActivity screen = (BluetoothDigitalKeyActivity) openKeyScreen(VIN);
        // the prompt the screen shows when the key SDK is not ready or the link was lost
        screen.showDialog();
        TipDialog prompt = tipDialog();
        assertEquals("蓝牙功能尚未连接,请尝试从新连接", message(prompt));
        // Confirming the prompt starts the SDK setup. The loading dialog is searched among all
        // dialogs ever shown, because the connection may close it before the check runs.
        prompt.findViewById(R.id.btn_positive).performClick();
        // the key SDK is set up and connects: the screen says so (a loading line that the connection closes again)
        Screens.waitFor("the key SDK connecting", () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                dialog instanceof MProgressDialog && "蓝牙连接中。。。".equals(text(dialog, R.id.tv_progress_message))), 10000);
        // no car answers here: the scan it set off would outlive the test and take the next test's car
        BlueControlHelpUtils.getInstance().stopBleSdk(null);
    }

    @Test
    public void afterActivationTheScreenShowsTheCarsState() throws Exception {
        BlueControlHelpUtilsTest.homeWithKeys(backend);
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        Car car = new Car(VIN, "C0:DE:00:00:00:42");
        car.provision(backend.carKeys(VIN));
        // the car stands unlocked with its tailgate open
        car.status[4] = 1;
        car.status[10] = 1;
        Activity screen = openKeyScreen(VIN);
        activate(car);
        await("the car's state", () -> "车门已开锁".equals(text(screen, R.id.tv_blue_doors_lock_state).getText().toString()));
        assertEquals("尾门已开启", text(screen, R.id.tv_blue_trunk_lock_state).getText().toString());
        // The state read is the first operation the car receives after activation.
        assertEquals(0x0F, car.operations.get(0)[0]);
    }

    @Test
    public void choosingTheOtherCarInTheListConnectsIt() throws Exception {
        BlueControlHelpUtilsTest.homeWithKeys(backend);
        BlueKeyTestSupport.login(backend, "13800000001", "Test1234");
        Car first = new Car(VIN, "C0:DE:00:00:00:43");
        first.provision(backend.carKeys(VIN));
        // A second provisioned car gives the list a second entry to choose.
        Car other = new Car(BlueControlHelpUtilsTest.VIN2, "C0:DE:00:00:00:44");
        other.provision(backend.carKeys(other.vin));
        Activity screen = openKeyScreen(VIN);
        activate(first);
        // the menu's car list, over the key screen until a car is chosen
        screen.findViewById(R.id.btn_blue_auth).performClick();
        Screens.dialog().findViewById(R.id.tv_selectCar).performClick();
        // The list is started for a result, possibly from posted work, so the test waits until
        // Robolectric records the start.
        Screens.waitFor("the car list", () -> shadowOf(screen).peekNextStartedActivityForResult() != null, 10000);
        ShadowActivity.IntentForResult chosen = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric does not move the key screen's lifecycle when another activity starts. The
        // pause and stop calls, and the restart, start and resume calls after the choice,
        // reproduce the screen going behind the list and coming back.
        Instrumentation lifecycle = InstrumentationRegistry.getInstrumentation();
        lifecycle.callActivityOnPause(screen);
        lifecycle.callActivityOnStop(screen);
        Activity list = Screens.start(chosen.intent);
        ListView cars = list.findViewById(R.id.lv_blue_car);
        // Position 1 is the second car. Clicking it sets the list's result.
        cars.performItemClick(cars, 1, 1);
        // The list's result code and intent are handed to the key screen by hand, before it
        // resumes.
        shadowOf(screen).receiveResult(chosen.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        lifecycle.callActivityOnRestart(screen);
        lifecycle.callActivityOnStart(screen);
        lifecycle.callActivityOnResume(screen);
        // the first car is let go; the other is in reach and advertises until its session stands
        ServiceBinder2 binder = (ServiceBinder2) KPPManager.getRemoteService(KPPManager.getInstance());
        // The wake-up service is the same one used when the first car was activated, read again
        // from the binder.
        BleWakeUpService wakeUp = ((WakeUpStub) binder.kppService.bleManager.serviceCallback).service;
        await("the other car's secure session", () -> {
            if (!other.paired) {
                advertise(other, wakeUp);
            }
            // Counts as done only when the SDK reports the other VIN as the connected car and a
            // secure session.
            return other.vin.equals(KPPManager.getInstance().getConnectedCar()) && KPPManager.getInstance().getSecureSession();
        });
        assertTrue(other.sessionOpen);
    }
}
