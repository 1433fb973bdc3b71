package ble.packet.transfer;

import android.os.Handler;
import android.os.HandlerThread;

import app.blesdk.gatt.NotifyOperation;
import app.blesdk.gatt.SecondNotifyOperation;
import app.blesdk.gatt.SecondWriteOperation;
import app.blesdk.gatt.WriteOperation;
import ble.packet.error.BleError;
import ble.packet.error.TimeoutError;
import promise.Promise;
import promise.timeout.TimeoutHandle;

import com.fennetix.ble_sdk.ble.data.BleDevice;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.HashMap;
import java.util.Map;

/**
 * The link with one vehicle over its GATT characteristics: packets go out through the write
 * characteristic, frames and pairing indications come in on the notify ones, and the transport
 * (PacketTransport) frames them. A command waits for the frame of the same id that answers it.
 */
public abstract class GattSession implements BleSession {
    public static final String TAG = "GattSession";
    public static final int OTA_RESPONSE = 160;

    public final BleDevice device;
    public final WriteOperation write;
    public final NotifyOperation notify;
    public final NotifyOperation secondNotify;
    public SecondWriteOperation secondWrite;
    public final HandlerThread worker = new HandlerThread("gattSession");
    public final Handler handler;
    public final Transport connection = new PacketTransport();
    public final SessionHost host = new SessionHost(this);
    public ProtocolInitializer.Listener initListener;
    /** Commands waiting for their answer, by id. */
    public final Map<Integer, Promise<byte[]>> pending = new HashMap<>();
    public final Map<Integer, TimeoutHandle> timeouts = new HashMap<>();
    public final Runnable sendTask = this::releaseCommands;
    public final Runnable timeoutTask = this::initTimeout;

    public GattSession(BleDevice device, WriteOperation write, NotifyOperation notify, SecondNotifyOperation secondNotify,
                       int packetLength) {
        this.device = device;
        this.write = write;
        this.notify = notify;
        this.secondNotify = secondNotify;
        worker.start();
        handler = new Handler(worker.getLooper());
        connection.setMtu(packetLength);
        connection.setListener(host);
        connection.setKey(device.getAuthKey() == null ? device.getMac() : device.getAuthKey());
    }

    /** The pairing answer to the vehicle's random number. */
    public abstract int generateAuthData(int challenge, byte[] key);

    public int signChallenge(int challenge, byte[] key) {
        return generateAuthData(challenge, key);
    }

    /** Subscribes to the notify characteristics; frames then reach the transport. */
    public void start() {
        notify.enable(this::onNotify);
        if (secondNotify != null) {
            secondNotify.enable((characteristic, value) -> connection.handleIndicate(value));
        }
    }

    /** The listener hears onBleReady once the vehicle accepted the pairing answer (10 s at most). */
    public void initialize(ProtocolInitializer.Listener listener) {
        initListener = listener;
        if (connection.isAuthenticated()) {
            listener.onBleReady();
        } else {
            handler.postDelayed(timeoutTask, 10000L);
        }
    }

    public void onAuthenticated() {
        handler.removeCallbacks(timeoutTask);
        if (initListener != null) {
            initListener.onBleReady();
        }
    }

    private void initTimeout() {
        if (initListener != null && !connection.isAuthenticated()) {
            initListener.onInitFailure(new TimeoutError());
        }
    }

    /**
     * Pairing indications (0x80, 0x90, 0x20) go to handleIndicate when the link has no second
     * notify characteristic; frames go to onReceive.
     */
    public void onNotify(java.util.UUID characteristic, byte[] value) {
        int first = value.length == 0 ? 0 : value[0] & 0xff;
        if (secondNotify == null && (first == 0x80 || first == 0x90 || first == 0x20)) {
            connection.handleIndicate(value);
        } else {
            connection.onReceive(value);
        }
    }

    public void writePacket(byte[] packet, PacketTransfer.WriteCallback callback) {
        write.write(packet, (success, detail) -> {
            if (callback == null) {
                return;
            }
            if (success) {
                callback.onWriteSuccess();
            } else {
                callback.onWriteFailure(new BleError(BleError.WRITE, detail));
            }
        });
    }

    /**
     * A frame from the vehicle: true when it answered a waiting command.
     */
    public boolean onReceive(byte id, byte[] data) {
        int key = id & 0xff;
        Promise<byte[]> promise;
        synchronized (pending) {
            promise = pending.remove(key);
            TimeoutHandle timeout = timeouts.remove(key);
            if (timeout != null) {
                timeout.cancel();
            }
        }
        if (promise == null) {
            return false;
        }
        promise.resolveDirect(data);
        return true;
    }

    /** The transport's answer to an image transfer (0xA0, command 0x01). */
    public void dispatchResponse(byte type, byte[] data) {
        onReceive((byte) OTA_RESPONSE, data);
    }

    public void send(int cmdId, byte[] data, boolean needAck, long ackTimeout, BleSession.Callback callback) {
        connection.send(cmdId, data, needAck, ackTimeout, callback);
    }

    /**
     * Sends the command and answers with the vehicle's frame of the same id; the handle's action
     * runs when none came in its timeout.
     */
    public Promise<byte[]> sendCommand(int id, byte[] data, long ackTimeout, TimeoutHandle timeout) {
        Promise<byte[]> promise = new Promise<>();
        synchronized (pending) {
            pending.put(id & 0xff, promise);
            if (timeout != null) {
                timeouts.put(id & 0xff, timeout);
                timeout.touch();
            }
        }
        connection.send(id, data, true, ackTimeout, new CommandCallback(id));
        return promise;
    }

    public Promise<byte[]> sendAndWait(int id, byte[] data, long ackTimeout, TimeoutHandle timeout) {
        return sendCommand(id, data, ackTimeout, timeout);
    }

    public void cancelCommand(int id) {
        synchronized (pending) {
            pending.remove(id & 0xff);
            TimeoutHandle timeout = timeouts.remove(id & 0xff);
            if (timeout != null) {
                timeout.cancel();
            }
        }
    }

    public void releaseCommands() {
        Map<Integer, Promise<byte[]>> waiting;
        synchronized (pending) {
            waiting = new HashMap<>(pending);
            pending.clear();
            for (TimeoutHandle timeout : timeouts.values()) {
                timeout.cancel();
            }
            timeouts.clear();
        }
        for (Promise<byte[]> promise : waiting.values()) {
            promise.rejectDirect(new KPPException(7015001, "No ble connect"));
        }
    }

    /** The disconnect command (0x0a) written as one packet. */
    public void sendDisconnect(PacketTransfer.WriteCallback callback) {
        writePacket(connection.buildPingPacket(), callback);
    }

    /** A command whose packets could not be sent fails at once. */
    private class CommandCallback implements BleSession.Callback {
        private final int id;

        CommandCallback(int id) {
            this.id = id;
        }

        @Override
        public void onError(BleError error) {
            Promise<byte[]> promise;
            synchronized (pending) {
                promise = pending.remove(id & 0xff);
                TimeoutHandle timeout = timeouts.remove(id & 0xff);
                if (timeout != null) {
                    timeout.cancel();
                }
            }
            if (promise != null) {
                promise.rejectDirect(new KPPException(7015001, "send failed: " + error.detail));
            }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onProgress(int sent, int total, byte[] chunk) {
        }
    }
}
