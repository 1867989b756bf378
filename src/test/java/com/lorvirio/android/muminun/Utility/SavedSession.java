/*
 * Gives a test a SessionApp whose preferences file already exists, by committing an empty edit
 * first and only then opening the SessionApp it returns.
 */
package com.lorvirio.android.muminun.Utility;

import android.content.Context;

/**
 * The session a test saves its state in, as an app that has run before has it. SessionApp opens
 * its preferences with MODE_MULTI_PROCESS: while the file is not on disk yet, each new SessionApp,
 * such as the one the app's start-up task (DatabaseOpenTask) opens on a background thread, reloads
 * it, and the reload drops what an older SessionApp's editor applied meanwhile. So the file is
 * written first, and the session returned is opened after that.
 */
public final class SavedSession {
    private SavedSession() {
    }

    public static SessionApp open(Context context) {
        // commit, not apply, so the file is on disk before the second SessionApp is created.
        new SessionApp(context).preferences.edit().commit();
        return new SessionApp(context);
    }
}
