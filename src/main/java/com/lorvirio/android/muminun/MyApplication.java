/*
 * Serves as the application entry point: it keeps a static reference to itself and runs the
 * app-wide setup when the process starts. attachBaseContext installs MultiDex first. onCreate then
 * stores instance and sets up date-time support, the exception handler, a background database
 * open, Firebase with Crashlytics and, on API 23 and lower, a TLS socket factory built on the
 * platform trust store. Each setup step sits in its own try, so one failure is logged and the
 * remaining steps still run. WorkManager gets its configuration through Configuration.Provider,
 * which delegates to WorkConfigurationProvider.
 */
package com.lorvirio.android.muminun;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.multiprocess.RemoteWorkManager;

import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.DatabaseOpenTask;
import unnamed.StringUtils;

public class MyApplication extends Application implements Configuration.Provider {
    /**
     * Set in onCreate and null before that, so getInstance and getWorkManager must not be used any
     * earlier.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Multi-process WorkManager bound to the application instance; it depends on instance already
     * being set.
     */
    public static RemoteWorkManager getWorkManager() {
        return RemoteWorkManager.getInstance(instance);
    }

    /**
     * Initializing the factory with a null KeyStore loads the system's default trusted
     * certificates. The first X509TrustManager found is returned, and if none is found the method
     * ends in IllegalStateException.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Replaces the process-wide HttpsURLConnection defaults with a TLS context whose trust manager
     * forwards every check to the platform one, plus a hostname verifier that forwards to the
     * previous default. Only connections created after this call pick them up, and a failure while
     * building the context leaves the old defaults in place.
     */
    public final void installPlatformSslVerification() {
        // Captured before the new verifier is installed, so the wrapper delegates to the previous
        // default rather than to itself.
        final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return defaultHostnameVerifier.verify(hostname, session);
            }
        };
        final X509TrustManager platformTrustManager = platformTrustManager();
        TrustManager[] trustManagers = {new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platformTrustManager.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platformTrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return platformTrustManager.getAcceptedIssuers();
            }
        }
        };
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // No key managers are passed, so no client certificate is offered.
            sc.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Called by WorkManager when it initializes on demand; a new configuration is built on
        // each call.
        return new WorkConfigurationProvider().getWorkConfigurationProvider();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before any class from a secondary dex file is loaded, which
        // is why it runs right after the base context is attached.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/lorvirio/android/muminun/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // Assigned before the later steps so that anything they call can already use
        // MyApplication.getInstance.
        instance = this;
        SessionApp session = new SessionApp(instance);

        try {
            AndroidThreeTen.init(this);
            new MyExceptionHandler(this, MyApplication.class);
        } catch (Exception e) {
            StringUtils.logException(e, new StringBuilder(), "", "RootApp");
        }

        // A single-thread executor runs DatabaseOpenTask.INSTANCE off the main thread, so onCreate
        // returns without waiting for it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(DatabaseOpenTask.INSTANCE);

        try {
            FirebaseApp.initializeApp(this);

            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        } catch (Exception e) {
            StringUtils.logException(e, new StringBuilder(), "", "RootApp:");
        }

        try {
            // Applied only on API level 23 and below; newer versions keep the platform defaults.
            if (Build.VERSION.SDK_INT <= 23) {
                installPlatformSslVerification();
            }
        }
        catch (Exception e)
        {
            StringUtils.logException(e, new StringBuilder(), "", "RootApp:");

        }
    }
}
