/*
 * Listener event that passes the error held in a PlaybackInfo snapshot to each Player.Listener's
 * onPlayerError. The snapshot is fixed at construction and is read each time the event is invoked.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackErrorEvent implements ListenerSet.Event {
    public final PlaybackInfo playbackInfo;

    public PlaybackErrorEvent(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        int i = ExoPlayerImpl.a;
        ((Player.Listener) obj).onPlayerError(this.playbackInfo.playbackError);
    }
}
