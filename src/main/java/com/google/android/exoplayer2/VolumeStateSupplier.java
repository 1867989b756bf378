/*
 * Supplies, on demand, the captured player state rebuilt through its builder with the volume set
 * to the captured value.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class VolumeStateSupplier implements Supplier {
    public final SimpleBasePlayer.State state;
    public final float volume;
    public VolumeStateSupplier(SimpleBasePlayer.State state, float f) {
        this.state = state;
        this.volume = f;
    }
    @Override
    public final Object get() {
        SimpleBasePlayer.State state = this.state;
        float f = this.volume;
        // Nothing is built until get is called, and each call runs the builder again from the
        // captured state.
        return state.buildUpon().setVolume(f).build();
    }
}
