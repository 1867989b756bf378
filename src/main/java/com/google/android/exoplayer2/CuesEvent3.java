/*
 * Listener-set event that reports the state's current cues to a Player.Listener through both
 * onCues overloads: first the plain cue list, then the whole cue group object.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CuesEvent3 implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;

    public CuesEvent3(SimpleBasePlayer.State state) {
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        listener.onCues(state.currentCues.cues);
        listener.onCues(state.currentCues);
    }
}
