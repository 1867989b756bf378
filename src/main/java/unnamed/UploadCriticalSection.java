/*
 * Binds an Uploader, a transport context and a timestamp so a SynchronizationGuard can run the
 * uploader's g call with them inside its critical section. execute always returns null.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final long timestamp;

    public UploadCriticalSection(
            Uploader uploader, TransportContext transportContext, long timestamp) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.timestamp = timestamp;
    }

    @Override
    public final Object execute() {
        uploader.g(transportContext, timestamp);
        return null;
    }
}
