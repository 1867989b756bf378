/*
 * Supplies, on demand, the captured player state rebuilt through its builder with the surface size
 * set to Size.ZERO.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.Size;
import com.google.common.base.Supplier;

public final class ZeroSurfaceSizeStateSupplier implements Supplier {
    public final SimpleBasePlayer.State state;

    public ZeroSurfaceSizeStateSupplier(SimpleBasePlayer.State state) {
        this.state = state;
    }

    @Override
    public final Object get() {
        SimpleBasePlayer.State state = this.state;
        // No size is captured in the constructor, so every call uses the shared Size.ZERO
        // constant.
        return state.buildUpon().setSurfaceSize(Size.ZERO).build();
    }
}
