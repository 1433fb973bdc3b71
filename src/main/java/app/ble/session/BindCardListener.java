/*
 * Passes an NFC card-binding failure to the binding handler that KPPManager.getNfcBindCardImpl
 * returns for the manager stored here.
 */
package app.ble.session;

import app.card.nfc.NfcBinder;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class BindCardListener implements NfcBinder.BindTarget {

    /**
     * Only used to look up the bind handler when a failure arrives.
     */
    public final KPPManager manager;

    public BindCardListener(KPPManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    public void onFailure(KPPException kppException) {
        KPPManager.getNfcBindCardImpl(manager).onBindCardFailure(kppException);
    }
}
