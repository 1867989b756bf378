/*
 * Static bodies for three methods of d, two taking only the instance and am also taking a flag.
 * Each body is empty, so calling any of them has no effect.
 */
package unnamed;

public final class AppLovinDefaults {
        public static void $default$nn(com.applovin.exoplayer2.j.d _this) {
        }

        public static void $default$no(com.applovin.exoplayer2.j.d _this) {
        }

        public static void $default$am(com.applovin.exoplayer2.j.d _this, boolean flag) {
        }
}
