/*
 * Timeout action that, when run, rejects the handle's pending response with a KPPException
 * carrying code 7014001. The task argument is not stored.
 */
package app.ble.session;

import promise.timeout.TimeoutHandle;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class NoResponseTimeout implements Runnable {

    public final TimeoutHandle session;

    public NoResponseTimeout(VehicleCommandTask task, TimeoutHandle session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.response.rejectDirect(new KPPException(7014001, "No response form T-box"));
    }
}
