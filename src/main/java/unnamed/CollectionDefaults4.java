/*
 * Static helper that returns the result of calling j on source with obj; source is used directly.
 */
package unnamed;

import com.applovin.exoplayer2.common.a.z;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CollectionDefaults4 {
    public static Collection collectionFor(@NullableDecl z source, Object obj) {
        return source.j(obj);
    }
}
