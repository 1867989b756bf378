/*
 * A ListenerSet event that passes the stored Tracks to each listener's onTracksChanged; obj must
 * be a Player.Listener.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TracksChangedEvent2 implements ListenerSet.Event {
  public final Tracks tracks;

  public TracksChangedEvent2(Tracks tracks) {
    this.tracks = tracks;
  }

  @Override
  public final void invoke(Object obj) {
    ((Player.Listener) obj).onTracksChanged(tracks);
  }
}
