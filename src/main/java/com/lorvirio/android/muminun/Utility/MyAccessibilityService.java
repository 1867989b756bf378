/*
 * Uses accessibility events as a trigger to make sure the alarm-scheduling periodic work is
 * registered. On each event it holds a partial wake lock and asks MyWork whether "ScheduleAlarms"
 * work is already scheduled. If not, it enqueues MyWork as unique periodic work at the Constance
 * interval, then releases the lock.
 */
package com.lorvirio.android.muminun.Utility;

import android.accessibilityservice.AccessibilityService;
import android.os.PowerManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.lorvirio.android.muminun.Alarms.MyWork;

public class MyAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "MyApp:CAll");
        // The 10-minute timeout frees the lock even if code below throws before release is
        // reached.
        wakeLock.acquire(10*60*1000L /*10 minutes*/);

        if (!MyWork.isWorkScheduled("ScheduleAlarms", MyAccessibilityService.this)) {

            final  PeriodicWorkRequest.Builder myWorkBuilder =
                    new PeriodicWorkRequest.Builder(MyWork.class,Constance.WorkMangerTime,Constance.WorkMangerUnitTime)
                            .addTag("ScheduleAlarms");

            PeriodicWorkRequest widgetPeriodicTask = myWorkBuilder.build();
            // REPLACE would cancel and restart the period on every repeated enqueue, which is why
            // this call sits behind the isWorkScheduled check.
            WorkManager.getInstance(MyAccessibilityService.this).enqueueUniquePeriodicWork("ScheduleAlarms", ExistingPeriodicWorkPolicy.REPLACE, widgetPeriodicTask);
        }
        wakeLock.release();

    }

    @Override
    public void onInterrupt() {
    }


}
