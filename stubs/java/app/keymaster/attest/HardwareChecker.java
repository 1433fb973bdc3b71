// Stand-in for KeymasterRouter's slot 1, the board's hardware keymaster (vendor secure hardware this host doesn't have):
// see VendorKeymaster.
package app.keymaster.attest;

public class HardwareChecker extends VendorKeymaster {
    /** Would load the vendor's keymaster interface; there is none here. */
    public static void prepare() {
    }
}
