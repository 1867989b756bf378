/*
 * Default method bodies that take the instance as a parameter: the first always returns null and
 * the second always returns true.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.h.p;

public final class ProxyDefaultsKt {
    @Nullable
    public static com.applovin.exoplayer2.ba $default$lb(p self) {
        return null;
    }

    public static boolean $default$lc(p self) {
        return true;
    }
}
