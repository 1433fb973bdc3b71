/*
 * Turns the outcome of an init promise into calls on the owning task's listener, and writes a
 * debug log entry after success is reported.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import promise.VoidCallback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

public class InitCallback implements VoidCallback {
    public final InitTask host;

    public InitCallback(InitTask task) {
        this.host = task;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        try {
            if (e instanceof KPPException) {
                this.host.listener.onError((KPPException) e);
            } else {
                // Other exceptions are wrapped under code 1001001, keeping the message and the
                // original cause.
                this.host.listener.onError(new KPPException(1001001, e.getMessage(), e));
            }
        } catch (RemoteException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onSuccess() {
        try {
            // If onReinit throws RemoteException, the success log line is skipped and the error is
            // only printed.
            this.host.listener.onReinit();
            this.host.service.logger.logDebugMessage(KPPService.TAG, "SDK init success");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
