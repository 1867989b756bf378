/*
 * Decides, each time it runs, whether a sequenced task's result or a cancellation should be passed
 * on. It reads five values fixed at construction: the task, the output future, the task's future,
 * a returned future and the non-reentrant executor.
 */
package unnamed;

import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.TrustedListenableFutureTask;

public final class FutureChainRunnable implements Runnable {
    public final TrustedListenableFutureTask task;
    public final SettableFuture outputFuture;
    public final ListenableFuture taskFuture;
    public final ListenableFuture returnedFuture;
    public final ExecutionSequencer.TaskNonReentrantExecutor taskExecutor;

    public FutureChainRunnable(TrustedListenableFutureTask trustedListenableFutureTask, SettableFuture settableFuture, ListenableFuture listenableFuture, ListenableFuture listenableFuture2, ExecutionSequencer.TaskNonReentrantExecutor taskNonReentrantExecutor) {
        this.task = trustedListenableFutureTask;
        this.outputFuture = settableFuture;
        this.taskFuture = listenableFuture;
        this.returnedFuture = listenableFuture2;
        this.taskExecutor = taskNonReentrantExecutor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TrustedListenableFutureTask trustedListenableFutureTask = this.task;
        SettableFuture settableFuture = this.outputFuture;
        ListenableFuture listenableFuture = this.taskFuture;
        ListenableFuture listenableFuture2 = this.returnedFuture;
        ExecutionSequencer.TaskNonReentrantExecutor taskNonReentrantExecutor = this.taskExecutor;
        // Once the task is done, the output future is set to follow the task future, taking its
        // value, failure or cancellation.
        if (trustedListenableFutureTask.isDone()) {
            settableFuture.setFuture(listenableFuture);
        } else if (listenableFuture2.isCancelled() && taskNonReentrantExecutor.trySetCancelled()) {
            trustedListenableFutureTask.cancel(false);
        }
    }
}
