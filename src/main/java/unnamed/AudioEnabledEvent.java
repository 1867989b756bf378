/*
 * Packages an audio-enabled notification for ExoPlayer's ListenerSet. The event time and decoder
 * counters are captured at construction, and invoke hands them unchanged to onAudioEnabled.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioEnabledEvent implements ListenerSet.Event {
    public final DecoderCounters counters;
    public final AnalyticsListener.EventTime eventTime;

    public AudioEnabledEvent(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        this.eventTime = eventTime;
        this.counters = counters;
    }

    /**
     * Each object passed in must be an AnalyticsListener, or the cast throws ClassCastException.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).onAudioEnabled(eventTime, counters);
    }
}
