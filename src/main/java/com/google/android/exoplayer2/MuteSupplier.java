/*
 * Produces, when get() is called, a player state copied from the captured one with only its
 * device-muted flag replaced by the captured value.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class MuteSupplier  implements Supplier {
    public final SimpleBasePlayer.State state;
    public final boolean deviceMuted;

    public MuteSupplier(SimpleBasePlayer.State state, boolean deviceMuted) {
        this.state = state;
        this.deviceMuted = deviceMuted;
    }

    @Override
    public final Object get() {
        SimpleBasePlayer.State state = this.state;
        boolean deviceMuted = this.deviceMuted;
        // Each call rebuilds from the same captured state, so repeated calls give equal results.
        return state.buildUpon().setIsDeviceMuted(deviceMuted).build();
    }
}
