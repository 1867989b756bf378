/*
 * Callable that defers a service start: call passes the stored context and intent to the
 * ServiceStarter singleton's startMessagingService and returns its result, so the start can be
 * handed to an executor.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.ServiceStarter;

import java.util.concurrent.Callable;

public final class StartMessagingServiceCall implements Callable {
    public final Context context;
    public final Intent intent;

    public StartMessagingServiceCall(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object call() {
        return ServiceStarter.getInstance().startMessagingService(this.context, this.intent);
    }
}
