/*
 * Stand-in for SafeDK's DexBridge (an ad SDK monitor, not published for builds like this one).
 * MyApplication.onCreate calls appClassOnCreateBefore to let the monitor start; there is no
 * monitor here, so it does nothing.
 */
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
