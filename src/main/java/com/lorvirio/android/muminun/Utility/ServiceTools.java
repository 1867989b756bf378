/*
 * Checks whether a service whose class name equals the given class's name is listed as running.
 */
package com.lorvirio.android.muminun.Utility;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceTools {

    public static boolean isServiceRunning(Context context ,Class<?> currentService) {
        ActivityManager manager = (ActivityManager)  context.getSystemService( Context.ACTIVITY_SERVICE);
        // MAX_VALUE lifts the cap on listed entries; newer Android releases return only the
        // caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (currentService.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
