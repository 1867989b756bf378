/*
 * Continuation that copies a finished Task's outcome into a TaskCompletionSource: its result on
 * success, its exception on failure, and a CancellationException for a cancelled task that carries
 * no exception.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class TaskResultContinuation implements Continuation {

    public final TaskCompletionSource completionSource;

    public TaskResultContinuation(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        // A successful task sets the result and returns null without looking at the exception.
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A cancellation exception is created only when the task itself reports none, so an
        // existing exception takes precedence.
        if (exception == null && task.isCanceled()) {
            exception = new CancellationException("Task was cancelled");
        }
        // A task that failed without an exception and was not cancelled makes this throw
        // NullPointerException.
        Objects.requireNonNull(exception);
        // trySetException does not throw if the source was already completed elsewhere; the call
        // then has no effect.
        completionSource.trySetException(exception);
        return null;
    }
}
