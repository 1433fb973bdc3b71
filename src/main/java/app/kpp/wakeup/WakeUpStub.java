/*
 * A binder implementation of WakeUpListener that lets the KPP side drive BleWakeUpService. It
 * stores vids, the user id and the mobile both in service fields and in the service's shared
 * preferences. It also sets or clears the pending device list, starts and stops the BLE scan,
 * removes handled devices, and redirects KppLogger output to a remote listener.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.service.BleWakeUpService;

import java.util.Arrays;
import java.util.HashSet;

import app.ble.session.KppLogger;
import app.kpp.ipc.AuthStateListener;
import app.kpp.ipc.WakeUpListener;
import app.kpp.vehicle.callback.LogRemoteAdapter;

public class WakeUpStub extends WakeUpListener.Stub {
	public final BleWakeUpService service;

	public WakeUpStub(BleWakeUpService service) {
		this.service = service;
	}

	@Override
	public void saveVids(String[] vids) throws RemoteException {
		BleWakeUpService.setVids(service, vids);
		// commit() writes synchronously, so the set is on disk before the binder call returns. The
		// HashSet drops duplicates: ["A","A","B"] keeps three entries in memory but stores two.
		BleWakeUpService.getPrefs(service).edit().putStringSet("vids",
				new HashSet<String>(Arrays.asList(vids))).commit();
	}

	@Override
	public void saveDevices(String[] deviceIds) throws RemoteException {
		// Unlike vids and user data, pending device ids are only kept in memory and are not
		// written to preferences.
		BleWakeUpService.setPendingVids(service, deviceIds);
	}

	@Override
	public void saveUser(String userId, String mobile) throws RemoteException {
		BleWakeUpService.setUserId(service, userId);
		BleWakeUpService.setMobile(service, mobile);
		BleWakeUpService.getPrefs(service).edit()
				.putString("userId", userId).putString("mobile", mobile).commit();
	}

	@Override
	public int getState() throws RemoteException {
		// Reading the state calls startScan, so this query can also start a scan; its int result
		// is returned as the state.
		return BleWakeUpService.startScan(service);
	}

	@Override
	public void clearDevices() throws RemoteException {
        BleWakeUpService.setPendingVids(service, null);
    }

	@Override
	public void stopScan2() throws RemoteException {
        // When not scanning this returns early, so repeated calls do not reach the BLE scanner.
        if (!BleWakeUpService.isScanning(service)) {
            return;
		}
		// The flag is cleared before the scanner call, so it reads false even if stopScan then
		// throws.
		BleWakeUpService.setScanning(service, false);
		KppLogger.logDebug("BLE scan", "stop");
		BleWakeUpService.getBluetoothManager(service).getAdapter().getBluetoothLeScanner()
				.stopScan(BleWakeUpService.getScanIntent(service));
	}

	@Override
	public void handleEvent(String vid) throws RemoteException {
        this.service.removeFoundDevice(vid);
    }

	@Override
	public void setAuthenticator(AuthStateListener callback) throws RemoteException {
		// This replaces the static logger used by every KppLogger caller, so later log lines from
		// any wake-up class go to this remote listener.
		KppLogger.logger = new LogRemoteAdapter(callback);
	}
}
