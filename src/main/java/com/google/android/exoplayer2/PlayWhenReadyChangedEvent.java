/*
 * Tells a Player.Listener about a play-when-ready change, reading both values from the State
 * object it was given at construction.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Forwards the state's playWhenReady flag together with the reason it changed.
 */
public final class PlayWhenReadyChangedEvent implements ListenerSet.Event {
  public final SimpleBasePlayer.State state;

  public PlayWhenReadyChangedEvent(SimpleBasePlayer.State state) {
    this.state = state;
  }

  @Override
  public final void invoke(Object obj) {
    // Copying the field into a local once means both arguments come from that same State
    // reference.
    SimpleBasePlayer.State state = this.state;
    ((Player.Listener)obj).onPlayWhenReadyChanged(state.playWhenReady, state.playWhenReadyChangeReason);
  }

}
