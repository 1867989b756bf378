/*
 * Supplier that, each time get is called, builds a new state from the stored one with only the
 * surface size changed to Size.UNKNOWN.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.Size;
import com.google.common.base.Supplier;

public final class SurfaceSizeSupplier implements Supplier {
    public final SimpleBasePlayer.State state;

    public SurfaceSizeSupplier(SimpleBasePlayer.State state) {
        this.state = state;
    }

    @Override
    public final Object get() {
        return state.buildUpon().setSurfaceSize(Size.UNKNOWN).build();
    }
}
