/*
 * Listener-set event that reads the loading flag from a captured playback snapshot and reports it
 * to a player listener.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadingChangedEvent implements ListenerSet.Event {
  public final PlaybackInfo playbackInfo;

  public LoadingChangedEvent(PlaybackInfo playbackInfo) {
    this.playbackInfo = playbackInfo;
  }

  @Override
  public final void invoke(Object obj) {
    PlaybackInfo info = this.playbackInfo;
    Player.Listener listener = (Player.Listener)obj;
    // Both callbacks get the same isLoading value, so a listener overriding either one is told.
    listener.onLoadingChanged(info.isLoading);
    listener.onIsLoadingChanged(info.isLoading);
  }

}
