/*
 * Turns a held PlaybackInfo into a listener-set event that, when invoked per listener, reports its
 * play-when-ready flag and playback state through the older two-argument callback.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    /**
     * Set once in the constructor, so every invoke reads the same PlaybackInfo object.
     */
    public final PlaybackInfo playbackInfo;

    public PlayerStateEvent(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        // Calls the older onPlayerStateChanged with the snapshot's play-when-ready flag and
        // playback state.
        Player.Listener listener = (Player.Listener) obj;
        listener.onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState);
    }
}
