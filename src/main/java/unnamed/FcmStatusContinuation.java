package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FcmStatusContinuation  implements Continuation {
    public static final FcmStatusContinuation INSTANCE = new FcmStatusContinuation();

    /**
     * Ignores the task and its result and always yields 403.
     */
    @Override
    public final Object then(Task task) {
        return 403;
    }
}
