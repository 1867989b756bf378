/*
 * Wraps a SimpleBasePlayer.State snapshot as a ListenerSet event. Invoking it casts each listener
 * to Player.Listener and reports that snapshot's playWhenReady and playbackState together in one
 * onPlayerStateChanged call.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerStateChangedEvent2
    implements ListenerSet.Event {
  public final SimpleBasePlayer.State state;

  @Override
  public final void invoke(Object obj) {
    SimpleBasePlayer.State state = this.state;
    ((Player.Listener) obj).onPlayerStateChanged(state.playWhenReady, state.playbackState);
  }

  public PlayerStateChangedEvent2(SimpleBasePlayer.State state) {
    this.state = state;
  }
}
