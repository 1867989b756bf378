/*
 * Disposable handle for a task scheduled through a coroutine HandlerContext. Disposing calls
 * removeCallbacks with the stored task on the context's a field.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackDisposable implements DisposableHandle {

    public final HandlerContext context;

    public final Runnable task;

    public HandlerCallbackDisposable(HandlerContext context, Runnable task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Only the exact Runnable instance held here is passed to removeCallbacks.
        this.context.a.removeCallbacks(this.task);
    }
}
