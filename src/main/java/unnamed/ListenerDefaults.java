/*
 * Empty default bodies for the methods of the an.b listener interface, one static method per
 * callback, each taking the listener first. An implementation can therefore override only the
 * callbacks it needs, and every other callback becomes a no-op. Overloads that share a name differ
 * only in their parameter types.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;

public final class ListenerDefaults {
    public static void $default$Z(an.b listener, int i) {
    }

    public static void $default$a(@Nullable an.b listener, com.applovin.exoplayer2.ab value, int i) {
    }

    public static void $default$a(an.b listener, com.applovin.exoplayer2.ac value) {
    }

    public static void $default$a(an.b listener, ak value) {
    }

    public static void $default$a(an.b listener, an.e first, an.e second, int i) {
    }

    public static void $default$a(an.b listener, an source, an.c value) {
    }

    public static void $default$a(an.b listener, com.applovin.exoplayer2.h.ad first, com.applovin.exoplayer2.j.h second) {
    }

    public static void $default$aa(an.b listener, int i) {
    }

    public static void $default$ab(an.b listener, int i) {
    }

    /**
     * Deprecated callbacks get the same empty body as the rest, so a listener that overrides
     * neither the old nor the new form sees no effect from either.
     */
    @Deprecated
    public static void $default$ac(an.b listener, int i) {
    }

    public static void $default$b(@Nullable an.b listener, ak value) {
    }

    public static void $default$b(an.b listener, am value) {
    }

    public static void $default$b(an.b listener, com.applovin.exoplayer2.ba value, int i) {
    }

    @Deprecated
    public static void $default$cD(an.b listener) {
    }

    public static void $default$d(an.b listener, an.a value) {
    }

    @Deprecated
    public static void $default$d(an.b listener, boolean flag, int i) {
    }

    /**
     * Like every method here, this returns at once without reading the flag or the int.
     */
    public static void $default$e(an.b listener, boolean flag, int i) {
    }

    public static void $default$w(an.b listener, boolean flag) {
    }

    @Deprecated
    public static void $default$x(an.b listener, boolean flag) {
    }

    public static void $default$y(an.b listener, boolean flag) {
    }

    public static void $default$z(an.b listener, boolean flag) {
    }
}
