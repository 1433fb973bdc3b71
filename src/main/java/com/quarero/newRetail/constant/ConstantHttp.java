package com.quarero.newRetail.constant;

import com.quarero.newRetail.utils.SPUtil;

/**
 * The retail backend's base URL (scheme://host:port, no path). It starts from the system property
 * newretail.backend when that is set (a backend on this machine); otherwise it stays empty until
 * TimaApplication fills in the default host.
 */
public class ConstantHttp {

    /** Where setHttpHostCurrentGlobal records the host a session was made on (Config.getCurrentEnv). */
    public static final String SP_CURRENT_ENV = "APP_CURRENT_ENV";

    /**
     * Read once, when the class loads; later changes to the property are not seen.
     */
    public static String HTTP_HOST_CURRENT_GLOBAL = System.getProperty("newretail.backend", "");

    public static String getHttpHostCurrentGlobal() {
        return HTTP_HOST_CURRENT_GLOBAL;
    }

    /** Switches the host and records it as the current environment. */
    public static void setHttpHostCurrentGlobal(String host) {
        // Only this setter records the host; writing the public field directly leaves
        // APP_CURRENT_ENV as it was.
        HTTP_HOST_CURRENT_GLOBAL = host;
        SPUtil.putString(SP_CURRENT_ENV, host);
    }
}
