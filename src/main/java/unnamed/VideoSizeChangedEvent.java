/*
 * Listener-set event that passes the stored VideoSize, unchanged, to each Player.Listener's
 * onVideoSizeChanged when the set dispatches it.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoSizeChangedEvent implements ListenerSet.Event {
    /**
     * The same object reaches every listener in one dispatch.
     */
    public final VideoSize videoSize;

    public VideoSizeChangedEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onVideoSizeChanged(videoSize);
    }
}
