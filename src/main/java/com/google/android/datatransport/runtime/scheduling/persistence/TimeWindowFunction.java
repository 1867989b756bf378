/*
 * Turns a query result into a TimeWindow: the start comes from column 0 of the cursor's first row,
 * and the end is the fixed value given at construction.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class TimeWindowFunction implements SQLiteEventStore.Function {
    public final long endMs;

    public TimeWindowFunction(long endMs) {
        this.endMs = endMs;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Moves to the first row, so the cursor must hold at least one row before column 0 is
        // read.
        cursor.moveToNext();
        long startMs = cursor.getLong(0);
        return TimeWindow.newBuilder().setStartMs(startMs).setEndMs(this.endMs).build();
    }
}
