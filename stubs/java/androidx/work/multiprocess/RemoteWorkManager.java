/*
 * Stand-in for androidx.work.multiprocess.RemoteWorkManager. work-runtime carries only its
 * abstract shell, which needs the work-multiprocess artifact (not served) to make an instance.
 * This replacement keeps the members the app calls and hands them on to WorkManager in the
 * app's own process.
 */
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public class RemoteWorkManager {
    private final WorkManager workManager;

    private RemoteWorkManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static RemoteWorkManager getInstance(Context context) {
        return new RemoteWorkManager(WorkManager.getInstance(context));
    }

    public Operation enqueueUniquePeriodicWork(String uniqueWorkName,
            ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy, PeriodicWorkRequest periodicWork) {
        // Returns WorkManager's Operation, whereas the library's RemoteWorkManager returns a
        // ListenableFuture<Void> from this call.
        return workManager.enqueueUniquePeriodicWork(uniqueWorkName, existingPeriodicWorkPolicy, periodicWork);
    }
}
