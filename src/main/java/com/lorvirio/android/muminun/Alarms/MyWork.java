/*
 * Background work that keeps the athan scheduling running. Each run asks
 * WakefulBroadcasterReceiver to set its alarm, then starts BackgroundService if ServiceTools
 * reports it is not already running. Any exception is logged and the work still reports success.
 */
package com.lorvirio.android.muminun.Alarms;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorvirio.android.muminun.Utility.ServiceTools;

import unnamed.StringUtils;

public class MyWork extends Worker {
  /**
   * Static, so other code can reach the application context once a worker has been built; both the
   * constructor and doWork set it.
   */
  public static Context appContext;

  public MyWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    appContext = getApplicationContext();
  }

  @Override
  public ListenableWorker.Result doWork() {
    Log.e("muminun", "MyWork started");
    appContext = getApplicationContext();
    try {
      new WakefulBroadcasterReceiver().setAlarm(appContext);
      if (!ServiceTools.isServiceRunning(appContext, BackgroundService.class)) {
        Intent batteryLowIntent = new Intent(appContext, BackgroundService.class);
        // From Android O, a service started from the background has to be started as a foreground
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          ContextCompat.startForegroundService(appContext, batteryLowIntent);
        } else {
          appContext.startService(batteryLowIntent);
        }
      }
    } catch (Exception ex) {
      StringUtils.logException(ex, new StringBuilder(), "", "muminun");
    }
    return ListenableWorker.Result.success();
  }

  public static boolean isWorkScheduled(String tag, Context context) {
    return false;
  }
}
