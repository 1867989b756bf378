/*
 * Delivers a media item transition to player listeners. On dispatch, each Player.Listener gets
 * onMediaItemTransition with the stored item and reason.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaItemTransitionEvent implements ListenerSet.Event {
    public final MediaItem mediaItem;
    /**
     * The reason code is passed on exactly as the caller gave it, with no check on its range.
     */
    public final int reason;

    public MediaItemTransitionEvent(MediaItem mediaItem, int reason) {
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int reason = this.reason;
        int i = ExoPlayerImpl.a;
        ((Player.Listener) listener).onMediaItemTransition(mediaItem, reason);
    }
}
