/*
 * Delivers a changed audio session id as a ListenerSet event: the listener is cast to
 * Player.Listener and receives the stored id unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioSessionIdEvent
    implements ListenerSet.Event {
  public final int audioSessionId;

  @Override
  public final void invoke(Object obj) {
    int i = this.audioSessionId;
    Player.Listener listener = (Player.Listener) obj;
    listener.onAudioSessionIdChanged(i);
  }

  public AudioSessionIdEvent(int audioSessionId) {
    this.audioSessionId = audioSessionId;
  }
}
