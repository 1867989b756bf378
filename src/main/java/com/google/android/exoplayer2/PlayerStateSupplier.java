/*
 * Wraps one player state in a Guava supplier, so code that expects a supplier gets that same state
 * from every get call.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier(SimpleBasePlayer.State state) {
        this.state = state;
    }

    @Override
    public final Object get() {
        // Always returns the state captured at construction.
        return this.state;
    }
}
