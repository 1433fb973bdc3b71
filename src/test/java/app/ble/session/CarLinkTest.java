/*
 * Drives the BLE link between the key SDK and one or two simulated cars and checks the events it
 * emits. Tests cover connecting by VIN through the wake-up scan, the secure session, and
 * operations sent from a separate thread. They also cover a password-gated session, reconnect,
 * switching cars, stopping and starting BLE, and the advertisement that wakes the service. Long
 * frames with a lost packet, timeouts and the cases the link refuses are covered too. Operation
 * results arrive in the volatile answer field, which operate resets and the tests poll with await.
 */
package app.ble.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.fennetix.kppsdkv2.digitalkey.callback.CarOperationCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPBleInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.PreInstructionCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.PreInstructionInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.RequestInstructionListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.Arrays;
import java.util.List;

import car.Car;

import org.junit.Test;


/**
 * The link with the car: connect by VIN through the wake-up scan, the secure
 * session, operations, the slave unit, reconnect and disconnect, the framing of long frames, and
 * what the link refuses.
 */
public class CarLinkTest extends KeyCarTest {
    static final byte[] UNLOCKED = {0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Holds the last operation result: a byte[] on success or an Integer error code on failure;
     * volatile so the polling thread sees the write from the callback thread.
     */
    volatile Object answer;

    /** Operations block their caller until the car answers: the service takes them on a binder thread. */
    void operate(byte[] operation) {
        // Reset before each operation so await only fires on this operation's answer, not on an
        // earlier one.
        answer = null;
        new Thread(() -> kpp.operateCar(app, operation, new CarOperationCallback() {
            public void onOperationSuccess(byte[] data) {
                answer = data;
            }

            public void onOperationFailure(KPPException e) {
                answer = e.getCode();
            }
        }), "binder").start();
    }

    /**
     * A plain connect emits exactly these four events in order, and unlocking then returns the
     * car's UNLOCKED answer.
     */
    @Test
    public void connectsByVinBuildsTheSecureSessionAndUnlocks() throws Exception {
        enrol();
        connect();
        assertEquals(List.of("CONNECTING", "CONNECTED", "BUILDING_SECURE_SESSION", "BUILD_SECURE_SESSION_SUCCESS"), events);
        assertEquals(VIN, kpp.getConnectedCar());
        assertTrue(kpp.getSecureSession());
        operate(new byte[]{0x01});
        await("unlock", () -> answer != null, 5000);
        assertArrayEquals(UNLOCKED, (byte[]) answer);
    }

    /**
     * Slowing the car's heartbeat answer to 1000 and waiting for the heartbeat count to rise
     * places the unlock while a heartbeat answer is still pending. The operation must still get
     * the operation answer, not the heartbeat's.
     */
    @Test
    public void anOperationSentWhileAHeartbeatIsInFlightGetsTheCarsOperationAnswer() throws Exception {
        enrol();
        connect();
        car.heartbeatDelay = 1000;
        int heartbeats = car.heartbeats;
        await("next heartbeat", () -> car.heartbeats > heartbeats, 20000);
        operate(new byte[]{0x01});
        await("unlock", () -> answer != null, 10000);
        assertArrayEquals(UNLOCKED, (byte[]) answer);
    }

    /**
     * link() leaves the car connected without a secure session. The first operation opens the
     * password pad, and after the password is typed the session is built and the unlock answered.
     * The events are the same four as for a plain connect.
     */
    @Test
    public void aPasswordUsersFirstOperationBuildsTheSessionBehindThePad() throws Exception {
        enrol(PASSWORD);
        link();
        assertFalse(kpp.getSecureSession());
        operate(new byte[]{0x01});
        typePassword("135790");
        await("unlock", () -> answer != null, 10000);
        assertArrayEquals(UNLOCKED, (byte[]) answer);
        assertTrue(kpp.getSecureSession());
        assertEquals(List.of("CONNECTING", "CONNECTED", "BUILDING_SECURE_SESSION", "BUILD_SECURE_SESSION_SUCCESS"), events);
    }

    /**
     * After the car drops the link, the SDK reconnects on its own, shown by a second session
     * success. An explicit disconnect by VIN then gives no failure. No third connection follows
     * within a second, and DISCONNECTED stays the last event.
     */
    @Test
    public void reconnectsAfterTheCarDropsTheLinkAndDisconnectsByVin() throws Exception {
        enrol();
        connect();
        car.dropLink();
        await("reconnected", () -> events.stream().filter("BUILD_SECURE_SESSION_SUCCESS"::equals).count() == 2, 20000);
        assertTrue(events.contains("DISCONNECTED"));
        String[] failure = new String[1];
        kpp.disconnectCar(VIN, e -> failure[0] = "" + e.getCode());
        await("disconnected", () -> kpp.getConnectedCar() == null, 5000);
        idle(1000);
        assertNull(failure[0]);
        assertEquals(2, events.stream().filter("CONNECTED"::equals).count());
        assertEquals("DISCONNECTED", events.get(events.size() - 1));
    }

    @Test
    public void connectingAnotherCarLetsTheFirstGoAndConnectsTheOther() throws Exception {
        enrol();
        connect();
        // ++macs gives the second car its own address so the scan can tell the two cars apart.
        Car other = new Car("LNRDK000000000002", String.format("C0:DE:00:00:00:%02X", ++macs));
        other.provision(backend.carKeys(other.vin));
        kpp.connectCar(other.vin, null);
        await("first car let go", () -> seen("DISCONNECTED"), 5000);
        await("scan", () -> wakeUp().scanning, 2000);
        other.advertise(app, -60);
        deliverStarts(wakeUp());
        await("other car's secure session", () -> events.stream().filter("BUILD_SECURE_SESSION_SUCCESS"::equals).count() == 2, 20000);
        assertEquals(other.vin, kpp.getConnectedCar());
        assertTrue(other.sessionOpen);
    }

    /**
     * stopBle lets the car go and stops the wake-up scan, and startBle resumes scanning. When the
     * instruction fetch fails with 1000, onFailure gets that code and the car on the auto-connect
     * list is still connected again.
     */
    @Test
    public void stopsAndStartsBleAndConnectsTheAutoConnectListAfterTheInstructionFetch() throws Exception {
        enrol();
        connect();
        kpp.setAutoConnect(true);
        kpp.saveAutoConnectList(new String[]{VIN});
        assertTrue(kpp.stopBle());
        await("car let go", () -> kpp.getConnectedCar() == null, 5000);
        assertFalse(wakeUp().scanning);
        assertTrue(kpp.startBle());
        assertTrue(wakeUp().scanning);
        String[] fetch = new String[1];
        kpp.setForwardInstructionImpl(new PreInstructionInterface() {
            public void getInstructionList(String vin, PreInstructionCallback callback) {
                callback.onGetPreInstructionListFailure(new KPPException(1000, "offline"));
            }

            public void uploadInstructionResponseList(String vin, List<String> responses, PreInstructionCallback callback) {
            }

            public void forwardInstructionSuccess() {
            }

            public void forwardInstructionFailure(KPPException e) {
            }
        });
        kpp.updateInstructionList(new RequestInstructionListCallback() {
            public void onSuccess() {
            }

            public void onFailure(KPPException e) {
                fetch[0] = "" + e.getCode();
            }
        });
        await("connected again", () -> events.stream().filter("BUILD_SECURE_SESSION_SUCCESS"::equals).count() == 2, 20000);
        assertEquals("1000", fetch[0]);
    }

    /**
     * The service logs out while scanning for the car. The car's advertisement, delivered as a
     * service start, still ends in a secure session with VIN.
     */
    @Test
    public void theCarsAdvertisementWakesTheServiceWhichLogsInAgainAndConnects() throws Exception {
        enrol();
        kpp.connectCar(VIN, null);
        await("scan", () -> wakeUp().scanning, 2000);
        kpp.logout();
        car.advertise(app, -60);
        deliverStarts(wakeUp());
        await("secure session", () -> seen("BUILD_SECURE_SESSION_SUCCESS"), 20000);
        assertEquals(VIN, kpp.getConnectedCar());
    }

    /**
     * A 400-byte operation is long enough to be split into packets, and the car loses one. The car
     * still records exactly one operation equal to the whole frame, so the lost packet was sent
     * again and the frame reassembled.
     */
    @Test
    public void splitsALongFrameAndSendsItAgainWhenAPacketIsLost() throws Exception {
        enrol();
        connect();
        byte[] findCar = new byte[400];
        findCar[0] = 0x03;
        Arrays.fill(findCar, 1, 400, (byte) 0x5A);
        car.losePackets = 1;
        operate(findCar);
        await("find car", () -> answer != null, 5000);
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, (byte[]) answer);
        assertEquals(1, car.operations.size());
        assertArrayEquals(findCar, car.operations.get(0));
    }

    /**
     * A car that never answers makes the operation fail with 7014001, stored as an Integer by
     * onOperationFailure.
     */
    @Test
    public void anOperationTheCarDoesNotAnswerTimesOut() throws Exception {
        enrol();
        connect();
        car.answersOperations = false;
        operate(new byte[]{0x01});
        awaitClock("timeout", () -> answer != null, 20000);
        assertEquals(7014001, answer);
    }

    /**
     * A 9-character VIN is refused with 7016001, both in the callback and as a CONNECT_FAIL event.
     * With Bluetooth off, the state broadcast yields BLE_OFF, and connecting yields BLE_NOT_OPEN.
     * Nothing is sent to the car and it is never paired.
     */
    @Test
    public void refusesAShortVinAndConnectsNothingWhileBluetoothIsOff() throws Exception {
        enrol();
        String[] failure = new String[1];
        kpp.connectCar("LNRDK0001", e -> failure[0] = "" + e.getCode());
        idle(100);
        assertEquals("7016001", failure[0]);
        assertTrue(events.contains("CONNECT_FAIL 7016001"));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle(100);
        assertEquals("BLE_OFF", events.get(events.size() - 1));
        kpp.connectCar(VIN, e -> failure[0] = "" + e.getCode());
        idle(100);
        assertEquals("BLE_NOT_OPEN", events.get(events.size() - 1));
        assertTrue(car.operations.isEmpty() && !car.paired);
    }

    /**
     * initBLE answers synchronously, since each result is asserted right after the call. With
     * Bluetooth disabled it fails with 10002001, and with Bluetooth enabled but fine location
     * denied it fails with 10004001.
     */
    @Test
    public void bleInitNeedsBluetoothAndTheLocationPermission() {
        String[] result = new String[1];
        KPPBleInitCallback callback = new KPPBleInitCallback() {
            public void BleInitSuccess() {
                result[0] = "ble";
            }

            public void BleInitFailure(KPPException e) {
                result[0] = "" + e.getCode();
            }
        };
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        kpp.initBLE(app, callback);
        assertEquals("10002001", result[0]);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        kpp.initBLE(app, callback);
        assertEquals("10004001", result[0]);
    }
}
