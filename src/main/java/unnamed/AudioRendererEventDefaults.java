/*
 * Holds static methods whose bodies are all empty. Each takes a b.g listener plus a set of
 * arguments, so calling any of them does nothing and reads none of its inputs. Several share a
 * name and differ only in parameter types, so the argument types pick the overload.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.v;

public final class AudioRendererEventDefaults {
    public static void $default$A(com.applovin.exoplayer2.b.g listener, boolean z) {
    }

    public static void $default$a(com.applovin.exoplayer2.b.g listener, int i, long j, long j2) {
    }

    /**
     * value may be null; like details and the listener, it is never read.
     */
    public static void $default$b(com.applovin.exoplayer2.b.g listener, @Nullable v value, com.applovin.exoplayer2.c.h details) {
    }

    public static void $default$b(com.applovin.exoplayer2.b.g listener, Exception exception) {
    }

    public static void $default$b(com.applovin.exoplayer2.b.g listener, String str, long j, long j2) {
    }

    public static void $default$c(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.c.e info) {
    }

    /**
     * This deprecated overload is kept beside its newer overloads and is empty as well.
     */
    @Deprecated
    public static void $default$c(com.applovin.exoplayer2.b.g listener, v value) {
    }

    public static void $default$c(com.applovin.exoplayer2.b.g listener, Exception exception) {
    }

    public static void $default$d(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.c.e info) {
    }

    public static void $default$s(com.applovin.exoplayer2.b.g listener, String str) {
    }

    public static void $default$z(com.applovin.exoplayer2.b.g listener, long j) {
    }
}
