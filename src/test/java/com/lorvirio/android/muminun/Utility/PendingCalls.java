/*
 * Waits for the backend calls still in OkHttp's dispatcher, pumping the main looper so their
 * answers are delivered, and fails if any call remains.
 */
package com.lorvirio.android.muminun.Utility;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The backend calls a test leaves under way run on OkHttp's threads and answer on the main looper.
 * One that answers after the test has ended lands in the next test, before its application is
 * set up (a late "no connection" message then fails that test), so a test lets them finish,
 * running the main looper meanwhile, before it stops the backend stand-in.
 */
public final class PendingCalls {
    private PendingCalls() {
    }

    public static void finish() throws InterruptedException {
        // With no client built yet, no call can be in flight.
        if (APIClient.retrofit == null) {
            return;
        }
        Dispatcher calls = ((OkHttpClient) APIClient.retrofit.callFactory()).dispatcher();
        // At most 1000 rounds of 50 ms of looper time plus 10 ms of real sleep. A call that never
        // ends therefore fails the assert after about 10 s of real time, instead of hanging the
        // run.
        for (int i = 0; i < 1000 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
