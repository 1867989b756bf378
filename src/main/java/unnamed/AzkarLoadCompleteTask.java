/*
 * Runnable that holds the sync service and stops it when run, so the service ends only once this
 * task has executed.
 */
package unnamed;

import com.lorvirio.android.muminun.Alarms.SyncDataService;

/**
 * Main-thread end of AzkarLoadTask: the azkar table is up to date, so the service stops.
 */
public final class AzkarLoadCompleteTask implements Runnable {
    public final SyncDataService service;

    public AzkarLoadCompleteTask(SyncDataService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopSelf();
    }
}
