// Stand-in for KeymasterRouter's slot 2, the trusted-execution keymaster (vendor secure hardware this host doesn't have):
// see VendorKeymaster.
package app.keymaster.attest;

public class TrustedExecChecker extends VendorKeymaster {
    /** Would load the vendor's keymaster interface; there is none here. */
    public static void prepare() {
    }
}
