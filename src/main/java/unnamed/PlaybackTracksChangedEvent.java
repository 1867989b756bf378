/*
 * Listener event that calls onTracksChanged on each Player.Listener given to invoke, passing the
 * tracks from the captured PlaybackInfo's track selector result.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackTracksChangedEvent implements ListenerSet.Event {

    /**
     * Every listener receives tracks from this one PlaybackInfo.
     */
    public final PlaybackInfo playbackInfo;

    public PlaybackTracksChangedEvent(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        int i = ExoPlayerImpl.a;
        ((Player.Listener) obj).onTracksChanged(playbackInfo.trackSelectorResult.tracks);
    }
}
