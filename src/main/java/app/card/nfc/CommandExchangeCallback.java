/*
 * One round of the card exchange. It takes the command list the server returned and either ends
 * the loop, or runs every command on the card and posts the joined responses back, which starts
 * the next round.
 */
package app.card.nfc;

import app.card.util.HexCodec;
import promise.Promise;
import promise.SuccessHandler;

import android.nfc.tech.IsoDep;
import android.util.Log;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;
import java.util.Iterator;

public class CommandExchangeCallback implements SuccessHandler {
    public final NfcBinder binder;
    public final IsoDep isoDep;

    public CommandExchangeCallback(NfcBinder nfcBinder, IsoDep isoDep) {
        this.binder = nfcBinder;
        this.isoDep = isoDep;
    }

    @Override // promise.SuccessHandler
    public Object onSuccess(Object obj) throws Exception {
        ArrayList commands = (ArrayList) obj;
        if (commands == null || commands.size() == 0) {
            return Promise.reject(new KPPException(12001008, "NFC network fail!"));
        }
        // Only the first element is checked; a list starting with 9000 marks binding as complete
        // and resolves the chain.
        if (((String) commands.get(0)).equals("9000")) {
            Log.e(NfcBinder.logTag, "Finish bind card! ");
            return Promise.resolve(null);
        }
        try {
            // The select is repeated each round before the commands, and it fails the round if the
            // card does not answer exactly 9000.
            NfcBinder.selectAppletFor(this.binder, this.isoDep);
            ArrayList<String> results = new ArrayList<>();
            Iterator it = commands.iterator();
            while (it.hasNext()) {
                results.add(HexCodec.toHex(NfcBinder.sendCommandFor(this.binder, this.isoDep, (String) it.next())));
            }
            Log.e(NfcBinder.logTag, "resultList: " + results);
            // Responses are joined in command order, e.g. AB9000 and 9000 become AB90009000, and
            // are sent as data for the next round.
            return NfcBinder.fetchRemoteCommandsFor(this.binder, this.isoDep, HexCodec.join(results, ""));
        } catch (Exception e) {
            return Promise.reject(e);
        }
    }
}
