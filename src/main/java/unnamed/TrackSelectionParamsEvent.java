/*
 * Wraps an event time and the new TrackSelectionParameters as a ListenerSet event. On invoke, the
 * listener is cast to AnalyticsListener, and onTrackSelectionParametersChanged receives both
 * values as stored. A listener of another type makes the cast throw ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackSelectionParamsEvent
    implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final TrackSelectionParameters parameters;

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener.EventTime eventTime = this.eventTime;
    TrackSelectionParameters trackSelectionParameters = this.parameters;
    ((AnalyticsListener) obj).onTrackSelectionParametersChanged(eventTime, trackSelectionParameters);
  }

  public TrackSelectionParamsEvent(AnalyticsListener.EventTime eventTime2, TrackSelectionParameters trackSelectionParameters) {
    this.eventTime = eventTime2;
    this.parameters = trackSelectionParameters;
  }
}
