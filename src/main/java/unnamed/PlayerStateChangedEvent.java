/*
 * Stores a play-when-ready flag and playback state with their event time, so a ListenerSet can
 * deliver the same player-state change to each AnalyticsListener through invoke.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerStateChangedEvent  implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean playWhenReady;
    /**
     * The playback state is an int code that is passed to listeners unchanged.
     */
    public final int playbackState;

    public PlayerStateChangedEvent(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        this.eventTime = eventTime;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        boolean playWhenReady = this.playWhenReady;
        // The values are read from the fields once per invoke and are the same for every listener.
        int playbackState = this.playbackState;
        ((AnalyticsListener) obj).onPlayerStateChanged(eventTime, playWhenReady, playbackState);
    }
}
