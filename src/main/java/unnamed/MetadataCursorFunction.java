/*
 * Reads metadata rows from a cursor and groups them in the caller's map, in place, as sets keyed
 * by the long in column 0. Each entry is built from the strings in columns 1 and 2. The method
 * always returns null, so its only result is the filled map.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MetadataCursorFunction implements SQLiteEventStore.Function {
    public final Map metadataByKey;

    public MetadataCursorFunction(Map metadataByKey) {
        this.metadataByKey = metadataByKey;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        int maxRetries = SQLiteEventStore.MAX_RETRIES;
        // Group the metadata rows by the key in the first column
        while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            Set set = (Set) metadataByKey.get(key);
            // The first row for a key creates that key's set; later rows with the same key add to
            // it.
            if (set == null) {
                set = new HashSet<>();
                metadataByKey.put(key, set);
            }
            set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }
}
