/*
 * Wraps one DefaultDrmSession in a Runnable, so that release(null) can run on the session later on
 * whatever thread or executor runs it.
 */
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.drm.DefaultDrmSession;

public final class DrmSessionReleaser implements Runnable {

    public final DefaultDrmSession session;

    public DrmSessionReleaser(DefaultDrmSession defaultDrmSession) {
        this.session = defaultDrmSession;
    }

    @Override
    public final void run() {
        this.session.release(null);
    }
}
