/*
 * Listener event that calls onMediaMetadataChanged, with the stored metadata, on the object passed
 * to invoke. That object must be a Player.Listener, or the cast throws.
 */
package unnamed;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataEvent implements ListenerSet.Event {
    public final MediaMetadata metadata;

    public MediaMetadataEvent(MediaMetadata mediaMetadata) {
        this.metadata = mediaMetadata;
    }

    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaMetadataChanged(this.metadata);
    }
}
