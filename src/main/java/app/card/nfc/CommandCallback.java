/*
 * Adapts the SDK's asynchronous command callback to a promise. The server's command list resolves
 * the promise and a failure rejects it, which runs either the chained exchange step or the failure
 * handler.
 */
package app.card.nfc;

import promise.Promise;

import android.util.Log;

import com.fennetix.kppsdkv2.digitalkey.callback.NfcGetCommandCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;

public class CommandCallback extends NfcGetCommandCallback {
    public final Promise commandResult;

    public CommandCallback(NfcBinder nfcBinder, Promise promise) {
        this.commandResult = promise;
    }

    @Override // com.fennetix.kppsdkv2.digitalkey.callback.NfcGetCommandCallback
    public void onGetCommandSuccess(ArrayList<String> commandList) {
        Log.e(NfcBinder.logTag, "onGetCommandSuccess commandList: " + commandList);
        // The list may be null or empty; CommandExchangeCallback turns that case into a rejection.
        this.commandResult.resolveDirect(commandList);
    }

    @Override // com.fennetix.kppsdkv2.digitalkey.callback.NfcGetCommandCallback
    public void onGetCommandFailure(KPPException exception) {
        Log.e(NfcBinder.logTag, "onGetCommandFailure exception: " + exception);
        this.commandResult.rejectDirect(exception);
    }
}
