/*
 * Carries an audio session id change to ExoPlayer analytics listeners. The event time and id are
 * fixed at construction and passed as they are to onAudioSessionIdChanged.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioSessionIdChangedEvent implements ListenerSet.Event {
    public final int audioSessionId;
    public final AnalyticsListener.EventTime eventTime;

    public AudioSessionIdChangedEvent(AnalyticsListener.EventTime eventTime, int audioSessionId) {
        this.eventTime = eventTime;
        this.audioSessionId = audioSessionId;
    }

    /**
     * Each object passed in must be an AnalyticsListener, or the cast throws.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int i = this.audioSessionId;
        ((AnalyticsListener) obj).onAudioSessionIdChanged(eventTime, i);
    }
}
