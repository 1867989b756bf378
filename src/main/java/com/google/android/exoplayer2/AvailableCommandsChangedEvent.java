/*
 * A listener event that, when the listener set dispatches it, casts each receiver to
 * Player.Listener and reports the availableCommands of the player state captured at construction.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AvailableCommandsChangedEvent implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;

    @Override
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = this.state;
        ((Player.Listener) obj).onAvailableCommandsChanged(state.availableCommands);
    }

    public AvailableCommandsChangedEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }
}
