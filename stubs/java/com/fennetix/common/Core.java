// Stand-in for the maker's common library (outside code that can't be had here): setUp names the
// service provider (the app's key) under which the crypto service keeps this app's keys.
package com.fennetix.common;

public class Core {
    public static String serviceProviderId;

    public static void setUp(String appKey) {
        serviceProviderId = appKey;
    }
}
