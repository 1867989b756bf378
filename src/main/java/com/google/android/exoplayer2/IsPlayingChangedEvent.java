/*
 * Event for a ListenerSet that tells each Player.Listener whether playback is on, taking the
 * answer from the PlaybackInfo given at construction.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IsPlayingChangedEvent implements ListenerSet.Event {
    public final PlaybackInfo playbackInfo;
    public IsPlayingChangedEvent(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
    @Override
    public final void invoke(Object obj) {
        // The flag is read from the stored PlaybackInfo at invoke time, so every listener gets the
        // same value.
        PlaybackInfo playbackInfo = this.playbackInfo;
        ((Player.Listener) obj).onIsPlayingChanged(playbackInfo.isPlaying());
    }
}
