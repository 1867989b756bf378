/*
 * Database step for the event store that queries last_metrics_upload_ms from
 * global_log_event_state. LIMIT 1 reads at most the first row. The cursor goes, with the captured
 * timestamp, to TimeWindowCursorFunction.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class LastUploadTimeFunction implements SQLiteEventStore.Function {
  public final long timestampMs;

  public LastUploadTimeFunction(long timestampMs) {
    this.timestampMs = timestampMs;
  }

  @Override
  public final Object apply(Object input) {
    return SQLiteEventStore.tryWithCursor(((SQLiteDatabase) input).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new TimeWindowCursorFunction(this.timestampMs));
  }
}
