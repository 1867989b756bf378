/*
 * Listener-set event that reports a change to skip-silence, with the flag fixed at construction,
 * to each receiver cast to Player.Listener.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SkipSilenceChangedEvent implements ListenerSet.Event {
    public final boolean enabled;

    @Override
    public final void invoke(Object obj) {
        boolean z = this.enabled;
        ((Player.Listener) obj).onSkipSilenceEnabledChanged(z);
    }

    public SkipSilenceChangedEvent(boolean z) {
        this.enabled = z;
    }
}
