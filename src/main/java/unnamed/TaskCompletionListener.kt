package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.CompletableDeferred

/**
 * A simple OnCompleteListener that completes the given CompletableDeferred either
 * exceptionally or not (depending on the result of the `Task`)
 */
class TaskCompletionListener(val deferred: CompletableDeferred<Any?>) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // The exception is checked before isCanceled, so a task with an exception always completes
        // deferred exceptionally.
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                // Cancelling makes awaiters see a CancellationException.
                deferred.cancel()
            } else {
                deferred.complete(task.result)
            }
        } else {
            deferred.completeExceptionally(exception)
        }
    }
}
