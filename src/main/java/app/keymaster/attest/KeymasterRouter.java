/*
 * init probes five keymaster implementations and records each answer in enabledImpls. Once the
 * environment check reports back, it hands the highest-priority supported one to setCurrent. Every
 * other method forwards to that delegate only when isReady holds, and otherwise returns a fixed
 * default: false, null or a KeyResult with code 2. The class lock guards delegate and the locked
 * part of init, and enabled stays false until the callback has chosen a provider.
 */
package app.keymaster.attest;

import android.content.Context;
import android.os.Build;
import android.util.SparseBooleanArray;

import app.common.log.Logger;
import app.soter.core.keymaster.model.KeyResult;
import app.keymaster.attest.device.ApduReader;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AttestablePubKeyModel;

/**
 * SoterCore兼容层: picks the keymaster implementation (the delegate) and forwards to it.
 */
public class KeymasterRouter {
    private static final String TAG = "Soter.SoterCoreCompat";
    /**
     * The provider that every forwarding method calls; null until init's callback chooses one, and
     * it can stay null.
     */
    public static AuthKeyProvider delegate;
    /**
     * Set true only by setCurrent; once it is true, init returns at once.
     */
    public static boolean enabled;
    /**
     * Set true by any successful probe and never set back to false in this class.
     */
    public static boolean supported;
    /**
     * Stays -1 until init's callback picks an implementation, then holds 1 to 5, matching the key
     * of the chosen slot in enabledImpls.
     */
    public static int currentIndex = -1;
    /**
     * Slot keys are 1 HardwareChecker, 2 TrustedExecChecker, 3 SoterEnvChecker, 4 Keymaster3Impl
     * and 5 KeymasterLegacyImpl.
     */
    public static SparseBooleanArray enabledImpls = new SparseBooleanArray();

    /**
     * Without a ready provider, no generation is attempted.
     */
    public static KeyResult prepareKey(String authKeyName, boolean autoDeleteIfInvalid) {
        // Same code that generateAppKey returns before a provider is enabled.
        if (!isReady()) return new KeyResult(2);
        return delegate.generateAuthKey(authKeyName);
    }

    public static void setDelegate(AuthKeyProvider delegate) {
        synchronized (KeymasterRouter.class) {
            KeymasterRouter.delegate = delegate;
        }
    }

    public static void init(Context context, IAuthenticatorCallback<Boolean> callback) {
        // Skips the lock once enabled, then checks again under the lock so concurrent callers do
        // not probe twice.
        if (enabled) return;

        synchronized (KeymasterRouter.class) {
            if (enabled) return;

            // Each checker's static prepare runs before its instance is made and asked; the
            // environment initializer runs before the trusted-exec probe.
            TrustedExecChecker.prepare();
            TrustedExecChecker teeImpl = new TrustedExecChecker();
            EnvInitializer.init(context);
            if (teeImpl.isSoterSupported()) {
                enabledImpls.put(2, true);
                supported = true;
            } else {
                enabledImpls.put(2, false);
            }

            HardwareChecker.prepare();
            HardwareChecker mainboardCheckImpl = new HardwareChecker();
            if (mainboardCheckImpl.isSoterSupported()) {
                enabledImpls.put(1, true);
                supported = true;
            } else {
                enabledImpls.put(1, false);
            }

            // Slots 3 to 5 and the provider are set only inside this callback, so enabled stays
            // false until the check reports back.
            SoterEnvChecker.checkSupport(context, isSafe -> {
                if (isSafe) {
                    enabledImpls.put(3, true);
                    supported = true;
                } else {
                    enabledImpls.put(3, false);
                }
                // Slots 4 and 5 are probed inside the callback, after the environment answer is
                // known.
                Keymaster3Impl keymaster3Impl = new Keymaster3Impl();
                if (keymaster3Impl.isSoterSupported()) {
                    enabledImpls.put(4, true);
                    supported = true;
                } else {
                    enabledImpls.put(4, false);
                }

                KeymasterLegacyImpl keymasterLegacy = new KeymasterLegacyImpl();
                if (keymasterLegacy.isSoterSupported()) {
                    enabledImpls.put(5, true);
                    supported = true;
                } else {
                    enabledImpls.put(5, false);
                }

                // 按优先级选择第一个可用的实现
                AuthKeyProvider authKeyProvider;
                // Priority differs from probe order: slot 1 wins over slot 2 even though slot 2
                // was probed first; a slot never written reads as false.
                if (enabledImpls.get(1, false)) {
                    currentIndex = 1;
                    authKeyProvider = new HardwareChecker();
                } else if (enabledImpls.get(2, false)) {
                    currentIndex = 2;
                    authKeyProvider = new TrustedExecChecker();
                } else if (enabledImpls.get(3, false)) {
                    currentIndex = 3;
                    authKeyProvider = new SoterEnvChecker();
                } else if (enabledImpls.get(4, false)) {
                    currentIndex = 4;
                    authKeyProvider = new Keymaster3Impl();
                } else if (enabledImpls.get(5, false)) {
                    currentIndex = 5;
                    authKeyProvider = new KeymasterLegacyImpl();
                } else {
                    // enabled still becomes true with a null provider here.
                    currentIndex = -1;
                    authKeyProvider = null;

                }
                setCurrent(authKeyProvider);
                // Reports true exactly when some slot was true, which is also when a provider was
                // chosen.
                callback.onResult(supported);
            });
        }
    }

    public static boolean isSupported() {
        // Asks the chosen provider itself, so this is false until init has picked one.
        if (!isReady()) return false;
        return delegate.isSoterSupported();
    }

    public static boolean isDeviceSafe(Context context) {
        // False when either the rooted check or the emulator check of ApduReader is true.
        return !(ApduReader.isRooted(context) || ApduReader.isEmulator(context));
    }

    public static boolean hasKey(String authKeyName) {
        if (!isReady()) return false;
        return delegate.hasAuthKey(authKeyName);
    }

    public static KeyResult generateAppKey() {
        if (!isReady()) return new KeyResult(2);
        return delegate.generateRsaKey();
    }

    public static AttestablePubKeyModel getPubKeyModel(String authKeyName) {
        if (!isReady()) return null;
        return delegate.getAttestedKeyModel(authKeyName);
    }

    /**
     * Sets enabled whatever provider is passed, and does so without taking the class lock.
     */
    public static void setCurrent(AuthKeyProvider delegate) {
        KeymasterRouter.delegate = delegate;
        KeymasterRouter.enabled = true;
    }

    public static boolean verify(String authKeyName, boolean autoDelIfNotValid) {
        if (!isReady()) return false;
        // The flag is passed through, so whether an invalid key is deleted is up to the provider.
        return delegate.isKeyValid(authKeyName, autoDelIfNotValid);
    }

    public static boolean isAuthReady() {
        if (!isReady()) return false;
        // True only with a ready provider that reports an application key.
        return delegate.hasAppKey();
    }

    public static boolean isSupportedWithKey() {
        if (!isReady()) return false;
        // Both calls check enabled again; needs auth readiness and an attestation key.
        return isAuthReady() && appKeyModel() != null;
    }

    public static AttestablePubKeyModel appKeyModel() {
        if (!isReady()) return null;
        // The attested public key of the application key, from the provider; null without a ready
        // provider.
        return delegate.exportPublicKey();
    }

    public static String getDeviceInfo() {
        // E.g. with manufacturer M and model X, the string starts with deviceinfo, then
        // MANUFACTURER name M, then MODEL name X; the same string is logged at info level and
        // returned.
        StringBuilder sb = new StringBuilder();
        sb.append("<deviceinfo>");
        sb.append("<MANUFACTURER name=\"").append(Build.MANUFACTURER).append("\">");
        sb.append("<MODEL name=\"").append(Build.MODEL).append("\">");
        sb.append("<VERSION_RELEASE name=\"").append(Build.VERSION.RELEASE).append("\">");
        sb.append("<VERSION_INCREMENTAL name=\"").append(Build.VERSION.INCREMENTAL).append("\">");
        sb.append("<DISPLAY name=\"").append(Build.DISPLAY).append("\">");
        // Tags open without closing, so they close here in reverse order, giving nested elements.
        sb.append("</DISPLAY>").append("</VERSION_INCREMENTAL>").append("</VERSION_RELEASE>").append("</MODEL>").append("</MANUFACTURER>").append("</deviceinfo>");
        Logger.info(TAG, "soter: getFingerprint  " + sb.toString());
        return sb.toString();
    }

    /**
     * Uses the same class monitor as setDelegate and the locked part of init.
     */
    public static boolean isReady() {
        synchronized (KeymasterRouter.class) {
            // Both conditions are needed because setCurrent can set enabled with a null delegate.
            return enabled && delegate != null;
        }
    }
}
