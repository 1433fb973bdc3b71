/*
 * Repeating scan step on the main handler. It does nothing while a device address is stored, or
 * while BLE is not permitted. Otherwise it connects to the next candidate and posts itself again
 * after 15000 ms. An early return ends the loop until something posts it again.
 */
package app.ble.session;

import android.text.TextUtils;

import app.storage.local.prefs.ApduReader;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;

public class ScanScheduler implements Runnable {
    public final BleConnector session;

    public ScanScheduler(BleConnector session) {
        this.session = session;
    }
    @Override
    public void run() {
        if (!TextUtils.isEmpty(ApduReader.getDeviceAddress())) {
            KPPManager.getInstance().logger.logDebugMessage(BleConnector.TAG, "connected device is not null skip scan");
            return;
        }

        if (!session.isBlePermitted()) return;
        session.connectNext();
        // Removing any pending copy first keeps at most one instance of this runnable queued.
        session.mainHandler.removeCallbacks(this);
        session.mainHandler.postDelayed(this,15000);
    }
}
