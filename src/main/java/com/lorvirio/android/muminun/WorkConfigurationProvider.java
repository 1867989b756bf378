/*
 * Builds the WorkManager configuration the application hands out, naming WorkManager's default
 * process and the JobScheduler id range it may use.
 */
package com.lorvirio.android.muminun;

import androidx.work.Configuration;

public class WorkConfigurationProvider {
    /**
     * Process WorkManager treats as its default; the field is public and can be changed before the
     * configuration is built.
     */
    public String processName = "com.lorvirio.android.muminun:process";

    /**
     * The app schedules its own jobs under ids 0 (Schedual.Util.idJob, TestJobService) and 952
     * (SimpleWakefulService.JOB_ID). WorkManager's jobs take ids from 1000 up, so scheduling the
     * periodic work does not replace either of them.
     */
    public Configuration getWorkConfigurationProvider() {
        return new Configuration.Builder()
                .setDefaultProcessName(processName)
                .setJobSchedulerJobIdRange(1000, 20000)
                .build();
    }
}
