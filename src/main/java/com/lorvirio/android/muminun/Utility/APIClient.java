/*
 * Keeps one Retrofit instance in static fields and creates a new All_API proxy from it on each
 * GetApi call.
 */
package com.lorvirio.android.muminun.Utility;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The Retrofit client of the backend API (All_API). Every call returns the raw ResponseBody, so no
 * converter is added. Constance.BASE_URL is read when the client is built, and the client is built
 * again when that setting has changed since.
 */
public class APIClient {

    public static Retrofit retrofit;
    public static String baseUrl;

    public static All_API GetApi() {
        // A changed Constance.BASE_URL rebuilds both the OkHttpClient and Retrofit; an equal URL
        // reuses the cached instance and its client.
        if (retrofit == null || !Constance.BASE_URL.equals(baseUrl)) {
            baseUrl = Constance.BASE_URL;
            OkHttpClient client = new OkHttpClient.Builder().build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // Callbacks run on the main thread, as Retrofit does by itself on a device.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit.create(All_API.class);
    }
}
