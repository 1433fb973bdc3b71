/*
 * Manages BLE links to vehicles identified by VIN. It validates a VIN and maps it to a device
 * address, either one found by scanning (keyed by the VIN's last 16 characters) or one saved as a
 * DKD, then connects through the BleManager singleton. Once the link's MTU request ends,
 * onLinkConnected opens the session, applies the stored per-VIN calibration from a JSON file and
 * starts a sensor monitor. Scan control goes to serviceCallback when one is set; otherwise it goes
 * to a local loop posted on the main-looper handler, which also carries timeouts and disconnect
 * tasks. OTA image and signed data are sent as TLV frames over the connected link's session, and
 * initAdapter registers the state receiver that stopBle and releaseBle later unregister.
 */
package app.ble.session;

import app.ble.session.sensor.SensorMonitor;
import app.ble.session.tlv.TlvPacker;
import app.blesdk.BleManager;
import app.blesdk.bluetooth.BleBluetooth;
import app.kpp.ble.core.BleConfig;
import app.kpp.ble.core.scan.BleScanner;
import ble.packet.callback.BleCallbackBase;
import ble.packet.callback.MtuCallbackBase;
import com.fennetix.dkfjava.api.DkfBase;
import app.blesdk.gatt.NotifyOperation;
import app.blesdk.gatt.SecondNotifyOperation;
import app.blesdk.gatt.SecondWriteOperation;
import app.blesdk.gatt.WriteOperation;
import app.util.hex.HexUtil;
import app.storage.local.prefs.ApduReader;
import app.task.TaskFuture;
import app.common.util.text.LogStrings;
import promise.Promise;
import promise.SerialLock;
import promise.timeout.TimeoutHandle;
import app.kpp.ipc.AuthListener;
import app.kpp.ipc.CallbackById;
import app.kpp.ipc.FileCallback;
import app.kpp.ipc.MessageListener;
import app.kpp.ipc.NotifyListener;
import app.kpp.ipc.PinListener;
import app.kpp.ipc.WakeUpListener;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.fennetix.ble_sdk.ble.data.BleDevice;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.VehicleStatusCallback;
import com.fennetix.kppsdkv2.digitalkey.entity.CalibrationData;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BleConnector {

    public final static String TAG = "fa";

    public final KPPService service;
    public Handler mainHandler;
    public BleEventInterface.State bleState;
    public CalibrationCallback2 sessionCallback;
    public HandlerThread workThread;
    /**
     * pendingLink is the link still being set up: onLinkConnected clears it, and disconnectLink
     * disconnects it directly when its VIN matches and no connected link does.
     */
    public BleDeviceHolder pendingLink, pendingLinkC;
    /**
     * 已连接的设备
     */
    public BleDeviceHolder connectedLink;
    public BleDeviceHolder pendingLinkA;
    public BleDeviceHolder pendingLinkB;
    public String lastSlaveVid;
    /**
     * Holds short (last 16 characters) VINs that connectNext must skip when auto-connecting.
     */
    public ArrayList<String> reconnectVids = new ArrayList<>();
    /**
     * Maps a short VIN to the System.currentTimeMillis() at which connect dropped it to switch to
     * another vehicle; connectNext skips any short VIN present here, and this class never removes
     * entries.
     */
    public HashMap<String, Long> disconnectTimes = new HashMap<>();
    /**
     * Replaced on every connect call, even one that fails validation; onLinkConnected calls its
     * onConnected once a link is up.
     */
    public MessageListener scanCallback;
    /**
     * VIN waiting to be connected: connect stores it when it must first drop another vehicle or
     * when no DKD exists and the local scan loop is restarted. connect, disconnectVin and stopBle
     * clear it, and reconnect falls back to it when lastVid is null.
     */
    public String tempVin;
    /**
     * This class only ever clears this field (in connect, disconnectVin and stopBle).
     */
    public String connectedVin;
    public NotifyListener connectionListener;
    public String slaveVin;
    public String disconnectVgToken;
    public Handler handler;
    public boolean bleInitialized;
    public boolean serviceBound;
    public String lastVid;
    public String failedVid;
    public BleScanner scanner;
    public final ScanStateListener scanStateListener = new ScanStateListener(this);
    /**
     * When non-null, scanning is handed to this remote listener (saveDevices, getState, stopScan2,
     * handleEvent) instead of the local loop driven by connectTimeoutTask and stopScanning.
     */
    public WakeUpListener serviceCallback;
    /**
     * Keeps the VIN list from sendVinSequences when no serviceCallback exists yet to receive it.
     */
    public String[] pendingVins;
    /**
     * Key is the last 16 characters of a scan record, value the device with its latest RSSI;
     * connect, connectSlave and connectNext read it to save a DKD before connecting.
     */
    public Map<String, BleDevice> knownDevices = new HashMap<>();
    public Map<String, BleDevice> deviceCache;

    public static boolean logChase = true;
    /**
     * The file holds one JSON object mapping each full VIN to its calibration as a hex string,
     * read and written through ApduReader.
     */
    public static String calFilePath = "calibrationData.txt";
    public PinListener lockCallback;
    public ServiceConnection serviceConnection;
    public int packetSize = 174;
    /**
     * Computed once at construction: 174 + 11 = 185. Changing packetSize later does not update it,
     * whereas setupBleDevice reads packetSize each time (6 + 174 = 180).
     */
    public int mtuSize = packetSize + 11;
    /**
     * Set true by connect and postConnectDelay, and false by stopScanning and stopBle.
     */
    public boolean scanning = true;
    public boolean busy = false;
    /**
     * Posted on the main handler by postConnectDelay and removed by stopScanning.
     */
    public Runnable connectTimeoutTask = new ScanScheduler(this);
    /**
     * Set true just before the library connect call in connect, which returns early while it is
     * true; in this class only the exception path of connect sets it back to false.
     */
    public boolean connecting = false;
    public VehicleStatusCallback vehicleStatusCallback;
    /**
     * Removed from the main handler in onLinkConnected, so it cannot fire after a link is up.
     */
    public Runnable timeoutTask;
    /**
     * Serializes shutdown work: releaseBle schedules ShutdownTask on it, and both releaseBle and
     * stopBle call setFinished(false).
     */
    public SerialLock taskQueue = new SerialLock();
    public Runnable disconnectTask;
    public BleEventInterface eventCallback;
    public final BroadcastReceiver bluetoothReceiver = new BluetoothStateReceiver(this);
    public SensorMonitor sensorListener;
    public boolean slaveMode = false;

    public int sequence = 1;
    public int stepCount = 4;

    /**
     * Holds the Base64-decoded image and signature from sendMirrorImage until sendImageData sends
     * the signature; both arrays stay null until sendMirrorImage has parsed its JSON.
     */
    private static class SignedImage {
        public byte[] mirrorData;
        public byte[] signData;
    }

    /**
     * Set by sendStepResult from the caller's step; VehicleCommandTask is built with this
     * connector after the value has been written.
     */
    public int step = 0;
    public SignedImage signedImage = new SignedImage();

    /**
     * workThread must be started before getLooper is called, because HandlerThread.getLooper
     * returns null for a thread that is not alive, and new Handler(null) would then throw.
     * `handler` therefore runs on that worker thread, while mainHandler runs on the UI looper.
     */
    public BleConnector(KPPService service) {
        this.service = service;
        mainHandler = new Handler(Looper.getMainLooper());
        workThread = new HandlerThread("workHandlerThread");
        workThread.start();
        handler = new Handler(workThread.getLooper());
        sessionCallback = new CalibrationCallback2(this);
        timeoutTask = new ScanRestartTask(this);
    }

    /**
     * Runs in two phases. If a connected link exists, it reports CONNECTED, cancels the
     * scan-restart timeout, raises the link's priority, opens the session and, with local
     * scanning, re-posts the scan loop 200 ms later. The second phase resets the service's
     * counters, then chooses between calibrating, resetting the session or stopping BLE events,
     * and finally starts the sensor monitor once.
     */
    public static void onLinkConnected(BleConnector connector) {
        if (connector.connectedLink != null) {
            connector.pendingLink = null;
            connector.service.logger.logDebugMessage(TAG, LogStrings.builder("ble connected! ").append(connector.connectedLink.device.getVin()).toString());
            connector.notifyBleEvent(connector.connectedLink.device.getVin(), BleEventInterface.State.CONNECTED, null);
            try {
                if (connector.scanCallback != null) {
                    // A RemoteException from the remote listener is dropped, so connection setup
                    // continues even when the client process is gone.
                    connector.scanCallback.onConnected();
                }
            } catch (RemoteException e) {
                //ignore
            }
            connector.mainHandler.removeCallbacks(connector.timeoutTask);
            connector.connectedLink.connecting = true;
            BleManager.Holder.INSTANCE.setPriority(connector.connectedLink.device, 1);
            connector.service.createSession();
            connector.service.setBleListener(connector.connectedLink);
            if (connector.serviceCallback == null) {
                connector.postConnectDelay(200);
            }
        }
        // Return early without a link, so nothing below reads connectedLink.
        if (connector.connectedLink == null) {
            return;
        }
        connector.service.resetCounters();
        connector.service.resetRetryCount();
        connector.service.setSessionActive(false);
        // Only reached with a connected link, so its VIN is available here.
        String vid = connector.connectedLink.device.getVin();
        // The keys are scanned for an exact match on the full VIN, and the loop stops at the first
        // match. A missing file, an empty file or unparseable JSON leaves calibrationString empty.
        String calibrationData = ApduReader.readFile(calFilePath);
        String calibrationString = "";
        if (calibrationData != null && !calibrationData.isEmpty()) {
            JSONObject calibrationJson;
            try {
                calibrationJson = new JSONObject(calibrationData);
                Iterator<String> keyIterator = calibrationJson.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    if (key.equals(vid)) {
                        calibrationString = calibrationJson.getString(key);
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The literal text "null" counts the same as no calibration. Example: a file
        // {"VIN…":"null"} leads to resetSession or stopBleEvents instead of a CalibrateTask.
        if (!TextUtils.isEmpty(calibrationString) && !TextUtils.equals(calibrationString, "null")) {
            connector.service.submitTask(new CalibrateTask(connector, calibrationString));
        } else {
            if (connector.service.isLoggedIn()) {
                connector.service.resetSession();
            } else {
                connector.service.logger.logDebugMessage(TAG, "Begin sync instruction");
                connector.service.stopBleEvents();
            }
        }
        // Created once per connector; this class never clears it, so later connections reuse the
        // same monitor. The listener is registered, and maxRange copied, only when the device has
        // the monitor's sensor.
        if (connector.sensorListener == null) {
            SensorMonitor monitor = new SensorMonitor(connector.service, connector);
            connector.sensorListener = monitor;
            Sensor sensor = monitor.sensor;
            if (sensor != null) {
                monitor.sensorManager.registerListener(monitor, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                monitor.maxRange = monitor.sensor.getMaximumRange();
            }
        }
    }

    /**
     * The scan record itself is used as the VIN: the last 16 characters become the knownDevices
     * key and the whole string goes to connect. Example: a 17-character record "ABCDEFGHJ12345678"
     * is stored under "BCDEFGHJ12345678". Records shorter than 16 characters make substring throw.
     */
    public void onDeviceFound(String scanRecord, String address, String rssi) {
        BleDevice bleDevice = BleManager.Holder.INSTANCE.getDevice(address);
        bleDevice.setRssi(rssi);
        knownDevices.put(scanRecord.substring(scanRecord.length() - 16), bleDevice);
        connect(scanRecord, scanCallback);
    }

    /**
     * Caches the device like onDeviceFound, but connects it as a secondary link only while a
     * primary link with a VIN exists and the service is logged in; otherwise it is only cached.
     */
    public void onSlaveDeviceFound(String scanRecord, String address, String rssi) {
        BleDevice bleDevice = BleManager.Holder.INSTANCE.getDevice(address);
        bleDevice.setRssi(rssi);
        knownDevices.put(scanRecord.substring(scanRecord.length() - 16), bleDevice);
        if (getConnectedVin() != null && service.isLoggedIn()) {
            connectSlave(scanRecord);
        }
    }

    public final void registerDeviceCallbacks() {
        BleManager.Holder.INSTANCE.registerCallback(scanStateListener);
    }

    /**
     * Stops the local scan loop.
     */
    public final void stopScanning() {
        if (mainHandler != null) {
            scanning = false;
            mainHandler.removeCallbacks(connectTimeoutTask);
            // Tells the library scanner to stop, after the local loop's pending post has been
            // dropped.
            BleManager.Holder.INSTANCE.setScanState(0);
        }
    }

    /**
     * Needs sendMirrorImage to have filled signData and a connected link. The signature goes in as
     * a TLV entry with tag 18 and its own length, pack builds frame type 3 from the entries added
     * so far, and the frame is sent as command 160 with OtaVerifyCallback receiving the result.
     */
    public void sendImageData() {
        if (signedImage == null) {
            return;
        }
        TlvPacker.put((short) 18, (short) signedImage.signData.length, signedImage.signData);
        byte[] imageSendTlv = TlvPacker.pack((byte) 3);
        ((BleAuthBase) connectedLink.session).send(160, imageSendTlv, true, 100, new OtaVerifyCallback(this));
    }

    /**
     * Builds three strings by appending the digits 1, 2 and 3 to the connected VIN. Example: "X…7"
     * gives "X…71", "X…72" and "X…73". Without a link, the NullPointerException escapes, because
     * only RemoteException is caught.
     */
    public void sendVinSequences() {
        try {
            String vid = connectedLink.device.getVin();
            String vin1 = vid + 1;
            String vin2 = vid + 2;
            String vin3 = vid + 3;
            String[] vins = {vin1, vin2, vin3};
            if (serviceCallback != null) {
                serviceCallback.saveVids(vins);
            } else {
                pendingVins = vins;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public boolean releaseBle(Application application) {
        try {
            // Throws IllegalArgumentException if the receiver is not registered; the outer catch
            // then skips stopping the scan and setFinished, but the shutdown task is still
            // scheduled below.
            application.unregisterReceiver(bluetoothReceiver);
            if (serviceCallback != null) {
                serviceCallback.stopScan2();
            } else {
                this.stopScanning();
            }
            // The queue is disabled before the shutdown task is submitted; the call then blocks on
            // future.getValue() until BooleanResultCallback completes it, and any failure there
            // returns false.
            taskQueue.setFinished(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        TaskFuture<Boolean> future = new TaskFuture<>();
        taskQueue.schedule(new ShutdownTask(this, application),
                new BooleanResultCallback(this, future));
        try {
            return future.getValue();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The VIN fields and scanning are cleared before the disconnect, so no pending switch or scan
     * restart survives it. Any exception, including unregistering a receiver that was never
     * registered, returns false before setFinished runs.
     */
    public boolean stopBle(Application application) {
        try {
            service.logger.logDebugMessage(TAG, "Stop ble");
            application.unregisterReceiver(bluetoothReceiver);
            tempVin = null;
            connectedVin = null;
            scanning = false;
            // getConnectedVin is null without a link, so the disconnect runs only when a vehicle
            // is linked.
            if (!TextUtils.isEmpty(getConnectedVin())) {
                disconnectVin(getConnectedVin(), null);
            }
            if (serviceCallback != null) {
                serviceCallback.stopScan2();
            } else {
                this.stopScanning();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        taskQueue.setFinished(false);
        return true;
    }

    /**
     * write and notify1 are required; notify2 and write2 may be null, which leaves their
     * operations null. The session is a ResponseReceiver sized 6 + packetSize. secondWrite is set
     * before start, and initialize hands the outcome to BleInitCallback. Any exception while
     * building it, such as a null required characteristic, marks the link's device state false.
     */
    public final void setupBleDevice(BleDeviceHolder link, BluetoothGattCharacteristic write,
                                BluetoothGattCharacteristic notify1, BluetoothGattCharacteristic notify2,
                                BluetoothGattCharacteristic write2, boolean doubleCharacter) {
        BleBluetooth adapter = BleManager.Holder.INSTANCE.controller.getBluetooth(link.device);
        SecondWriteOperation write2Operation = null;
        BleDevice device;
        try {
            SecondNotifyOperation notify2Operation = notify2 == null ? null : new SecondNotifyOperation(link.device, notify2
                    .getService().getUuid(), notify2.getUuid());
            if (write2 != null) {
                write2Operation = new SecondWriteOperation(link.device, write2.getService().getUuid(),
                        write2.getUuid());
            }
            link.session = new ResponseReceiver(
                    this,
                    device = link.device,
                    new WriteOperation(device,
                            write.getService().getUuid(), write.getUuid()),
                    new NotifyOperation(link.device,
                            notify1.getService().getUuid(), notify1.getUuid()),
                    notify2Operation, 6 + packetSize, link);
            ((BleAuthBase) link.session).secondWrite = write2Operation;
            ((BleAuthBase) link.session).start();
            ((BleAuthBase) link.session).initialize(
                    new BleInitCallback(this, doubleCharacter, link, adapter));
        } catch (Exception ex) {
            link.setDeviceState(false);
        }
    }


    public int deviceCount() {
        // Calls getConnectedDevices twice; a null list counts as 0 devices.
        return BleManager.Holder.INSTANCE.getConnectedDevices() == null ? 0 : BleManager.Holder.INSTANCE.getConnectedDevices().size();
    }

    /**
     * Returns the promise at once; HandshakeTask, run by the service's task executor, is what
     * completes it.
     */
    public final Promise<byte[]> fetchCalibrationData() {
        Promise<byte[]> promise = new Promise<>();
        service.submitTask(new HandshakeTask(this, promise));
        return promise;
    }


    /**
     * Listens for adapter on/off changes and location provider changes. Registering the same
     * receiver twice is avoided in isBleEnabled by unregistering first.
     */
    public final void registerBluetoothReceiver(Application application) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        application.registerReceiver(bluetoothReceiver, intentFilter);
    }

    /**
     * 保存标定文件
     *
     * @param calibrationSave 标定数据
     */
    public final void saveCustomCalibration(byte[] calibrationSave) {
        try {
            List<CalibrationData> list = new ArrayList<>();
            // One entry keyed by the connected VIN, with the bytes as hex. Any failure, including
            // the lack of a connected link, is only logged with the exception's cause.
            list.add(new CalibrationData(connectedLink.device.getVin(), null, null, HexUtil.toHex(calibrationSave)));
            saveCalibrationData(list, "CustomCalibrated");
        } catch (Exception e) {
            service.logger.logErrorMessage(TAG, "" + e.getCause());
        }
    }

    /**
     * The JSON must carry Base64 strings under "mirrorData" and "signData". Both are decoded into
     * signedImage before the link check, so sendImageData can use the signature later. With a
     * link, the session check is disabled and the mirror bytes go out as command 160. A parse or
     * decode error is only printed, and callback is not called.
     */
    public void sendMirrorImage(String imageInfo, FileCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(imageInfo);
            String mirrorData = jsonObject.getString("mirrorData");
            String signData = jsonObject.getString("signData");
            signedImage.mirrorData = Base64.decode(mirrorData, Base64.DEFAULT);
            signedImage.signData = Base64.decode(signData, Base64.DEFAULT);
            service.logger.logDebugMessage(TAG, "imageInfo" + HexUtil.toHex(signedImage.mirrorData));
            if (connectedLink == null) {
                callback.updateOtaFailure(new KPPException(7015001, "ble not connect"));
            } else {
                service.disableSessionCheck();
                ((BleAuthBase) connectedLink.session).send(160, signedImage.mirrorData, true, 100,
                        new OtaUpdateCallback(this, callback));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyDevice(BleDevice device, int rssi, BleCallbackBase callback) {
        BleManager.Holder.INSTANCE.notifyDevice(device, rssi, callback);
    }

    /**
     * Checks run in order, and the first failure throws: no adapter 10001001, adapter off
     * 10002001, then on Android 6.0 and later fine location not granted, or no LocationManager,
     * 10004001. Location mode battery-saving gives 10004002 and off gives 10003001. Below Android
     * 6.0 only the adapter is checked.
     */
    public void checkBlePermissions(Application application) throws KPPException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new KPPException(10001001, "ble not support!");
        }
        if (!adapter.isEnabled()) {
            throw new KPPException(10002001, "ble not open!");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermissions = application.getApplicationContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkPermissions != PackageManager.PERMISSION_GRANTED) {
                throw new KPPException(10004001, "need permission location");
            } else {
                LocationManager locationManager = (LocationManager) application.getBaseContext().getSystemService(Context.LOCATION_SERVICE);
                if (locationManager == null) {

                    throw new KPPException(10004001, "need permission location");

                } else {
                    try {
                        // The sensors-only and high-accuracy modes match neither branch and pass.
                        int locationMode = Settings.Secure.getInt(application.getContentResolver(), Settings.Secure.LOCATION_MODE);
                        //GPS is in low battery mode!
                        if (locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING) {
                            throw new KPPException(10004002, "GPS is in low battery mode!");
                        } else if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                            throw new KPPException(10003001, "GPS not open!");
                        }
                    } catch (Settings.SettingNotFoundException e) {
                        // Fallback when the setting is missing, using the providers instead. GPS
                        // off with network on gives 10004002, both off gives 10003001, and GPS on
                        // passes.
                        if (!locationManager
                                .isProviderEnabled(LocationManager.GPS_PROVIDER)
                                && locationManager
                                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            throw new KPPException(10004002, "GPS is in low battery mode!");
                        } else if (!locationManager
                                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            throw new KPPException(10003001, "GPS not open!");
                        }
                    }
                }
            }
        }
        service.logger.logErrorMessage(TAG, "finish check permissions!");
    }


    /**
     * Returns null instead of throwing when there is no link, since the NullPointerException is
     * caught; each call also writes a debug log line.
     */
    public String getConnectedVin() {
        try {
            service.logger.logDebugMessage(TAG, "Connected vin:" + connectedLink.device.getVin());
            return connectedLink.device.getVin();
        } catch (Exception e) {
            return null;
        }
    }

    public final Promise<byte[]> writeImageAndWait(byte[] imageData) {
        // The timeout runs on the main handler; ResponseTimeoutTask2 handles expiry of the same
        // handle whose result promise is returned.
        TimeoutHandle timeoutHandle = new TimeoutHandle(mainHandler);
        timeoutHandle.action = new ResponseTimeoutTask2(this, timeoutHandle);
        // Requires a connected link; the session's sendAndWait creates the promise that the handle
        // keeps and this method returns.
        timeoutHandle.response = ((BleAuthBase) connectedLink.session).sendAndWait(160, imageData, 100, timeoutHandle);
        return timeoutHandle.response;
    }

    /**
     * Acts only when the first byte is 0x01, and then needs a second byte, because an index error
     * is not caught. 0x21 gives needUpdateOta(false), 0x22 gives needUpdateOta(true), 0x00 gives
     * alreadyUpToDate, and any other status is ignored.
     */
    public final void handleSignResponse(byte[] data, FileCallback callback) {
        if (data[0] == 0x01) {
            try {
                byte responseStatus = data[1];
                if (responseStatus == 0x21 || responseStatus == 0x22) {
                    callback.needUpdateOta(responseStatus != 0x21);
                } else if (responseStatus == 0x00) {
                    callback.alreadyUpToDate();
                }
            } catch (RemoteException e) {
            }
        }
    }

    /**
     * Merges instead of replacing. The existing file is read, then deleted, and each VIN in the
     * list has its old key removed and the new data put. Example: file {"A":"01"} with list
     * [(A,"02"),(B,"03")] becomes {"A":"02","B":"03"}. Without a file, only the list's entries are
     * written.
     */
    public final void saveCalibrationData(List<CalibrationData> calibrationDataList, String source) {
        JSONObject object = new JSONObject();
        try {
            String calibration = ApduReader.readFile(calFilePath);
            ApduReader.deleteFile(calFilePath);
            if (calibration != null) {
                JSONObject jsonObject = new JSONObject(calibration);
                for (int i = 0; i < calibrationDataList.size(); i++) {
                    Iterator<String> keyIterator = jsonObject.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        if (key.equals(calibrationDataList.get(i).getVin())) {
                            keyIterator.remove();
                        }
                    }
                    jsonObject.put(calibrationDataList.get(i).getVin(), calibrationDataList.get(i).getData());
                }
                ApduReader.writeFile(calFilePath, jsonObject.toString());
            } else {
                for (int i = 0; i < calibrationDataList.size(); i++) {
                    object.put(calibrationDataList.get(i).getVin(), calibrationDataList.get(i).getData());
                }
                ApduReader.writeFile(calFilePath, object.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the VINs whose stored calibration is missing or whose SHA-256 over the hex-decoded
     * bytes differs from the server's hash; without a file, every VIN is returned. Example: list
     * [A,B], with a file holding only A under a matching hash, gives [B]. An exception returns the
     * VINs collected so far.
     */
    public final List<String> findChangedCalibrations(List<CalibrationData> list) {
        String calibrationData = ApduReader.readFile(calFilePath);
        List<String> invalVids = new ArrayList<>();
        if (calibrationData == null) {
            for (int i = 0; i < list.size(); i++) {
                invalVids.add(list.get(i).getVin());
            }
            return invalVids;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(calibrationData);
                for (int i = 0; i < list.size(); i++) {
                    if (!jsonObject.has(list.get(i).getVin())) {
                        invalVids.add(list.get(i).getVin());
                    }
                    Iterator<String> keyIterator = jsonObject.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        if (key.equals(list.get(i).getVin())) {
                            String serverSignHash = list.get(i).getHashCode();
                            byte[] calibration = HexUtil.fromHex(jsonObject.getString(key).toCharArray());
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            digest.update(calibration);
                            String localSignHash = HexUtil.toHex(digest.digest());
                            // Compared as hex strings with exact case, so the server hash must use
                            // the same case as HexUtil.toHex.
                            if (!serverSignHash.equals(localSignHash)) {
                                invalVids.add(list.get(i).getVin());
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return invalVids;
    }

    /**
     * Synchronized, so concurrent calls wait for each other, including the 300 ms sleep below. The
     * order is: validate the VIN, check Bluetooth, switch away from a different linked vehicle,
     * record a scan-found device as DKD, then connect by MAC, or else hand scanning on.
     */
    public synchronized void connect(String vid, MessageListener callback) {
        try {
            scanCallback = callback;
            // A VIN must be non-empty, without spaces and at least 17 characters long; otherwise
            // CONNECT_FAIL and onError with 7016001 are reported and nothing else changes.
            if (TextUtils.isEmpty(vid) || vid.contains(" ") || vid.length() < 17) {
                BleEventInterface.State state = BleEventInterface.State.CONNECT_FAIL;
                KPPException kppException = new KPPException(7016001, "Invalid vin");
                if (eventCallback != null) {
                    eventCallback.onBleEvent(vid, state, kppException);
                }
                if (callback != null) {
                    callback.onError(new KPPException(7016001, "Invalid vin"));
                }
                return;
            }
            service.logger.logDebugMessage(TAG, "start connect:" + vid);
            tempVin = null;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // With Bluetooth off, the local scan is stopped, or serviceCallback gets handleEvent
            // with the VIN.
            if (!adapter.isEnabled()) {
                BleEventInterface.State state = BleEventInterface.State.BLE_NOT_OPEN;
                if (eventCallback != null) {
                    eventCallback.onBleEvent(vid, state, null);
                }
                //检查蓝牙
                if (serviceCallback == null) {
                    stopScanning();
                } else {
                    serviceCallback.handleEvent(vid);
                }
                return;
            }
            connectedVin = null;
            scanning = true;
            String shortVid = vid.substring(vid.length() - 16);
            String realVid = connectedLink == null ? "" : connectedLink.device.getVin();
            // Switching vehicles only disconnects the current one and returns. tempVin must be set
            // after disconnectVin, because disconnectVin clears it. The dropped vehicle's short
            // VIN gets a timestamp, which keeps connectNext from auto-connecting it again.
            if (connectedLink != null && !realVid.equals(vid)) {
                disconnectTimes.put(realVid.substring(realVid.length() - 16), System.currentTimeMillis());
                disconnectVin(realVid, null);
                tempVin = vid;
                return;
            }
            if (knownDevices.containsKey(shortVid)) {
                BleDevice device = knownDevices.get(shortVid);
                service.saveDkd(vid, device.getMac(), device.getName());
            }
            if (service.hasDkd(vid)) {
                String dkdMac = service.getDkd(vid).mac;
                boolean isConnected = false;
                // Matches the DKD's MAC against the library's connected devices, so an existing
                // link is reported instead of being opened a second time.
                for (BleDevice device : BleManager.Holder.INSTANCE.getConnectedDevices()) {
                    if (device != null && device.getMac().equals(dkdMac)) {
                        isConnected = true;
                        break;
                    }
                }
                if (isConnected) {
                    service.logger.logDebugMessage(TAG, "Is connected");
                    BleEventInterface.State state = BleEventInterface.State.CONNECTED;
                    if (eventCallback != null) {
                        eventCallback.onBleEvent(vid, state, null);
                    }
                    // Already linked: a logged-in session also reports
                    // BUILD_SECURE_SESSION_SUCCESS; otherwise the session is closed.
                    if (service.isLoggedInSafe()) {
                        BleEventInterface.State state2 = BleEventInterface.State.BUILD_SECURE_SESSION_SUCCESS;
                        if (eventCallback != null) {
                            eventCallback.onBleEvent(vid, state2, null);
                        }
                    } else {
                        service.closeSession();
                    }
                    return;
                }
                if (connecting) {
                    service.logger.logDebugMessage(TAG, "Is connecting");
                    return;
                }
                service.logger.logInfoMessage(TAG, "vid is in the scan record!");
                if (serviceCallback == null) {
                    stopScanning();
                } else {
                    serviceCallback.saveDevices(new String[]{vid});
                }
                try {
                    // connecting is set before the 300 ms pause, so calls made after this one
                    // returns, and before the connect callback runs, stop at the connecting check.
                    connecting = true;
                    Thread.sleep(300);
                } catch (InterruptedException ignored) {
                }
                BleManager.Holder.INSTANCE.connect(service.getDkd(vid).mac, new BleConnectCallback2(this, vid, callback));

            } else {
                if (serviceCallback != null) {
                    service.logger.logDebugMessage(TAG, "tempVid" + vid);
                    serviceCallback.saveDevices(new String[]{vid});
                    serviceCallback.getState();
                } else {
                    tempVin = vid;
                    service.logger.logDebugMessage(TAG, "tempVid" + tempVin);
                    connectedVin = null;
                    stopScanning();
                    postConnectDelay(200);
                }
            }
        } catch (Exception e) {
            // Any exception resets connecting and reports CONNECT_FAIL without an exception
            // object; callback is not told.
            connecting = false;
            e.printStackTrace();
            service.logger.logErrorMessage(TAG, "on Connect fail!");
            BleEventInterface.State state = BleEventInterface.State.CONNECT_FAIL;
            if (eventCallback != null) {
                eventCallback.onBleEvent(vid, state, null);
            }
        }
    }

    /**
     * Runs the scan loop (ScanScheduler) after the delay.
     */
    public final void postConnectDelay(long delay) {
        scanning = true;
        // postDelayed does not replace an earlier post of the same Runnable, so calling this again
        // before it runs queues the scan loop twice; stopScanning removes all of them.
        mainHandler.postDelayed(connectTimeoutTask, delay);
    }

    /**
     * Runs only when the stored preference autoConnect is true. It calls connect for each saved
     * VIN whose short form was seen in a scan and appears neither in reconnectVids nor in
     * disconnectTimes. A saved VIN shorter than 16 characters throws and ends the loop.
     */
    public final void connectNext() {
        try {
            if (service.keyStore.preferences.getBoolean("autoConnect", false)) {
                Set<String> strings = service.keyStore.preferences.getStringSet("autoConnectList", new HashSet<String>());
                String[] autoConnectList = new String[strings.size()];
                strings.toArray(autoConnectList);
                for (String vid : autoConnectList) {
                    String shortVid = vid.substring(vid.length() - 16);
                    if (knownDevices.containsKey(shortVid) && !reconnectVids.contains(shortVid) && !disconnectTimes.containsKey(shortVid)) {
                        connect(vid, scanCallback);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike connect, it does no VIN validation, sets no connecting flag and is not synchronized.
     * It connects only when a DKD exists and the library reports connect state 0 for that MAC;
     * otherwise it returns without any event.
     */
    public final void connectSlave(String vid) {
        service.logger.logDebugMessage(TAG, "start connect slave" + vid);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            BleEventInterface.State state = BleEventInterface.State.BLE_NOT_OPEN;
            if (eventCallback != null) {
                eventCallback.onBleEvent(vid, state, null);
            }
            //检查蓝牙
            if (serviceCallback == null) {
                stopScanning();
            }
            return;
        }
        String shortVid = vid.substring(vid.length() - 16);
        if (knownDevices.containsKey(shortVid)) {
            BleDevice device = knownDevices.get(shortVid);
            service.saveDkd(vid, device.getMac(), device.getName());
        }
        if (service.hasDkd(vid)) {
            BleManager manager = BleManager.Holder.INSTANCE;
            if (manager.getConnectState(manager.getDevice(service.getDkd(vid).mac)) != 0) {
                return;
            }
            service.logger.logInfoMessage(TAG, "vid is in the scan record!");
            try {
                Thread.sleep(300);
            } catch (InterruptedException ignored) {
            }
            BleManager.Holder.INSTANCE.connect(service.getDkd(vid).mac, new BleConnectCallback(this, vid));
        }
    }

    /** The vehicle model: the car answers command 50 with it (the version frame). */
    public void setListener(AuthListener listener) {
        try {
            if (connectedLink == null) {
                listener.onFailure(new KPPException(7015001, "ble not connect"));
                return;
            }
            TimeoutHandle timeout = new TimeoutHandle(mainHandler);
            timeout.action = new ResponseTimeoutTask2(this, timeout);
            // Sends command 50 with the single byte 0. A failure that is not already a
            // KPPException is wrapped with code 7014001 and its message.
            timeout.response = ((BleAuthBase) connectedLink.session).sendCommand(50, new byte[]{0}, 100L, timeout);
            timeout.response.chain(model -> {
                listener.onSuccess(model);
                return null;
            }, e -> {
                listener.onFailure(e instanceof KPPException ? (KPPException) e : new KPPException(7014001, e.getMessage()));
                return null;
            });
        } catch (RemoteException e) {
            service.logger.logErrorMessage(TAG, "vehicle model not delivered");
        }
    }

    /**
     * 根据vid断开设备的连接
     *
     * @param vid
     */
    public void disconnectVin(String vid, PinListener callback) {
        // Stores the callback where disconnectLink reports a failure. A null callback also clears
        // any earlier one, so disconnect() never reports an error.
        this.lockCallback = callback;
        tempVin = null;
        connectedVin = null;
        if (serviceCallback != null) {
            try {
                // An empty array hands serviceCallback no device to keep; a RemoteException here
                // is dropped and the disconnect still runs.
                serviceCallback.saveDevices(new String[0]);
            } catch (RemoteException e) {
            }
        }
        this.disconnectLink(vid, BleEventInterface.State.DISCONNECTED, true);

    }

    /**
     * 根据vid断开设备的连接
     *
     * @param vid
     */
    public synchronized void disconnectLink(String vid, BleEventInterface.State state, boolean connected) {
        try {
            // bleState is recorded before any check, even when nothing ends up being disconnected.
            this.bleState = state;
            // The connected link is closed on the main thread by a posted DisconnectTask, after
            // its connected flag is set; if posting throws, it is disconnected directly. A pending
            // link with the same VIN is disconnected at once, and anything else reports 10004003
            // through lockCallback.
            if (connectedLink != null && connectedLink.isDeviceConnected() && connectedLink.device.getVin().equals(vid)) {
                service.logger.logInfoMessage(TAG, "disconnect " + connectedLink.device.getName());
                try {
                    connectedLink.connected = connected;
                    disconnectTask = new DisconnectTask(this, connectedLink);
                    mainHandler.post(disconnectTask);
                } catch (Exception ex) {
                    if (connectedLink.isDeviceConnected()) {
                        connectedLink.disconnect();
                    }
                }
            } else if (pendingLink != null && pendingLink.device.getVin().equals(vid)) {
                pendingLink.disconnect();
            } else {
                service.logger.logInfoMessage(TAG, "already disconnect vid: " + vid);
                try {
                    // lockCallback is whatever disconnectVin stored last, which may belong to an
                    // earlier call when disconnectLink is called directly.
                    if (lockCallback != null) {
                        lockCallback.onError(new KPPException(10004003, "disconnect fail"));
                    }
                } catch (RemoteException ignored) {
                }
            }
        } catch (Exception e) {
            service.logger.logErrorMessage(TAG, "disconnect fail");
            try {
                if (lockCallback != null) {
                    lockCallback.onError(new KPPException(10004003, "disconnect fail"));
                }
            } catch (RemoteException ignored) {
            }
        }
    }


    public synchronized void scheduleLink(BleDeviceHolder holder) {
        // The secondary link's teardown runs on the main thread, like the DisconnectTask for the
        // primary link.
        Runnable task = new SlaveDisconnectTask(this, holder);
        mainHandler.post(task);
    }


    public void notifyBleEvent(String vid, BleEventInterface.State state, KPPException exception) {
        if (eventCallback != null) {
            eventCallback.onBleEvent(vid, state, exception);
        }
    }

    public void sendStepResult(int step, CallbackById callbackById) {
        try {
            // onStart receives the current sequence before the step changes.
            callbackById.onStart(sequence);
            // Maps the caller's step 0→2, 1→3, 2→4 and 3→1; any other value leaves this.step
            // unchanged. Example: step 3 sets this.step to 1 before VehicleCommandTask is
            // submitted.
            switch (step) {
                case 0:
                    this.step = 2;
                    break;
                case 1:
                    this.step = 3;
                    break;
                case 2:
                    this.step = 4;
                    break;
                case 3:
                    this.step = 1;
                    break;
            }
            service.submitTask(new VehicleCommandTask(this, callbackById));
        } catch (Exception e) {
            service.logger.logErrorMessage(TAG, "" + e.getCause());
        }
    }

    /**
     * Expects Base64 strings under "versionNumber", "iv" and "signData". They become TLV tags 17,
     * 21 and 18, in that order, packed as frame type 1. The frame is built before the link check,
     * so it is packed even when the callback then gets 7015001. Errors are only printed.
     */
    public void sendSignedData(String data, FileCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String versionNumber = jsonObject.getString("versionNumber");
            String iv = jsonObject.getString("iv");
            String signData = jsonObject.getString("signData");
            byte[] versionNumberBytes = Base64.decode(versionNumber, Base64.DEFAULT);
            byte[] ivBytes = Base64.decode(iv, Base64.DEFAULT);
            byte[] signDataBytes = Base64.decode(signData, Base64.DEFAULT);

            // The declared length of tag 17 is 8, whatever versionNumber decodes to.
            TlvPacker.put((short) 17, (short) 8, versionNumberBytes);
            TlvPacker.put((short) 21, (short) ivBytes.length, ivBytes);
            TlvPacker.put((short) 18, (short) signDataBytes.length, signDataBytes);
            byte[] postStart = TlvPacker.pack((byte) 1);
            if (connectedLink != null) {
                Promise<byte[]> postStartTask = new Promise<>();
                service.submitTask(new KeyBuildTask(this, postStart, postStartTask, callback));
            } else {
                callback.updateOtaFailure(new KPPException(7015001, "ble not connect"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** KPPManager.stopBle: stopBle under the name the binder calls it by. */
    public boolean isBleSupported(Application application) {
        return stopBle(application);
    }

    /** KPPManager.startBle, the other way of stopBle: the state receiver again, and the scan. */
    public boolean isBleEnabled(Application application) {
        // Unregistering first, where a not-registered receiver is only logged, keeps the receiver
        // from being registered twice.
        unregisterBluetoothReceiver(application);
        registerBluetoothReceiver(application);
        try {
            if (serviceCallback != null) {
                serviceCallback.getState();
            } else {
                postConnectDelay(200);
            }
        } catch (RemoteException e) {
            return false;
        }
        // The result reflects only whether an adapter exists and is enabled, not whether a scan
        // started; a RemoteException from getState returns false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * BLE init: permissions and Bluetooth checked, the state receiver and scan-state listener
     * registered, the library's scanner taken.
     */
    public void initAdapter(Application application) throws KPPException {
        // The checks throw before anything is registered, so a failed check leaves no receiver or
        // listener behind.
        checkBlePermissions(application);
        registerBluetoothReceiver(application);
        registerDeviceCallbacks();
        scanner = BleConfig.Holder.INSTANCE.scanner;
    }

    /** The checks of initAdapter as a yes or no, for the scan loop. */
    public boolean isBlePermitted() {
        try {
            checkBlePermissions(service.getApplication());
            return true;
        } catch (KPPException e) {
            return false;
        }
    }

    public void unregisterBluetoothReceiver(Application application) {
        try {
            application.unregisterReceiver(bluetoothReceiver);
        } catch (IllegalArgumentException notRegistered) {
            service.logger.logDebugMessage(TAG, "bluetooth receiver not registered");
        }
    }

    public void restartScan(BleScanner bleScanner) {
        // Used only for the local scan loop; with serviceCallback set, restarting is left to it.
        if (bleScanner != null && serviceCallback == null) {
            bleScanner.restart();
        }
    }

    public boolean isConnected() {
        return connectedLink != null && connectedLink.isDeviceConnected();
    }

    public void disconnect() {
        // Without a link, null goes to disconnectVin, which clears lockCallback; disconnectLink
        // then matches nothing and only logs.
        disconnectVin(getConnectedVin(), null);
    }

    public void reconnect() {
        // lastVid takes precedence over tempVin; this class never assigns lastVid, and nothing
        // happens when both are null.
        String vin = lastVid != null ? lastVid : tempVin;
        if (vin != null) {
            connect(vin, scanCallback);
        }
    }

    /**
     * The shared key of the BLE pairing with a vehicle: the hex id of its digital key under the
     * BLE DKD, or the VIN while no key is installed.
     */
    public String authKeyOf(String vin) {
        try {
            String dkdHash = service.getDkdHash();
            // Any exception, such as a missing DKD hash or invalid hex, returns the VIN itself.
            // The VIN's bytes use the platform default charset.
            return HexUtil.toHex(DkfBase.dkIdGet(vin.getBytes(), HexUtil.fromHex(dkdHash.toCharArray())));
        } catch (Exception e) {
            return vin;
        }
    }

    /** Image transfer done: the session check runs again. */
    public void finishOtaUpdate() {
        // Does nothing when the service has no session manager.
        if (service.sessionManager != null) {
            service.sessionManager.setSessionChecked(true);
        }
    }

    /**
     * The link's protocol is up: asks for the MTU, then the link counts as connected (also when
     * the MTU request fails, which is only logged).
     */
    public static void initBleProtocol(BleConnector connector, BleDevice device, int mtu, MtuCallbackBase callback) {
        // The caller's callback hears only about failure; onLinkConnected runs in both outcomes,
        // inside the library's MTU callback.
        BleManager.Holder.INSTANCE.getBluetooth(device).requestMtu(mtu, new MtuCallbackBase() {
            @Override
            public void onMtuChanged(int size) {
                onLinkConnected(connector);
            }

            @Override
            public void onMtuFailure(ble.packet.error.BleError error) {
                callback.onMtuFailure(error);
                onLinkConnected(connector);
            }
        });
    }
}
