/*
 * Runs as a scheduled job that re-arms the app's alarm and makes sure BackgroundService is
 * running. It starts that service in foreground mode on Android O and later. Each step is wrapped
 * in its own try/catch, so a failure in the alarm step does not stop the service check.
 */
package com.lorvirio.android.muminun.Schedual;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.lorvirio.android.muminun.Alarms.BackgroundService;
import com.lorvirio.android.muminun.Alarms.WakefulBroadcasterReceiver;
import com.lorvirio.android.muminun.Utility.ServiceTools;

@SuppressLint("SpecifyJobSchedulerIdRange")
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class TestJobService extends JobService {

    public Context context;
    private static final String TAG = "TestJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i(TAG, "TestJobService started");
        context = this;

        Log.e(TAG, "I'm still work");

        try {
            // A new WakefulBroadcasterReceiver is created on each run only to call setAlarm, so
            // the alarm is set again every time the job fires.
            new WakefulBroadcasterReceiver().setAlarm(context);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage() + "");
        }
        try {
            // The service is started only when ServiceTools reports it is not already running,
            // which avoids a second start on every run.
            if (!ServiceTools.isServiceRunning(context, BackgroundService.class)) {
                Intent intentBackgroundService = new Intent(context, BackgroundService.class);
                intentBackgroundService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // From Android O on, background apps must use startForegroundService. The service
                // is then expected to call startForeground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, intentBackgroundService);
                } else {
                    context.startService(intentBackgroundService);
                    //code for below oreo device
                }
            }
        } catch (Exception e) {

            Log.e(TAG, e.getLocalizedMessage() + "");
        }

        // Returning true tells JobScheduler that work is still in progress for this job. This
        // method never calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.i(TAG, "TestJobService Stop");
        // Returning true asks JobScheduler to reschedule the job when the system stops it early.
        return true;
    }
}
