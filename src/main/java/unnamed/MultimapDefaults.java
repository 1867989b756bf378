/*
 * Default unfiltered() for FilteredSetMultimap, which returns whatever the receiver's
 * unfiltered_2() returns.
 */
package unnamed;

import com.google.common.collect.FilteredSetMultimap;
import com.google.common.collect.Multimap;

public final class MultimapDefaults {
    public static Multimap $default$unfiltered(FilteredSetMultimap _this) {
        return _this.unfiltered_2();
    }
}
