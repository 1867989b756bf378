/*
 * Holds one audio decoder initialization report. When it is dispatched to an AnalyticsListener, it
 * fires both overloads of onAudioDecoderInitialized with the same values.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioDecoderInitializedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final String decoderName;
    public final long initializationDurationMs;
    public final long initializedTimestampMs;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        long j = this.initializationDurationMs;
        long j2 = this.initializedTimestampMs;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // The three-argument overload runs first and takes only the duration. The four-argument
        // one follows, with the timestamp before the duration, which is the reverse of the
        // constructor's order. A listener that handles both overloads sees the event twice.
        analyticsListener.onAudioDecoderInitialized(eventTime, decoderName, j);
        analyticsListener.onAudioDecoderInitialized(eventTime, decoderName, j2, j);
    }

    public AudioDecoderInitializedEvent(AnalyticsListener.EventTime eventTime, String str, long j, long j2) {
        this.eventTime = eventTime;
        this.decoderName = str;
        this.initializationDurationMs = j;
        this.initializedTimestampMs = j2;
    }
}
