/*
 * Static helper for ap's default k: it calls B on the given instance with obj and returns that
 * collection.
 */
package unnamed;

import com.applovin.exoplayer2.common.a.ap;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CollectionDefaults {
    public static Collection $default$k(@NullableDecl ap _this, Object obj) {
        return _this.B(obj);
    }
}
