/*
 * Wraps a player state in an event that, when dispatched, reports its maximum seek-to-previous
 * position to a listener.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MaxSeekToPreviousChangedEvent implements ListenerSet.Event {
  /**
   * The value is read from this reference at dispatch, not at construction.
   */
  public final SimpleBasePlayer.State state;

  public MaxSeekToPreviousChangedEvent(SimpleBasePlayer.State state) {
    this.state = state;
  }

  /**
   * Passes the captured state's maxSeekToPreviousPositionMs, in milliseconds, to each listener on
   * dispatch.
   */
  @Override
  public final void invoke(Object obj) {
    // Any listener that is not a Player.Listener throws ClassCastException on the next line.
    SimpleBasePlayer.State state = this.state;
    ((Player.Listener) obj).onMaxSeekToPreviousPositionChanged(state.maxSeekToPreviousPositionMs);
  }
}
