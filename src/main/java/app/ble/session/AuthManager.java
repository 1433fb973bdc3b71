/*
 * Tracks the current user's authenticators: it enrolls the user with the remote client, checks
 * whether the stored certificate for an auth type is still usable, and starts binds. kppClient
 * must be set before registerUser or checkAuthValid runs, and registerUser sets userId and
 * prepares dkdStore for that user. bindAuthenticator first removes the stored certificate for the
 * type, then gives the client an AuthBindListener, which records the type and settles the promise.
 * isSessionReady reports whether sessionGuard has finished.
 */
package app.ble.session;

import app.auth.store.UserDataStore;
import app.uauth.remote.AuthenticatorManager;
import promise.Promise;
import promise.SerialLock;

import app.util.hex.HexUtil;

import android.text.TextUtils;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthManager {
    /**
     * Remote client for enrollment and credential checks; null until assigned, and
     * SessionReadyCallback sets it after an enrollment.
     */
    public AuthenticatorManager kppClient = null;

    public final SerialLock sessionGuard = new SerialLock();

    public String userId;

    public UserDataStore dkdStore = new UserDataStore();

    /**
     * Stores the user id and prepares the store before asking the client to update enrollment for
     * kinds 2 and 3; BooleanCompletionCallback settles the promise.
     */
    public Promise<Void> registerUser(final String userId) {
        final Promise<Void> result = new Promise<>();
        this.userId = userId;
        dkdStore.initUser(userId);
        kppClient.updateEnrollment(this.userId, new int[]{2, 3},
                new BooleanCompletionCallback(this, result));
        return result;
    }

    /**
     * Returns true when the type has no usable certificate: no enabled credential, an error from
     * the client, no stored hash, or a certificate that cannot be read or is outside its validity
     * period. Returns false only after a valid certificate is found and the auth info saved.
     */
    public boolean checkAuthValid(final AuthType authType) {
        // check that a user credential exists for this type
        final String AUTH_TYPE_KEY = authType.toKey();
        String hash = dkdStore.getHashForAuthType(authType.toKey());
        try {
            if (!kppClient.isEnabled(authType.getAuthenticatorType(), authType.getScene())) {
                KppLogger.logInfo("KPP-AuthManager", "no user credential for type " + AUTH_TYPE_KEY);
                // A hash left from an earlier bind is removed because the client no longer reports
                // the credential as enabled.
                if (hash != null) {
                    KppLogger.logInfo("KPP-AuthManager", "dkd cert of type " + AUTH_TYPE_KEY + " needs to be deleted");
                    dkdStore.removeDkByAuthType(AUTH_TYPE_KEY);
                }
                return true;
            }
        } catch (Exception e) {
            // A failing client call is treated the same as a missing credential.
            return true;
        }

        if (hash == null) {
            KppLogger.logInfo("KPP-AuthManager", "dkd cert of type " + AUTH_TYPE_KEY + " does not exist");
            return true;
        }

        try {
            byte[] dkdBytes = DkfBase.dkdCertGet(HexUtil.fromHex(hash.toCharArray()));
            // The first 13 bytes of the returned record are skipped and the rest is parsed as
            // X.509, so a 20-byte record gives 7 bytes. A record shorter than 13 bytes throws
            // here, and the catch below returns true.
            byte[] cert = new byte[dkdBytes.length - 13];
            System.arraycopy(dkdBytes, 13, cert, 0, cert.length);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate dkd = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(cert));
            // checkValidity throws a CertificateException when the current time is outside the
            // certificate's validity period, which also returns true.
            dkd.checkValidity();
            KppLogger.logInfo("KPP-AuthManager", "valid dkd cert of type " + AUTH_TYPE_KEY);
            // The auth info is saved again only for a valid certificate.
            dkdStore.saveAuthInfo(authType);
            KppLogger.logDebug("KPP-AuthManager", "save auth type " + authType.toKey());
        } catch (CertificateException e) {
            e.printStackTrace();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Binds an authenticator for the given auth type; the promise receives the bind result.
     */
    public Promise<String> bindAuthenticator(AuthenticatorManager client, String deviceId, String phone, final String action, final AuthType authType) {
        final Promise<String> result = new Promise<>();
        String didStr;
        // Device, user and phone are packed into a JSON string that the client receives as the
        // bind identity; userId is the value set by the last registerUser call.
        try {
            JSONObject did = new JSONObject();
            did.put("deviceId", deviceId);
            did.put("userId", userId);
            did.put("subMobile", phone);
            didStr = String.valueOf(did);
        } catch (JSONException e) {
            result.rejectDirect(e);
            return result;
        }
        KppLogger.logInfo("KPP-AuthManager", "bind object " + didStr);

        final String AUTH_TYPE = authType.toKey();
        KppLogger.logInfo("bind auth type", AUTH_TYPE);
        // An empty key rejects with 2001003 before any stored certificate is removed.
        if (TextUtils.isEmpty(AUTH_TYPE)) {
            result.rejectDirect(new KPPException(2001003, "Invalid type"));
            return result;
        }

        try {
            // The old certificate for this type is removed before the bind starts, so a failed
            // bind leaves no certificate for it.
            dkdStore.removeDkByAuthType(AUTH_TYPE);
            KppLogger.logError("bind auth type ", "scene: " + authType.getScene() + " authenticatorType: " + authType.getAuthenticatorType()
                    + " did: " + didStr);
            // On success the listener stores the type and resolves the promise; an exception while
            // starting the bind rejects with 2004001 instead.
            client.bindAuthenticator(didStr, "#########sampleNonce", authType.getScene(), authType.getAuthenticatorType(),
                    new AuthBindListener(this, AUTH_TYPE, authType, result));
        } catch (Exception e) {
            e.printStackTrace();
            result.rejectDirect(new KPPException(2004001, e.getMessage()));
        }
        return result;
    }

    public boolean isSessionReady() {
        return sessionGuard.isFinished();
    }
}
