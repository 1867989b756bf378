/*
 * Guava Supplier that, when asked, builds a new player State from the captured one with the
 * device-muted flag set to the captured value.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class MuteStateSupplier implements Supplier {
    public final SimpleBasePlayer.State state;
    public final boolean muted;

    public MuteStateSupplier(SimpleBasePlayer.State state, boolean muted) {
        this.state = state;
        this.muted = muted;
    }

    @Override
    public final Object get() {
        // The State is rebuilt on each get() call, so every call returns a freshly built State.
        SimpleBasePlayer.State state = this.state;
        boolean z = this.muted;
        return state.buildUpon().setIsDeviceMuted(z).build();
    }
}
