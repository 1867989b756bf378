/*
 * Guava Supplier that, when asked, builds a new player State from the captured one with the repeat
 * mode set to the captured value.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class RepeatModeSupplier implements Supplier {
    public final SimpleBasePlayer.State state;
    public final int repeatMode;

    public RepeatModeSupplier(SimpleBasePlayer.State state, int repeatMode) {
        this.state = state;
        this.repeatMode = repeatMode;
    }

    @Override
    public final Object get() {
        // The repeat mode int is passed to the builder unchanged, and each get() call builds a new
        // State.
        SimpleBasePlayer.State state = this.state;
        int i = this.repeatMode;
        return state.buildUpon().setRepeatMode(i).build();
    }
}
