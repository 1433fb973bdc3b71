/*
 * Receives BLE events from the SDK and writes one fixed error-level line under KPPManager.TAG. The
 * event name, state and exception are not used.
 */
package app.ble.session;

import android.util.Log;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class BleEventLogger implements BleEventInterface {

    public BleEventLogger(KPPManager bleManager) {
    }

    @Override
    public void onBleEvent(String name, State state, KPPException kex) {
        Log.e(KPPManager.TAG, "in on bleEvent!");
    }
}
