/*
 * Static default bodies for two methods of the given type. Both return self.gU(), once as a Set
 * and once as a SortedSet.
 */
package unnamed;

import com.applovin.exoplayer2.common.a.at;

import java.util.Set;
import java.util.SortedSet;

public final class CollectionDefaultsKt {
    public static Set $default$gN(at self) {
        return self.gU();
    }

    public static SortedSet $default$gV(at self) {
        return self.gU();
    }
}
