/*
 * Adapts a SQLite database to the event store's Producer callback: each produce() call begins a
 * transaction on the held database and returns null.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class TransactionProducer implements SQLiteEventStore.Producer {
  public final SQLiteDatabase database;

  public TransactionProducer(SQLiteDatabase db) {
    database = db;
  }

  @Override
  public final Object produce() {
    database.beginTransaction();
    return null;
  }
}
