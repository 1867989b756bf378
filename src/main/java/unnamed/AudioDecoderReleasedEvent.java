/*
 * ListenerSet event that holds an event time and a decoder name and, when invoked for each
 * registered listener, reports the audio decoder release to it as an AnalyticsListener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioDecoderReleasedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final String decoderName;

    public AudioDecoderReleasedEvent(AnalyticsListener.EventTime eventTime, String decoderName) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
    }

    /**
     * A listener that is not an AnalyticsListener makes the cast throw ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioDecoderReleased(this.eventTime, this.decoderName);
    }
}
