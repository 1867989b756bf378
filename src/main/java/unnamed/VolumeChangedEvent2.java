/*
 * Captures a volume value so a ListenerSet can deliver it to each registered Player.Listener
 * through onVolumeChanged.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class VolumeChangedEvent2 implements ListenerSet.Event {
    public final float volume;

    @Override
    public final void invoke(Object obj) {
        float volume = this.volume;
        ((Player.Listener) obj).onVolumeChanged(volume);
    }

    public VolumeChangedEvent2(float volume) {
        this.volume = volume;
    }
}
