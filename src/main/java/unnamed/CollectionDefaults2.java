/*
 * Holds static default bodies for av's B and k; each returns _this.C(obj), so both give the same
 * result for the same argument.
 */
package unnamed;

import com.applovin.exoplayer2.common.a.av;

import java.util.Collection;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CollectionDefaults2 {
    public static Set $default$B(@NullableDecl av _this, Object obj) {
        return _this.C(obj);
    }

    public static Collection $default$k(@NullableDecl av _this, Object obj) {
        return _this.C(obj);
    }
}
