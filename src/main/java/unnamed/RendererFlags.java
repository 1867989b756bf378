/*
 * Static helpers that combine renderer capability flags with bitwise OR and always include 128;
 * for example flagsFrom(4) gives 4|0|0|0|128 = 132.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.google.android.exoplayer2.RendererCapabilities;

public final class RendererFlags {
    public static int flagsFrom(int i) {
        return flagsFrom3(i, 0, 0);
    }

    public static int flagsFrom3(int i, int i2, int i3) {
        return combineFlags(i, i2, i3, 0, 128);
    }

    @SuppressLint({"WrongConstant"})
    public static int combineFlags(int i, int i2, int i3, int i4, int i5) {
        return i | i2 | i3 | i4 | i5;
    }

    /**
     * These default listener hooks do nothing, so a listener that is set or cleared through them
     * is ignored.
     */
    public static void $default$setListener(RendererCapabilities rendererCapabilities, RendererCapabilities.Listener listener) {
    }

    public static void $default$clearListener(RendererCapabilities rendererCapabilities) {
    }
}
