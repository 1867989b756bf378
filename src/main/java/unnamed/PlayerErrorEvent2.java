/*
 * Carries an event time and a PlaybackException to analytics listeners through
 * onPlayerErrorChanged. Both values are fixed at construction, and a null error is passed on as
 * given.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerErrorEvent2 implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public PlayerErrorEvent2(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
        this.eventTime = eventTime;
        this.error = playbackException;
    }

    /**
     * Every listener in the set must be an AnalyticsListener, or this cast throws
     * ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlayerErrorChanged(this.eventTime, this.error);
    }
}
