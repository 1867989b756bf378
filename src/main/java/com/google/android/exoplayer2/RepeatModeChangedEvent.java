/*
 * Wraps a player state snapshot as a listener-set event. When the set dispatches it, each
 * Player.Listener receives the snapshot's repeat mode through onRepeatModeChanged.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class RepeatModeChangedEvent implements ListenerSet.Event {
    /**
     * Only the repeatMode of this snapshot is read on dispatch.
     */
    public final SimpleBasePlayer.State state;

    public RepeatModeChangedEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        SimpleBasePlayer.State state = this.state;
        ((Player.Listener) listener).onRepeatModeChanged(state.repeatMode);
    }
}
