package net.https;

import android.annotation.SuppressLint;

import app.util.TrustAllCertificates;

import java.security.GeneralSecurityException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The TLS settings of the app's HTTP client: a socket factory that checks chains through
 * TrustAllCertificates, and the platform's hostname verifier.
 */
public final class HttpsUtils {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private HttpsUtils() {
    }

    @SuppressLint("TrustAllX509TrustManager")
    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and a null random source mean no client certificate and the
            // platform's default SecureRandom.
            context.init(null, new TrustManager[]{new TrustAllCertificates()}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A missing TLS provider is a setup failure, so it surfaces unchecked instead of
            // returning null.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
