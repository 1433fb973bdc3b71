/*
 * Receives the DK list callbacks for a DkListUpdater. Successful results are posted to the
 * updater's handler, so parseDkIds, reached through RemoveDkListTask, and installDks, reached
 * through AddDkListTask, run on that handler's thread. Either failure is logged with the updater's
 * current index, and then markFailedAndNext moves the updater on.
 */
package app.ble.session;

import app.kpp.ipc.callback.DkListCallback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.List;

public class DkListListener extends DkListCallback {

    public final DkListUpdater connector;

    public DkListListener(DkListUpdater dkListUpdater) {
        this.connector = dkListUpdater;
    }

    @Override
    public void onGetDkIdListSuccess(List<String> list) {
        this.connector.handler.post(new RemoveDkListTask(this, list));
    }

    @Override
    public void onGetDkListSuccess(List<String> list) {
        this.connector.handler.post(new AddDkListTask(this, list));
    }

    @Override
    public void onGetDkListFailure(KPPException e) {
        KppLogger.logError(DkListUpdater.TAG, "onGetDkListFailure " + this.connector.index + " fail: " + e.getMessage());
        // Unlike the success paths, failures call the updater directly on the callback's thread,
        // not through its handler.
        this.connector.markFailedAndNext();
    }

    @Override
    public void onGetDkIdListFailure(KPPException e) {
        KppLogger.logError(DkListUpdater.TAG, "onGetDkIdListFailure " + this.connector.index + " fail: " + e.getMessage());
        this.connector.markFailedAndNext();
    }
}
