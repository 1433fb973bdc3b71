/*
 * Chooses one AuthKeyProvider per process and routes key creation and signing to it through static
 * state. initialize probes each backend once under the class lock and records the result per
 * numbered slot. It then picks the first available slot and reports whether any backend is
 * available. setImpl marks the manager initialized, so injecting a provider early makes initialize
 * skip probing.
 */
package app.seamless;

import android.util.SparseBooleanArray;

import com.fennetix.common.Core;
import com.fennetix.crypto.CryptoException;
import com.fennetix.crypto.CryptoKeyManager;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AttestablePubKeyModel;
import com.fennetix.uauth.model.ISignatureResult;

public class SeamlessManager {

    /**
     * The selected backend, which stays null after initialization when no slot is available.
     */
    public static AuthKeyProvider impl;
    /**
     * Slot 1 is Keymaster3, slot 2 Keymaster4 and slot 3 the crypto provider; each maps to whether
     * its probe passed.
     */
    public static SparseBooleanArray implAvailability = new SparseBooleanArray();
    public static boolean hasAvailableImpl;
    public static boolean initialized;

    public static void initialize(IAuthenticatorCallback<Boolean> callback) {
        // Once the manager is initialized, later calls return at once and never invoke the
        // callback.
        if (initialized) {
            return;
        }

        // The flag is rechecked under the lock so that concurrent first calls probe only once.
        synchronized (SeamlessManager.class) {
            if (initialized) {
                return;
            }
            Keymaster3AuthKeyProvider impl3 = new Keymaster3AuthKeyProvider();
            boolean isK3SupportedValue = impl3.isKeymaster3Supported();
            if (isK3SupportedValue) {
                implAvailability.put(1, true);
                hasAvailableImpl = true;
            }
            else {
                implAvailability.put(1, false);
            }

            Keymaster4AuthKeyProvider impl4 = new Keymaster4AuthKeyProvider();
            boolean isK4SupportedValue = impl4.isKeymaster4Supported();
            if (isK4SupportedValue) {
                implAvailability.put(2, true);
                hasAvailableImpl = true;
            }
            else {
                implAvailability.put(2, false);
            }

            boolean isUKMSupported = false;
            CryptoAuthKeyProvider cryptoImpl = new CryptoAuthKeyProvider();
            CryptoKeyManager cryptoManager = null;
            // The crypto backend counts as available when a CryptoKeyManager can be constructed,
            // and that manager is disposed immediately.
            try {
                cryptoManager = new CryptoKeyManager(Core.serviceProviderId);
                isUKMSupported = true;
            } catch (CryptoException e) {
                isUKMSupported = false;
            } finally {
                if (cryptoManager != null) {
                    cryptoManager.dispose();
                    cryptoManager = null;
                }
            }
            if (isUKMSupported) {
                implAvailability.put(3, true);
                hasAvailableImpl = true;
            }
            else {
                implAvailability.put(3, false);
            }

            // selectImpl sets impl and the initialized flag even when no provider qualifies.
            selectImpl();

            // The callback runs while the class lock is still held.
            callback.onResult(hasAvailableImpl);
        }

    }

    /**
     * Returns null before initialization or when no provider is available; otherwise getAuthPubKey
     * is called, which in the crypto provider also generates the key when missing.
     */
    public static AttestablePubKeyModel createAuthKey(String authKeyName) {
        if (!isInitialized() || impl == null) {
            return null;
        }
        return impl.getAuthPubKey(authKeyName);
    }

    public static ISignatureResult sign(String authKeyAlias, boolean isTypedData, byte[] data) {
        // There is no initialization or null check here, so impl must be set first or this call
        // throws.
        return impl.sign(authKeyAlias, isTypedData, data);
    }

    public static void setImpl(AuthKeyProvider newImpl) {
        impl = newImpl;
        initialized = true;
    }

    public static boolean isInitialized() {
        synchronized (SeamlessManager.class) {
            return initialized;
        }
    }

    /**
     * Takes the first available slot: 1, then 2, then 3; null when none is.
     */
    public static void selectImpl() {
        // get with a default of false treats a slot that was never recorded as unavailable.
        if (implAvailability.get(1, false))
            setImpl(new Keymaster3AuthKeyProvider());
        else setImpl(
                implAvailability.get(2, false) ?
                new Keymaster4AuthKeyProvider() :
                implAvailability.get(3, false) ?
                new CryptoAuthKeyProvider() :
                null
        );
    }

}
