/*
 * Supplies a copy of the player state captured at construction, with any player error cleared and
 * the playback state set from whether its timeline is empty; each get call rebuilds it from that
 * same stored state.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class PlayerStateSupplier2 implements Supplier {
    public final SimpleBasePlayer.State state;

    @Override // com.google.common.base.Supplier
    public final Object get() {
        SimpleBasePlayer.State state = this.state;
        // Clears any error. An empty timeline yields Player.STATE_ENDED (4); anything else yields
        // STATE_BUFFERING (2).
        return state.buildUpon().setPlayerError(null).setPlaybackState(state.timeline.isEmpty() ? 4 : 2).build();
    }

    public PlayerStateSupplier2(SimpleBasePlayer.State state) {
        this.state = state;
    }
}
