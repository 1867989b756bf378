package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.manager.FrameWaiter;

/**
 * A {@link FrameWaiter} that does nothing.
 */
public final class NoOpFrameWaiter implements FrameWaiter {
    /**
     * Registering any activity has no effect; nothing is tracked or waited for.
     */
    @Override
    public void registerSelf(Activity activity) {
        // do nothing
    }
}
