/*
 * Listener-set event that holds a device volume level and a mute flag, both fixed at construction,
 * and passes them unchanged to a player listener's onDeviceVolumeChanged.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DeviceVolumeChangedEvent implements ListenerSet.Event {
  public final int volume;
  public final boolean muted;

  public DeviceVolumeChangedEvent(int volume, boolean muted) {
    this.volume = volume;
    this.muted = muted;
  }

  @Override
  public final void invoke(Object obj) {
    int i = this.volume;
    boolean muted = this.muted;
    Player.Listener listener = (Player.Listener)obj;
    listener.onDeviceVolumeChanged(i, muted);
  }

}
