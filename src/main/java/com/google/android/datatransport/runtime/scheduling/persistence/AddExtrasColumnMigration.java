/*
 * Schema migration that adds a BLOB column named extras to transport_contexts and swaps the unique
 * index on backend_name and priority for one that also covers extras.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class AddExtrasColumnMigration implements SchemaManager.Migration {
    public static final AddExtrasColumnMigration INSTANCE = new AddExtrasColumnMigration();
    @Override
    public final void upgrade(SQLiteDatabase db) {
        String dbName = SchemaManager.DB_NAME;
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The new unique index is created before the old one is dropped. Because extras is now
        // part of the key, two rows may share backend_name and priority if their extras differ.
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        db.execSQL("DROP INDEX contexts_backend_priority");
    }
}
