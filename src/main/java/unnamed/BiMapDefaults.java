/*
 * Static helper that returns the given BiMap's values collection unchanged.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collection;

public final class BiMapDefaults {
    public static Collection $default$values(BiMap biMap) {
        return biMap.values();
    }
}
