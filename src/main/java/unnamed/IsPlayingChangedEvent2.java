/*
 * Wraps a playing-state change so ExoPlayer's ListenerSet can deliver it. invoke passes the
 * captured event time and isPlaying flag to onIsPlayingChanged on each listener given, which must
 * be an AnalyticsListener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IsPlayingChangedEvent2 implements ListenerSet.Event {
    public final boolean isPlaying;
    public final AnalyticsListener.EventTime eventTime;

    public IsPlayingChangedEvent2(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
        this.eventTime = eventTime;
        this.isPlaying = isPlaying;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        boolean z = this.isPlaying;
        ((AnalyticsListener) obj).onIsPlayingChanged(eventTime, z);
    }
}
