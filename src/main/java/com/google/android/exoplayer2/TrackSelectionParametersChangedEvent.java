/*
 * Wraps a player state snapshot so a ListenerSet can pass its track selection parameters to each
 * registered Player.Listener through onTrackSelectionParametersChanged.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackSelectionParametersChangedEvent implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;

    @Override
    public final void invoke(Object obj) {
        // Each listener is cast to Player.Listener, so any other listener type in the set would
        // throw here.
        SimpleBasePlayer.State state = this.state;
        ((Player.Listener) obj).onTrackSelectionParametersChanged(state.trackSelectionParameters);
    }

    public TrackSelectionParametersChangedEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }
}
