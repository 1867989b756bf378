/*
 * Stand-in for the logger of SafeDK, an ad SDK monitor that is not published for builds like this
 * one. The app only calls Logger.d with a fixed tag line before starting an activity; this
 * stand-in writes that line to the debug log and does nothing else.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
