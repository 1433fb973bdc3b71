/*
 * Receives the result of an authenticator bind and settles the caller's promise with it. On status
 * 0 it adds the auth type key to the "scenes" string set in the user store's preferences, saves
 * the auth info and resolves with the bind id. Any other status is logged and turned into a
 * KPPException that rejects the promise.
 */
package app.ble.session;

import android.content.SharedPreferences;

import app.uauth.remote.ResultCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import promise.Promise;

import java.util.HashSet;
import java.util.Set;

public class AuthBindListener implements ResultCallback {
    public final String authType;

    public final Promise result;

    public final AuthManager manager;

    public final AuthType authInfo;

    public AuthBindListener(AuthManager manager, String type, AuthType authInfo, Promise result) {
        this.manager = manager;
        authType = type;
        this.authInfo = authInfo;
        this.result = result;
    }

    @Override
    public void onResult(int statusCode, String bindId, final String msg) {
        if (statusCode == 0) {
            // save auth types
            Set<String> authTypes = new HashSet<>(manager.dkdStore.preferences.getStringSet("scenes", new HashSet<>()));
            // The key is added to the copy made just above, not to the set that getStringSet
            // returned, because SharedPreferences forbids changing that set; a key already present
            // leaves it unchanged.
            authTypes.add(authType);
            SharedPreferences.Editor editor = manager.dkdStore.preferences.edit();
            editor.putStringSet("scenes", authTypes);
            // commit writes at once, so the new set is stored before the promise resolves below.
            editor.commit();

            manager.dkdStore.saveAuthInfo(authInfo);
            KppLogger.logDebug("KPP-AuthManager", "save auth type: " + authType);
            result.resolveDirect(bindId);
            return;
        }

        KppLogger.logError("KPP-AuthManager", "uauth bind failed: " + msg);
        // Known statuses map to specific KPP errors: 103 to busy, 108 to mismatched new passwords,
        // and -65525, 24 or 12 to user cancel.
        if (statusCode == 103) {
            result.rejectDirect(new KPPException(2002006, "authenticate is busy"));
        } else if (statusCode == 108) {
            result.rejectDirect(new KPPException(2002007, "different new passwords"));
        } else if (statusCode == -65525
                || statusCode == 24
                || statusCode == 12) {
            result.rejectDirect(new KPPException(2002002, "user canceled"));
        } else {
            // Any other status, for example 5, rejects with 2004001 and carries both the status
            // and the message text.
            result.rejectDirect(new KPPException(2004001, "Uauth bind fail error code: " + statusCode + "error msg: " + msg));
        }
    }
}
