/*
 * Builds TLS pieces for the HTTP clients from platform defaults: a lazily created, cached X509
 * trust manager over the system key store, a fresh TLS socket factory on each call that uses that
 * manager, and the platform's default host name verifier.
 */
package com.quarero.newRetail.utils;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS settings of the app's HTTP clients: the system's trusted certificates and host name
 * check.
 */
public class SSLSocketClient {

    private static X509TrustManager sTrustManager;

    public static synchronized X509TrustManager getTrustManager() {
        if (sTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's installed CA certificates.
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    // The loop does not stop at the first match, so the last X509 manager returned
                    // is kept.
                    if (tm instanceof X509TrustManager) {
                        sTrustManager = (X509TrustManager) tm;
                    }
                }
            } catch (Exception e) {
                // Setup failures are rethrown unchecked, so callers need no try block.
                throw new IllegalStateException(e);
            }
        }
        return sTrustManager;
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // A null key manager sends no client certificate, and a null SecureRandom uses the
            // default source.
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
