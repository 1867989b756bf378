/*
 * Wraps one task so that the serial executor is told to move on to its next queued task once this
 * task finishes. The executor and task are captured at construction and each is used once in run.
 */
package androidx.appcompat.app;

import androidx.appcompat.app.AppLocalesStorageHelper;

import java.util.Objects;

public final class SerialExecutorTask implements Runnable {
    public final AppLocalesStorageHelper.SerialExecutor executor;
    public final Runnable task;

    public SerialExecutorTask(AppLocalesStorageHelper.SerialExecutor serialExecutor, Runnable runnable) {
        this.executor = serialExecutor;
        this.task = runnable;
    }

    public final void run() {
        AppLocalesStorageHelper.SerialExecutor serialExecutor = this.executor;
        Runnable runnable = this.task;
        // A null executor fails here with NullPointerException, before the task runs.
        Objects.requireNonNull(serialExecutor);
        try {
            runnable.run();
        } finally {
            // The call sits in finally, so the executor advances whether the task returns normally
            // or throws.
            serialExecutor.scheduleNext();
        }
    }
}
