/*
 * Deletes every row from the "events" and "transport_contexts" tables of the SQLite database
 * passed to apply, then returns null; one shared instance serves every caller.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class ClearTablesFunction implements SQLiteEventStore.Function {
    public static final ClearTablesFunction INSTANCE = new ClearTablesFunction();

    public final Object apply(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        int i = SQLiteEventStore.MAX_RETRIES;
        // A null where-clause matches all rows, and "events" is cleared before
        // "transport_contexts".
        sQLiteDatabase.delete("events", (String) null, new String[0]);
        sQLiteDatabase.delete("transport_contexts", (String) null, new String[0]);
        return null;
    }
}
