/*
 * Static methods with empty bodies, each taking an an.d value first and then the callback's own
 * arguments; calling any of them has no effect. Several names are overloaded, for example
 * $default$a nine times and $default$b and $default$e three times each. The parameter types alone
 * choose which method a call reaches, so changing a parameter type can quietly move a call to
 * another overload.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.m.o;

import java.util.List;

public final class PlayerListenerDefaults {
    public static void $default$A(an.d listener, boolean flag) {
    }

    public static void $default$Z(an.d listener, int value) {
    }

    public static void $default$a(@Nullable an.d listener, com.applovin.exoplayer2.ab item, int value) {
    }

    public static void $default$a(an.d listener, com.applovin.exoplayer2.ac data) {
    }

    public static void $default$a(an.d listener, ak data) {
    }

    public static void $default$a(an.d listener, an.e first, an.e second, int value) {
    }

    public static void $default$a(an.d listener, an player, an.c data) {
    }

    public static void $default$a(an.d listener, a_2 data) {
    }

    public static void $default$a(an.d listener, com.applovin.exoplayer2.h.ad first, com.applovin.exoplayer2.j.h second) {
    }

    public static void $default$a(an.d listener, o data) {
    }

    public static void $default$a(an.d listener, com.applovin.exoplayer2.o data) {
    }

    public static void $default$aa(an.d listener, int value) {
    }

    public static void $default$ab(an.d listener, int value) {
    }

    public static void $default$b(@Nullable an.d listener, ak data) {
    }

    public static void $default$b(an.d listener, am data) {
    }

    public static void $default$b(an.d listener, com.applovin.exoplayer2.ba data, int value) {
    }

    public static void $default$cE(an.d listener) {
    }

    public static void $default$d(an.d listener, an.a data) {
    }

    /**
     * Differs from the e(boolean, int) overload only in argument order, so swapping arguments at a
     * call site picks the other method.
     */
    public static void $default$e(an.d listener, int value, boolean flag) {
    }

    /**
     * Takes a raw List, so any list type matches this overload.
     */
    public static void $default$e(an.d listener, List list) {
    }

    public static void $default$e(an.d listener, boolean flag, int value) {
    }

    public static void $default$f(an.d listener, int first, int second) {
    }

    public static void $default$g(an.d listener, float value) {
    }

    public static void $default$w(an.d listener, boolean flag) {
    }

    public static void $default$y(an.d listener, boolean flag) {
    }

    public static void $default$z(an.d listener, boolean flag) {
    }
}
