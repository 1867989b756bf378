/*
 * ListenerSet event that calls onPlaybackStateChanged on the Player.Listener it is invoked with.
 * It passes playbackState from the PlaybackInfo captured at construction, so the value is fixed
 * when the event is built.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackStateEvent implements ListenerSet.Event {

    public final PlaybackInfo playbackInfo;

    public PlaybackStateEvent(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        int playerConstant = ExoPlayerImpl.a;
        listener.onPlaybackStateChanged(this.playbackInfo.playbackState);
    }
}
