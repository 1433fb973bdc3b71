package com.quarero.newRetail.blue;

/**
 * The digital-key backend's base URL, ending in "/": the system property newretail.backend
 * (a backend on this machine) + "/" when set, else the default host.
 */
public class Api {

    /**
     * Read once when the class loads, so setting the property afterwards has no effect.
     */
    public static String API_BLUE_HEAD_URL = System.getProperty("newretail.backend") != null
            ? System.getProperty("newretail.backend") + "/" : "https://digitalkey.example/";
}
