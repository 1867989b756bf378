/*
 * Defers a player state update: get() returns a state matching the captured one except that device
 * volume is set to the captured value.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class DeviceVolumeSupplier  implements Supplier {
    public final SimpleBasePlayer.State state;
    public final int deviceVolume;

    public DeviceVolumeSupplier(SimpleBasePlayer.State state, int deviceVolume) {
        this.state = state;
        this.deviceVolume = deviceVolume;
    }

    @Override
    public final Object get() {
        SimpleBasePlayer.State state = this.state;
        int deviceVolume = this.deviceVolume;
        // The captured state goes through a builder and is rebuilt, so each get() call produces a
        // fresh state object.
        return state.buildUpon().setDeviceVolume(deviceVolume).build();
    }
}
