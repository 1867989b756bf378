/*
 * Holds everything a media load error callback needs, so the error can be delivered later. When
 * run, it passes the error to the event listener of the MediaSourceList that encloses the
 * forwarding listener.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public final class LoadErrorRunnable implements Runnable {
  public final MediaSourceList.ForwardingEventListener listener;
  /**
   * first holds an Integer index and second a MediaSource.MediaPeriodId; run casts both back, so
   * any other contents throw ClassCastException.
   */
  public final Pair mediaPeriodIdPair;
  public final LoadEventInfo loadEventInfo;
  public final MediaLoadData mediaLoadData;
  public final IOException exception;
  public final boolean wasCanceled;

  public LoadErrorRunnable(MediaSourceList.ForwardingEventListener listener, Pair mediaPeriodIdPair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, boolean wasCanceled) {
    this.listener = listener;
    this.mediaPeriodIdPair = mediaPeriodIdPair;
    this.loadEventInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
    this.exception = exception;
    this.wasCanceled = wasCanceled;
  }

  @Override
  public final void run() {
    // this$0 is the enclosing MediaSourceList, so the error reaches that list's eventListener and
    // not the forwarding listener itself.
    this.listener.this$0.eventListener.onLoadError((Integer) this.mediaPeriodIdPair.first, (MediaSource.MediaPeriodId) this.mediaPeriodIdPair.second, this.loadEventInfo, this.mediaLoadData, this.exception, this.wasCanceled);
  }
}
