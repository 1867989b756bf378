/*
 * A ListenerSet event that forwards a stored event time and metadata to each analytics listener;
 * obj must be an AnalyticsListener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MetadataEvent implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final Metadata metadata;

  public MetadataEvent(AnalyticsListener.EventTime eventTime, Metadata metadata) {
    this.eventTime = eventTime;
    this.metadata = metadata;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener.EventTime eventTime = this.eventTime;
    ((AnalyticsListener) obj).onMetadata(eventTime, metadata);
  }
}
