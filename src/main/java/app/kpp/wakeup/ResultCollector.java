/*
 * A remote listener that adds one outcome per DK list update to the shared results list: "1" on
 * success and "0" on failure. After each outcome it calls KPPService.finishDkListUpdate with the
 * list and the caller's callback.
 */
package app.kpp.wakeup;

import android.os.RemoteException;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;

import java.util.List;

import app.kpp.ipc.DkListUpdateListener;

public class ResultCollector extends DkListUpdateListener.Stub {
    public final KPPService service;
    public final List results;
    public final DkListUpdateListener callback;

    public ResultCollector(KPPService service, List result, DkListUpdateListener cb) {
        this.service = service;
        this.results = result;
        this.callback = cb;
    }

    public void onSuccess() throws RemoteException {
        this.results.add("1");
        KPPService.finishDkListUpdate(this.service, this.results, this.callback);
    }

    public void onFailure(KPPException e) throws RemoteException {
        // Only the "0" marker is recorded; the exception's code and description are not kept.
        this.results.add("0");
        KPPService.finishDkListUpdate(this.service, this.results, this.callback);
    }
}
