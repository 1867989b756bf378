/*
 * Store callback for when acquiring the database lock times out; apply never returns a value.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class LockTimeoutFunction implements SQLiteEventStore.Function {
    public static final LockTimeoutFunction INSTANCE = new LockTimeoutFunction();

    @Override
    public final Object apply(Object obj) {
        int i = SQLiteEventStore.MAX_RETRIES;
        // The argument is cast to Throwable and kept as the cause, so a non-Throwable argument
        // ends in a ClassCastException.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
    }
}
