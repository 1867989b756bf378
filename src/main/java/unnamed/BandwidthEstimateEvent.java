/*
 * Delivers one bandwidth sample to analytics listeners: the bitrate together with the elapsed
 * milliseconds and the byte count that the sample covers. All four values are captured once, so
 * every listener gets identical arguments.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class BandwidthEstimateEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final int bitrate;
    public final long elapsedMs;
    public final long bytes;


    /**
     * The arguments are stored as given, with no range checks, so zero or negative byte and time
     * counts reach listeners unchanged.
     */
    public BandwidthEstimateEvent(AnalyticsListener.EventTime eventTime, int bitrate, long elapsedMs, long bytes) {
        this.eventTime = eventTime;
        this.bitrate = bitrate;
        this.elapsedMs = elapsedMs;
        this.bytes = bytes;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onBandwidthEstimate(this.eventTime, this.bitrate, this.elapsedMs, this.bytes);
    }
}
