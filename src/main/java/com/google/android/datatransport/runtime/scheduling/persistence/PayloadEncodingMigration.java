/*
 * Schema migration step that adds a text column named payload_encoding to the events table;
 * existing rows hold NULL in the new column.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class PayloadEncodingMigration implements SchemaManager.Migration {
    public static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

    @Override
    public final void upgrade(SQLiteDatabase database) {
        String str = SchemaManager.DB_NAME;
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
