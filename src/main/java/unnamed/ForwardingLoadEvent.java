/*
 * Runnable that reports a load start to the media source list's event listener, which it reaches
 * through the forwarding listener's enclosing instance. run unpacks the window index and
 * MediaPeriodId from the stored pair and passes them with the LoadEventInfo and MediaLoadData to
 * onLoadStarted. Every field is final and set once by the constructor.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public final class ForwardingLoadEvent
    implements Runnable {
  public final MediaSourceList.ForwardingEventListener forwardingListener;
  public final LoadEventInfo loadEventInfo;
  public final Pair mediaPeriodPair;
  public final MediaLoadData mediaLoadData;

  /**
   * The pair's contents are not checked here, so a wrong type only fails later, when run executes.
   */
  public ForwardingLoadEvent(MediaSourceList.ForwardingEventListener forwardingListener, Pair mediaPeriodPair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    this.forwardingListener = forwardingListener;
    this.mediaPeriodPair = mediaPeriodPair;
    this.loadEventInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
  }

  @Override
  public final void run() {
    MediaSourceList.ForwardingEventListener forwardingEventListener = this.forwardingListener;
    // mediaPeriodPair.first must hold the window index as an Integer and mediaPeriodPair.second
    // the MediaPeriodId. Other types make the casts throw.
    forwardingEventListener.this$0.eventListener.onLoadStarted(((Integer) mediaPeriodPair.first).intValue(), (MediaSource.MediaPeriodId) mediaPeriodPair.second, this.loadEventInfo, this.mediaLoadData);
  }
}
