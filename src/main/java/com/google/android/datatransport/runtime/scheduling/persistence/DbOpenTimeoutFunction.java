/*
 * Function for SQLiteEventStore that never returns: it wraps the Throwable it receives in a
 * SynchronizationException reporting a db open timeout, then throws it.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class DbOpenTimeoutFunction implements SQLiteEventStore.Function {
    public static final DbOpenTimeoutFunction INSTANCE = new DbOpenTimeoutFunction();
    @Override
    public final Object apply(Object obj) {
        // An argument that is not a Throwable fails this cast with ClassCastException before the
        // wrapper is built.
        Throwable cause = (Throwable) obj;
        int retries = SQLiteEventStore.MAX_RETRIES;
        throw new SynchronizationException("Timed out while trying to open db.", cause);
    }
}
