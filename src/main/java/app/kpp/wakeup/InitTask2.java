/*
 * Prepares the KPP service for use through a fixed sequence in initialize. It turns on logging and
 * points ApduReader's static context and preferences at the private "KppData" store. It installs
 * one UserDataStore as both the service keyStore and the connection manager's dkdStore, then
 * initializes the native library and creates the DK list and BLE managers. It loads or creates the
 * persisted device id, creates and initializes a fresh DkdStore, and creates the task manager and
 * worker only if none exists yet.
 */
package app.kpp.wakeup;

import android.content.Context;

import app.auth.store.UserDataStore;
import app.ble.session.BleConnector;
import app.ble.session.DkListUpdater;
import kpp.sdk.service.core.dkd.DkdStore;
import promise.Token;
import app.task.TaskManager;
import app.task.TaskWorker;
import app.storage.local.prefs.ApduReader;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

public class InitTask2 implements Token {
    public final InitRunner owner;

    public InitTask2(InitRunner runner) {
        this.owner = runner;
    }

    public void initialize() throws KPPException {
        KPPService svc = this.owner.host.service;
        svc.logger.enabled = true;
        // The static preferences must be set here, before the DeviceId read and write further down
        // use them.
        ApduReader.context = svc.getApplicationContext();
        ApduReader.preferences = ApduReader.context.getSharedPreferences("KppData", Context.MODE_PRIVATE);
        UserDataStore keyStore = new UserDataStore();
        svc.keyStore = keyStore;
        svc.keyStore.setContext(svc.getApplication());
        svc.connectionManager.dkdStore = keyStore;
        try {
            // A native failure is logged and rethrown as code 1001001, so the BLE managers, device
            // id and DkdStore below are then left unset.
            DkfBase.initNative(new byte[4]);
            svc.logger.logInfoMessage(KPPService.TAG, "Native init success!");
        } catch (Exception e) {
            svc.logger.logErrorMessage(KPPService.TAG, "Native init fail: " + e.toString());
            throw new KPPException(1001001, e.getMessage());
        }
        svc.dkListManager = new DkListUpdater(svc);
        svc.bleManager = new BleConnector(svc);
        KPPService.setSessionKey(svc, ApduReader.preferences.getString("DeviceId", null));
        // On first run there is no stored id, so one is taken from the native library and
        // persisted; later runs reuse the saved value.
        if (KPPService.getSessionKey(svc) == null) {
            KPPService.setSessionKey(svc, new String(DkfBase.deviceIdGet()));
            ApduReader.putValue("DeviceId", KPPService.getSessionKey(svc));
        }
        KPPService.setDkdStore(svc, new DkdStore());
        KPPService.getDkdStore(svc).initialize();
        // Repeated initialize calls keep an existing task manager and its worker.
        if (KPPService.getTaskManager(svc) == null) {
            KPPService.setTaskManager(svc, new TaskManager());
            KPPService.setTaskWorker(svc, new TaskWorker(KPPService.getTaskManager(svc)));
        }
    }
}
