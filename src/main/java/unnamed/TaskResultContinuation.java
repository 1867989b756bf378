package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

/**
 * Copies a task's outcome into the completion source.
 */
public final class TaskResultContinuation implements Continuation {

    public final TaskCompletionSource completionSource;

    public TaskResultContinuation(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        final TaskCompletionSource taskCompletionSource = this.completionSource;
        // The trySet methods leave a source that is already completed unchanged instead of
        // throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A task that failed without an exception, as a cancelled one does, makes this throw
        // NullPointerException.
        Objects.requireNonNull(exception);
        taskCompletionSource.trySetException(exception);
        return null;
    }
}
