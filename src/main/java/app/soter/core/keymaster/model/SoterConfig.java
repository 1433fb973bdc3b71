package app.soter.core.keymaster.model;

import android.os.Process;

/**
 * Keymaster settings: the name of the application key that attests the auth keys.
 */
public class SoterConfig {
    private static final SoterConfig instance = new SoterConfig();

    /**
     * Carries the process uid, so each app gets its own key name.
     */
    public final String appKeyName = "UAUTH_" + Process.myUid() + "_ASK";

    public static SoterConfig getInstance() {
        return instance;
    }
}
