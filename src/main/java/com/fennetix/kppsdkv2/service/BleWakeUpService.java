/*
 * Runs a foreground service that keeps a low-latency BLE scan running through a PendingIntent and
 * reacts to each delivered batch of results. The system hands every batch back to onStartCommand
 * as an ACTION_SCAN_RESULT intent. Results without a fff0 service UUID, with names shorter than 16
 * characters, or with RSSI at or below -90 are dropped. The rest are matched against pendingVids
 * and then vids by their last 16 characters. The first match goes to handleScanMatch, which
 * records it in foundDevices and binds KppManager under connectLock before handing off to
 * ScanConnectStep.
 */
package com.fennetix.kppsdkv2.service;

import app.kpp.ble.scan.record.AdvertisementData;
import app.kpp.ipc.KppManager;
import app.ble.session.KppLogger;
import app.kpp.wakeup.BluetoothStateReceiver;
import app.kpp.wakeup.NoopReceiver;
import app.kpp.wakeup.ScanConnectStep;
import app.kpp.wakeup.ServiceBinder;
import app.kpp.wakeup.WakeUpStub;
import promise.Promise;
import promise.ValueCallback2;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Foreground service that scans for BLE devices advertising the fff0 service
 * and matches the last 16 characters of their names against the stored vids.
 */
public class BleWakeUpService extends Service {
    /**
     * Loaded from the "vids" preference set in onCreate. Every entry must be at least 16
     * characters long, because its last 16 characters are compared with the device name.
     */
    public String[] vids = new String[0];
    /**
     * Checked before vids on every scan result. A null value skips this check.
     */
    public String[] pendingVids;

    public String userId;
    public String mobile;

    /**
     * Set only when a scan starts successfully. While true, startScan returns 0 without touching
     * the scanner.
     */
    public boolean scanning = false;
    public ScanFilter scanFilter;
    public ScanSettings scanSettings;
    /**
     * Target of the system scan results, created in onCreate. Scan results reach the service
     * through this intent, not through a ScanCallback.
     */
    public PendingIntent scanIntent;

    /**
     * Ids already handed to handleScanMatch. A repeat match only stops its start command. The list
     * is cleared on disconnect, binding death and destroy.
     */
    public List<String> foundDevices = new ArrayList<>();

    public ServiceConnection connection = null;
    public KppManager kppService = null;
    public BluetoothManager bluetoothManager;
    public SharedPreferences prefs;
    public IBinder binder;
    /**
     * Locked by bindKppService when it starts a new bind. Released in onServiceConnected or by
     * unbindConnection.
     */
    public final ReentrantLock connectLock = new ReentrantLock();
    public boolean foregroundStarted = false;

    public final BroadcastReceiver stateReceiver = new BluetoothStateReceiver(this);

    public BleWakeUpService() {
        new NoopReceiver(this);
    }

    /**
     * Each static accessor reads or writes the field of the given instance, and each setter
     * returns the value it stored.
     */
    public static String[] setVids(BleWakeUpService service, String[] vids) {
        service.vids = vids;
        return vids;
    }

    public static ServiceConnection getConnection(BleWakeUpService service) {
        return service.connection;
    }

    public static KppManager getKppService(BleWakeUpService service) {
        return service.kppService;
    }

    public static List<String> getFoundDevices(BleWakeUpService service) {
        return service.foundDevices;
    }

    public static int startScan(BleWakeUpService service) {
        return service.startScan();
    }

    public static boolean isScanning(BleWakeUpService service) {
        return service.scanning;
    }

    public static PendingIntent getScanIntent(BleWakeUpService service) {
        return service.scanIntent;
    }

    public static BluetoothManager getBluetoothManager(BleWakeUpService service) {
        return service.bluetoothManager;
    }

    public static String getUserId(BleWakeUpService service) {
        return service.userId;
    }

    public static String getMobile(BleWakeUpService service) {
        return service.mobile;
    }

    public static ReentrantLock getConnectLock(BleWakeUpService service) {
        return service.connectLock;
    }

    public static SharedPreferences getPrefs(BleWakeUpService service) {
        return service.prefs;
    }

    public static String setMobile(BleWakeUpService service, String mobile) {
        service.mobile = mobile;
        return mobile;
    }

    public static ServiceConnection setConnection(BleWakeUpService service, ServiceConnection connection) {
        service.connection = connection;
        return connection;
    }

    public static String[] setPendingVids(BleWakeUpService service, String[] pendingVids) {
        service.pendingVids = pendingVids;
        return pendingVids;
    }

    public static KppManager setKppService(BleWakeUpService service, KppManager kppService) {
        service.kppService = kppService;
        return kppService;
    }

    public static boolean setScanning(BleWakeUpService service, boolean scanning) {
        service.scanning = scanning;
        return scanning;
    }

    public static String setUserId(BleWakeUpService service, String userId) {
        service.userId = userId;
        return userId;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stub handed to every client through onBind.
        binder = new WakeUpStub(this);

        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Hardware filter on the 16-bit fff0 UUID, expanded to the Bluetooth base UUID.
        // onStartCommand still rechecks the parsed UUIDs.
        scanFilter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000fff0-0000-1000-8000-00805f9b34fb")).build();
        // A report delay of 0 delivers each match immediately instead of in batches. Disabling
        // legacy mode also admits extended advertisements.
        scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT)
                .setLegacy(false)
                .setReportDelay(0)
                .build();
        Intent intent = new Intent(getApplicationContext(), BleWakeUpService.class);
        intent.setAction("ACTION_SCAN_RESULT");
        // getForegroundService delivers each result as a start command to this service.
        // FLAG_MUTABLE lets the system add the scan extras read in onStartCommand.
        // FLAG_UPDATE_CURRENT reuses request code 1, so repeated onCreate calls keep one
        // PendingIntent.
        scanIntent = PendingIntent.getForegroundService(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        NotificationManager notificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // promoteToForeground posts to this channel, so it must exist before the first start
        // command.
        NotificationChannel channel = new NotificationChannel("kpp-ble", "发现车辆", NotificationManager.IMPORTANCE_NONE);
        notificationManager.createNotificationChannel(channel);


        prefs = getSharedPreferences("kpp_ble_wake", Context.MODE_PRIVATE);
        // An absent set gives an empty array, so the vids loop is simply skipped.
        vids = prefs.getStringSet("vids", Collections.emptySet()).toArray(new String[0]);
        userId = prefs.getString("userId", null);
        mobile = prefs.getString("mobile", null);

        Application app = getApplication();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        // Adapter on/off and location-provider changes both go to BluetoothStateReceiver.
        app.registerReceiver(stateReceiver, intentFilter);


    }

    @Override
    public synchronized void onDestroy(){
        connectLock.lock();
        foundDevices.clear();
        unbindConnection();
        // Registers the PendingIntent scan again unless this instance already marked scanning.
        // Results keep arriving as start commands afterwards.
        startScan();
        super.onDestroy();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before any early return, since a foreground-service start must reach
        // startForeground even when the intent is discarded.
        promoteToForeground();
        // A sticky restart passes a null intent. That start is stopped and not rescheduled.
        if (intent == null || intent.getAction() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (intent.getAction().equals("ACTION_SCAN_RESULT")) {
            // The error extra is absent on a normal delivery, so the default of -1 marks success.
            int error = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
            int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);
            if (error ==  -1) {
                List<ScanResult> scanResults = (List<ScanResult>) intent.getSerializableExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
                if (scanResults != null) {
                    for (ScanResult scanResult : scanResults) {
                        List<ParcelUuid> serviceUuids = AdvertisementData.parseFromBytes(scanResult.getScanRecord().getBytes()).serviceUuids;
                        if (serviceUuids == null) {
                            continue;
                        }
                        boolean found = false;
                        for (ParcelUuid uuid : serviceUuids) {
                            // The canonical form "0000fff0-0000-1000-8000-00805f9b34fb" gives
                            // substring(4, 8) = "fff0", which picks out the 16-bit short UUID.
                            if (uuid.toString().substring(4, 8).equals("fff0")) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            continue;
                        }
                        String deviceName = scanResult.getScanRecord().getDeviceName();
                        if (deviceName == null || deviceName.length() < 16) {
                            continue;
                        }
                        // Only signals stronger than -90 dBm are matched. For example, -85 passes
                        // and -95 is skipped.
                        if(scanResult.getRssi()>-90){
                            // For a 20-character name, this takes characters 4 to 19.
                            String deviceId = deviceName.substring(deviceName.length() - 16);
                            if (pendingVids != null) {
                                for (String vid : pendingVids) {
                                    String vid16B = vid.substring(vid.length() - 16);
                                    if (vid16B.equals(deviceId)) {
                                        handleScanMatch(vid, startId, scanResult);
                                        // Only the first matching result of a batch is handled.
                                        // The remaining results are ignored.
                                        return START_STICKY;
                                    }
                                }
                            }
                            for (String vid : vids) {
                                String vid16B = vid.substring(vid.length() - 16);
                                if (vid16B.equals(deviceId)) {
                                    handleScanMatch(vid, startId, scanResult);
                                    return START_STICKY;
                                }
                            }
                        }
                    }
                }
            }
        }
        return START_STICKY;
    }

    /**
     * Guarded by foregroundStarted, so startForeground runs once per instance with notification id
     * 1.
     */
    public final synchronized void promoteToForeground() {
        if (!foregroundStarted) {
            Notification notification = new Notification.Builder(this, "kpp-ble")
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(getApplicationInfo().icon)
                    .build();
            startForeground(1, notification);
            foregroundStarted = true;
        }
    }

    /**
     * Returns 0 when already scanning, -1 when the adapter is off, or the scanner status
     * otherwise. Only status 0 sets scanning.
     */
    public final synchronized int startScan() {
        if (scanning) {
            return 0;
        }
        if (bluetoothManager.getAdapter().isEnabled()) {
            // Stopping first clears any earlier registration for the same PendingIntent before it
            // is registered again.
            bluetoothManager.getAdapter().getBluetoothLeScanner().stopScan(scanIntent);
            int status = bluetoothManager.getAdapter().getBluetoothLeScanner().startScan(Arrays.asList(scanFilter), scanSettings, scanIntent);
            if (status == 0) {
                KppLogger.logDebug("Ble scan", "Ble start scan success");
                scanning = true;
            } else {
                KppLogger.logDebug("Ble scan", "Ble start scan failure" + status);
            }
            return status;
        } else {
            return -1;
        }
    }

    /**
     * Releases connectLock only when a connection exists, matching the lock taken by
     * bindKppService.
     */
    public final synchronized void unbindConnection() {
        if (connection != null) {
            unbindService(connection);
            connectLock.unlock();
        }
    }
    /**
     * Class which implements service connection, bridging the binder
     * of a KppService with a ValueCallback.
     */
    public class KppServiceConnection implements ServiceConnection {

        /**
         * Receives the bound KppManager, or nothing if the bind never connects.
         */
        public final ValueCallback2<KppManager> callback;

        public KppServiceConnection(ValueCallback2<KppManager> callback) {
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Releases the lock taken in bindKppService and caches the interface. The callback
            // then runs outside the monitor.
            synchronized (BleWakeUpService.this) {
                connectLock.unlock();
                connection = this;
                kppService = KppManager.Stub.asInterface(iBinder);
            }
            callback.onSuccess(kppService);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            synchronized (BleWakeUpService.this) {
                // A stale connection object cannot clear the state of a newer one.
                if (connection == this) {
                    foundDevices.clear();
                    connection = null;
                    kppService = null;
                }
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Same cleanup as a disconnect: the cached interface is dropped, so the next match
            // binds again.
            synchronized (BleWakeUpService.this) {
                if (connection == this) {
                    foundDevices.clear();
                    connection = null;
                    kppService = null;
                }
            }
        }
    }


    /**
     * A cached interface resolves at once. Otherwise connectLock is taken before ServiceBinder
     * starts the bind, and the lock stays held until the connection arrives.
     */
    public final Promise<KppManager> bindKppService() {
        KppManager cacheService;
        synchronized (this) {
            cacheService = kppService;
            if (cacheService == null) {
                connectLock.lock();
                return new Promise<KppManager>(new ServiceBinder(this));
            }
        }
        return Promise.resolve(cacheService);
    }

    public final void handleScanMatch(String vid, int startId, ScanResult scanResult) {
        AtomicBoolean duplicated = new AtomicBoolean(false);
        // The loop runs over the whole list, and any equal entry marks a duplicate.
        for (String devId : foundDevices) {
            if (devId.equals(vid)) {
                duplicated.set(true);
            }
        }
        if (duplicated.get()) {
            stopSelf(startId);
        } else {
            foundDevices.add(vid);
            // The vid is recorded before binding, so a second match during the bind counts as a
            // duplicate.
            Promise<KppManager> kpp = bindKppService();
            kpp.then(new ScanConnectStep(this, startId, vid, scanResult));
        }
    }

    /**
     * Lets the same id be handled again on a later match.
     */
    public void removeFoundDevice(String uniqueDeviceId) {
        foundDevices.remove(uniqueDeviceId);
    }
}
