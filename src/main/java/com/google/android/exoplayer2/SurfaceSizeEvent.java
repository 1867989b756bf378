/*
 * Listener-set event that unpacks the state's surface Size into separate width and height ints and
 * passes them to the listener's onSurfaceSizeChanged callback.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SurfaceSizeEvent implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;

    public SurfaceSizeEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onSurfaceSizeChanged(state.surfaceSize.getWidth(), state.surfaceSize.getHeight());
    }
}
