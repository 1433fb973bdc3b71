// Stand-in for KeymasterRouter's slot 3, the vendor's local keymaster (secure hardware this host
// doesn't have): see VendorKeymaster. It is offered only on a safe device, and it isn't here.
package app.keymaster.attest;

import android.content.Context;

import com.fennetix.uauth.authenticator.IAuthenticatorCallback;

public class SoterEnvChecker extends VendorKeymaster {
    public static void checkSupport(Context context, IAuthenticatorCallback<Boolean> callback) {
        callback.onResult(KeymasterRouter.isDeviceSafe(context) && new SoterEnvChecker().isSoterSupported());
    }
}
