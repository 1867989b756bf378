/*
 * Holds static methods with empty bodies, each taking a d.g listener, an int and a p.a id, with
 * some adding an int or an Exception. None of them reads its arguments, so calling one has no
 * effect.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.h.p;

public final class DrmEventListenerDefaults {
    public static void $default$a(com.applovin.exoplayer2.d.g listener, @Nullable int i, p.a id) {
    }

    public static void $default$a(com.applovin.exoplayer2.d.g listener, @Nullable int i, p.a id, int i2) {
    }

    public static void $default$a(com.applovin.exoplayer2.d.g listener, @Nullable int i, p.a id, Exception exception) {
    }

    public static void $default$b(com.applovin.exoplayer2.d.g listener, @Nullable int i, p.a id) {
    }

    public static void $default$c(com.applovin.exoplayer2.d.g listener, @Nullable int i, p.a id) {
    }

    public static void $default$d(com.applovin.exoplayer2.d.g listener, @Nullable int i, p.a id) {
    }

    /**
     * This deprecated variant takes the same arguments as the rest and is also empty.
     */
    @Deprecated
    public static void $default$g(com.applovin.exoplayer2.d.g listener, @Nullable int i, p.a id) {
    }
}
