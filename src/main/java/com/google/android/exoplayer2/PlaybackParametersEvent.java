/*
 * Wraps a player state so a listener set can deliver its playback parameters: invoke casts each
 * listener it is given to Player.Listener and passes it state.playbackParameters.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackParametersEvent implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackParametersChanged(this.state.playbackParameters);
    }

    public PlaybackParametersEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }
}
