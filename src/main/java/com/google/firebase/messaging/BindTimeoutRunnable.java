/*
 * Timeout task for a bind request: when run, it logs a warning that names the request intent's
 * action and then calls finish on the request, in that order, so the action is read first.
 */
package com.google.firebase.messaging;

import android.util.Log;

import com.google.firebase.messaging.WithinAppServiceConnection;

public final class BindTimeoutRunnable implements Runnable {
    public final WithinAppServiceConnection.BindRequest request;

    public BindTimeoutRunnable(WithinAppServiceConnection.BindRequest bindRequest) {
        this.request = bindRequest;
    }

    @Override
    public final void run() {
        Log.w("FirebaseMessaging",
                "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
        request.finish();
    }
}
