/*
 * A ListenerSet event that passes the shuffle flag of a stored player state to each listener it is
 * invoked on. The flag is read from that state when invoke runs, not when the event is built.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ShuffleModeChangedEvent implements ListenerSet.Event {
  public final SimpleBasePlayer.State state;

  public ShuffleModeChangedEvent(SimpleBasePlayer.State state) {
    this.state = state;
  }

  /**
   * obj must be a Player.Listener, or the cast throws ClassCastException.
   */
  @Override
  public final void invoke(Object obj) {
    SimpleBasePlayer.State state = this.state;
    ((Player.Listener) obj).onShuffleModeEnabledChanged(state.shuffleModeEnabled);
  }
}
