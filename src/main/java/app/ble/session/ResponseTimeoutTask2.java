/*
 * Rejects a timeout handle's waiting response with code 7014001 when the t-box has not answered;
 * the connector argument is not kept.
 */
package app.ble.session;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import promise.timeout.TimeoutHandle;

public class ResponseTimeoutTask2 implements Runnable {
    public final TimeoutHandle callback;

    public ResponseTimeoutTask2(BleConnector manager, TimeoutHandle callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.response.rejectDirect(new KPPException(7014001, "No response from t-box for 10s"));
    }
}
