/*
 * Listener event that calls onTrackSelectionParametersChanged, with the stored parameters, on the
 * object passed to invoke. That object must be a Player.Listener, or the cast throws.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackSelectionParametersEvent implements ListenerSet.Event {
    public final TrackSelectionParameters parameters;

    public TrackSelectionParametersEvent(TrackSelectionParameters trackSelectionParameters) {
        this.parameters = trackSelectionParameters;
    }

    public final void invoke(Object obj) {
        ((Player.Listener) obj).onTrackSelectionParametersChanged(this.parameters);
    }
}
