/*
 * Supplies a player state that matches the captured state except for the shuffle flag; each call
 * to get starts again from the captured state through buildUpon and builds a new state with the
 * stored flag.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class ShuffleModeStateSupplier implements Supplier {
    public final SimpleBasePlayer.State state;
    public final boolean shuffleModeEnabled;

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return this.state.buildUpon().setShuffleModeEnabled(this.shuffleModeEnabled).build();
    }

    public ShuffleModeStateSupplier(SimpleBasePlayer.State state, boolean shuffleModeEnabled) {
        this.state = state;
        this.shuffleModeEnabled = shuffleModeEnabled;
    }
}
