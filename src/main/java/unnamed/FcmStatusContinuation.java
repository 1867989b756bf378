package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class FcmStatusContinuation  implements Continuation {
    public static final FcmStatusContinuation INSTANCE = new FcmStatusContinuation();

    /**
     * Ignores the task and its result and always yields 403. The static read is discarded.
     */
    @Override
    public final Object then(Task task) {
        int ignored = FcmBroadcastProcessor.a;
        return 403;
    }
}
