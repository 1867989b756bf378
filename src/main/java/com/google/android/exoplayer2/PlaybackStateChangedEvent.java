/*
 * Relays a playback-state change to a player listener. The state snapshot is captured at
 * construction, and invoke passes only its playbackState field to onPlaybackStateChanged.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackStateChangedEvent implements ListenerSet.Event {

    public final SimpleBasePlayer.State state;

    public PlaybackStateChangedEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }

    /**
     * The listener set supplies each registered listener as an Object, so the cast fails with
     * ClassCastException if one is not a Player.Listener.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackStateChanged(this.state.playbackState);
    }
}
