/*
 * SynchronizationGuard critical section that, when executed, calls uploader.d with the stored
 * events and always returns null.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection2 implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;

    public final Iterable events;

    public UploadCriticalSection2(Uploader uploader, Iterable events) {
        this.uploader = uploader;
        this.events = events;
    }

    @Override
    public final Object execute() {
        this.uploader.d(this.events);
        return null;
    }
}
