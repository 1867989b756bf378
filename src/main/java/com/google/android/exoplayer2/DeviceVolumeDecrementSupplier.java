/*
 * Supplies a new player state built from a captured one, identical except that the device volume
 * is one lower.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class DeviceVolumeDecrementSupplier implements Supplier {
  public final SimpleBasePlayer.State state;

  public DeviceVolumeDecrementSupplier(SimpleBasePlayer.State state) {
    this.state = state;
  }

  @Override
  public final Object get() {
    SimpleBasePlayer.State state = this.state;
    // Math.max keeps the result at zero or above, so a state at volume 0 yields 0, not -1.
    return state.buildUpon().setDeviceVolume(Math.max(0, state.deviceVolume - 1)).build();
  }

}
