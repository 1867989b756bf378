/*
 * A listener-set event that tells each Player.Listener the playback suppression reason held in one
 * player state snapshot.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackSuppressionEvent
    implements ListenerSet.Event {
  public final SimpleBasePlayer.State state;

  /**
   * Passes only the suppression reason from the state captured at construction.
   */
  @Override
  public final void invoke(Object obj) {
    ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(this.state.playbackSuppressionReason);
  }

  /**
   * Keeps the given state reference, which every later invoke call reads.
   */
  public PlaybackSuppressionEvent(SimpleBasePlayer.State state) {
    this.state = state;
  }
}
