/*
 * Contract for a key backend that keeps an ask key and named auth keys, which it can create,
 * check, remove and sign with, and exports both as attestable public key models. askKeyName embeds
 * the process uid.
 */
package app.seamless;

import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.ISignatureResult;

import app.common.util.text.LogStrings;

public interface AuthKeyProvider {
    boolean ensureAskKey();
    boolean createAuthKey(String authKeyName);
    boolean removeAuthKey(String authKeyName, boolean isRemoveASKKeyWhenRemoveAuthKey);
    boolean hasAuthKey(String name);

    ISignatureResult sign(String authKeyName, boolean isTypedData, byte[] data);

    AttestablePubKeyModel getAskPubKey();
    AttestablePubKeyModel getAuthPubKey(String authKeyName);

    final String askKeyName = LogStrings.builder("UAUTH_").append(android.os.Process.myUid()).append("_SEAMLESS_ASK").toString();
}
