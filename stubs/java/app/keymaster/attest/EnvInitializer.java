// Stand-in for the vendor keymasters' set-up (see VendorKeymaster): there is no vendor keymaster
// here to set up.
package app.keymaster.attest;

import android.content.Context;

public class EnvInitializer {
    public static void init(Context context) {
    }
}
