/*
 * Cancels a scheduled future when a Play Services task completes, whatever its outcome.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class CancelOnCompleteListener  implements OnCompleteListener {
    public final ScheduledFuture future;

    public CancelOnCompleteListener(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void onComplete(Task task) {
        // false means a run that has already started is allowed to finish instead of being
        // interrupted.
        this.future.cancel(false);
    }
}
