/*
 * Final listener on the bind chain. It reports the outcome through the bind-card implementation,
 * which it looks up from the bind target's manager.
 */
package app.card.nfc;

import app.ble.session.BindCardListener;
import promise.VoidCallback;

import android.util.Log;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class BindListener implements VoidCallback {
    public final NfcBinder binder;

    public BindListener(NfcBinder nfcBinder) {
        this.binder = nfcBinder;
    }

    @Override // promise.VoidCallback
    public void onSuccess() {
        Log.e(NfcBinder.logTag, "NFC BIND SUCCESS");
        KPPManager.getNfcBindCardImpl(((BindCardListener) NfcBinder.bindTargetOf(this.binder)).manager).onBindCardSuccess();
    }

    @Override // promise.VoidCallback
    public void onFailure(Exception exception) {
        Log.e(NfcBinder.logTag, "NFC BIND FAILURE: " + exception);
        // An SDK exception keeps its own code and goes to the bind target's onFailure. Any other
        // exception is replaced by a generic read-failure error sent to the implementation
        // instead.
        if (exception instanceof KPPException) {
            ((BindCardListener) NfcBinder.bindTargetOf(this.binder)).onFailure((KPPException) exception);
        } else {
            KPPManager.getNfcBindCardImpl(((BindCardListener) NfcBinder.bindTargetOf(this.binder)).manager).onBindCardFailure(new KPPException(12001004, "NFC read fail!"));
        }
    }
}
