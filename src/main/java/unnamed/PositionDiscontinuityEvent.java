/*
 * A ListenerSet event that reports a position jump to each Player.Listener. It calls the
 * reason-only callback first, then the three-argument one with the old position, the new position
 * and the same reason. The values are fixed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
  public final int reason;
  public final Player.PositionInfo oldPosition;
  public final Player.PositionInfo newPosition;

  public PositionDiscontinuityEvent(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    this.reason = reason;
    this.oldPosition = oldPosition;
    this.newPosition = newPosition;
  }

  @Override
  public final void invoke(Object obj) {
    int reason = this.reason;
    Player.PositionInfo oldPosition = this.oldPosition;
    Player.PositionInfo newPosition = this.newPosition;
    Player.Listener listener = (Player.Listener) obj;
    listener.onPositionDiscontinuity(reason);
    listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
  }
}
