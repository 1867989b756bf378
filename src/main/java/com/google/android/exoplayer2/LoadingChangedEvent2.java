/*
 * Holds one player state and, for each listener object passed to invoke, reports that state's
 * loading flag to it.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadingChangedEvent2 implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;

    public LoadingChangedEvent2(SimpleBasePlayer.State state) {
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        // Both loading callbacks get the same flag, in this order.
        SimpleBasePlayer.State state = this.state;
        // Any object that is not a player listener makes this cast throw ClassCastException before
        // either callback runs.
        Player.Listener listener = (Player.Listener) obj;
        listener.onLoadingChanged(state.isLoading);
        listener.onIsLoadingChanged(state.isLoading);
    }
}
