package app.soter.core.keymaster.model.diagnostics;

import app.common.log.Logger;

/**
 * Reports keymaster failures that need a look at the device.
 */
public final class DiagnosticsReporter {
    private DiagnosticsReporter() {
    }

    /**
     * Only logs the failure; the caller decides how to go on.
     */
    public static void onOutOfMemory() {
        Logger.error("Soter.Diagnostics", "keystore ran out of memory: no attestation key inside?");
    }
}
