/*
 * Captures one player state as an event object that a listener set can invoke once for each
 * registered listener.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Passes the state's timedMetadata to each Player.Listener through onMetadata.
 */
public final class TimedMetadataEvent implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;

    public TimedMetadataEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }

    /**
     * Assumes every object passed in is a Player.Listener; anything else throws ClassCastException
     * at the cast.
     */
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMetadata(this.state.timedMetadata);
    }
}
