/*
 * Creates a worker by class name through the configured worker factory. If the worker is a
 * RemoteListenableWorker, it ties the given future to the result of that worker's remote work.
 * Every path completes the future, either with that result or with an exception, so anyone waiting
 * on it gets an outcome.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.multiprocess.ListenableWorkerImpl;
import androidx.work.multiprocess.RemoteListenableWorker;

import java.util.Objects;

public final class RemoteWorkerTask implements Runnable {

    public final ListenableWorkerImpl service;
    public final String workerClassName;
    public final WorkerParameters params;
    public final SettableFuture future;

    public RemoteWorkerTask(ListenableWorkerImpl service, String workerClassName, WorkerParameters params, SettableFuture future) {
        this.service = service;
        this.workerClassName = workerClassName;
        this.params = params;
        this.future = future;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(service);
        try {
            ListenableWorker worker = service.mConfiguration.getWorkerFactory()
                    .createWorkerWithDefaultFallback(service.mContext, workerClassName, params);
            // The factory may return null; the failure is then logged and the future fails with an
            // IllegalStateException naming the class.
            if (worker == null) {
                String message = "Unable to create an instance of " + workerClassName;
                Logger.get().error(ListenableWorkerImpl.TAG, message);
                future.setException(new IllegalStateException(message));
                return;
            }
            // A worker that exists but is not remote-capable is rejected the same way.
            if (!(worker instanceof RemoteListenableWorker)) {
                String message = workerClassName + " does not extend " + RemoteListenableWorker.class.getName();
                Logger.get().error(ListenableWorkerImpl.TAG, message);
                future.setException(new IllegalStateException(message));
                return;
            }
            RemoteListenableWorker remoteListenableWorker = (RemoteListenableWorker) worker;
            // setFuture makes the given future follow startRemoteWork's future, so it completes
            // when that one does.
            future.setFuture(remoteListenableWorker.startRemoteWork());
        } catch (Throwable throwable) {
            // Catching Throwable sends even errors into the future instead of letting them escape
            // run.
            future.setException(throwable);
        }
    }
}
