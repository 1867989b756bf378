/*
 * Holds one MediaMetadata value and, through invoke, passes it to onMediaMetadataChanged on each
 * object given, which must be a Player.Listener; no event time is kept.
 */
package unnamed;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataChangedEvent implements ListenerSet.Event {
    public final MediaMetadata metadata;

    public MediaMetadataChangedEvent(MediaMetadata mediaMetadata) {
        this.metadata = mediaMetadata;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaMetadataChanged(metadata);
    }
}
