/*
 * Schedules TestJobService as a persisted, hourly periodic job and checks whether that job is
 * already pending. Both methods identify the job by the shared id idJob.
 */
package com.lorvirio.android.muminun.Schedual;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class Util {

    /**
     * The same id is used to schedule the job and to look it up, so scheduling again replaces the
     * existing job instead of adding a second one.
     */
    public static final int idJob = 0;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isJobServiceOn(Context context) {
        JobScheduler scheduler = (JobScheduler) context.
                getSystemService(Context.JOB_SCHEDULER_SERVICE);

        boolean hasBeenScheduled = false;

        // Scans every pending job of this app and stops at the first one whose id matches. An
        // empty list gives false.
        for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {

            if (jobInfo.getId() == idJob) {
                hasBeenScheduled = true;
                break;
            }
        }

        return hasBeenScheduled;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void scheduleJob(Context context) {
        ComponentName serviceName = new ComponentName(context,
                TestJobService.class);

        JobInfo.Builder builder = new JobInfo.Builder(idJob, serviceName);

        // Keeping the job across reboots requires the RECEIVE_BOOT_COMPLETED permission in the
        // manifest.
        builder.setPersisted(true);
        // 3600000 ms is 60 × 60 × 1000, which is one hour between runs.
        builder.setPeriodic(3600000L);
        // The job is built on Lollipop and later, but it is submitted only on M or newer. On API
        // 21–22 nothing gets scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
            jobScheduler.schedule(builder.build());
        }
    }
}
