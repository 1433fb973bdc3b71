/*
 * Adds one gate to the Keymaster 3 provider: isKeymaster4Supported is true only from API 28 on and
 * only when isKeymaster3Supported also holds.
 */
package app.seamless;

import android.os.Build;

/**
 * The seamless provider on a Keymaster 4 device (API 28 and later): the same attested keystore keys
 * as Keymaster3AuthKeyProvider, offered when the device has that keymaster's attestation root.
 */
public class Keymaster4AuthKeyProvider extends Keymaster3AuthKeyProvider {
    public boolean isKeymaster4Supported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isKeymaster3Supported();
    }
}
