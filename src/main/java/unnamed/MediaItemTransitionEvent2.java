/*
 * Listener event that calls onMediaItemTransition, with the stored media item and reason, on the
 * object passed to invoke. That object must be a Player.Listener, or the cast throws.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaItemTransitionEvent2 implements ListenerSet.Event {
    public final MediaItem mediaItem;
    public final int reason;

    public MediaItemTransitionEvent2(MediaItem mediaItem, int i) {
        this.mediaItem = mediaItem;
        this.reason = i;
    }

    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaItemTransition(this.mediaItem, this.reason);
    }
}
