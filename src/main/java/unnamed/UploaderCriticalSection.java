/*
 * Critical section for the datatransport SynchronizationGuard. It calls uploader.e() and returns
 * null, because execute must return a value.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {

    public final Uploader uploader;

    public UploaderCriticalSection(Uploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final Object execute() {
        this.uploader.e();
        return null;
    }
}
