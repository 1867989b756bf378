/*
 * Holds two independent key-to-entry hash maps and hands out one of them by flag.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.util.HashMap;
import java.util.Map;

public final class KeyedResourceMaps {
    public final Map<Key, KeyedEntry<?>> entries = new HashMap<>();
    public final Map<Key, KeyedEntry<?>> alternateEntries = new HashMap<>();

    public final Map<Key, KeyedEntry<?>> select(boolean useAlternate) {
        // The live map is returned, so callers read and write it directly.
        return useAlternate ? this.alternateEntries : this.entries;
    }
}
