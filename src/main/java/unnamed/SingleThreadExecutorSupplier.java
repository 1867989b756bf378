/*
 * Supplier that builds a new single-thread executor on each get, wrapped so that submitted tasks
 * return ListenableFuture results. Each call creates a separate executor with its own thread.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorSupplier implements Supplier {
    public static final SingleThreadExecutorSupplier INSTANCE = new SingleThreadExecutorSupplier();

    @Override // com.google.common.base.Supplier
    public final Object get() {
        Supplier<ListeningExecutorService> supplier = DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE;
        // listeningDecorator wraps the plain executor so that submit returns a ListenableFuture
        // instead of a plain Future.
        return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }
}
