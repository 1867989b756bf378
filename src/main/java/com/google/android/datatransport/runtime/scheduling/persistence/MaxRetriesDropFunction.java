/*
 * Reads rows from a query cursor and reports each one to the event store it was built with, as a
 * batch of events dropped because retries ran out, passing along the row's count and log source.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class MaxRetriesDropFunction implements SQLiteEventStore.Function {

    public final SQLiteEventStore eventStore;

    public MaxRetriesDropFunction(SQLiteEventStore eventStore) {
        this.eventStore = eventStore;
    }

    @Override
    public final Object apply(Object obj) {
        final SQLiteEventStore sQLiteEventStore = this.eventStore;
        Cursor cursor = (Cursor) obj;
        // Column 0 is passed as the dropped count and column 1 as the log source; an empty cursor
        // records nothing.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String value = cursor.getString(1);
            // Each row makes its own call, so two rows with the same source give two separate
            // records.
            sQLiteEventStore.recordLogEventDropped(i, LogEventDropped.Reason.MAX_RETRIES_REACHED, value);
        }
        // Always returns null, so the only effect is the calls made on the store.
        return null;
    }
}
