/*
 * AsyncFunction that ignores its input and always yields the one ListenableFuture it was built
 * with.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ConstantAsyncFunction implements AsyncFunction {

    public final ListenableFuture future;

    public ConstantAsyncFunction(ListenableFuture future) {
        this.future = future;
    }

    /**
     * The argument is ignored, so every call, including one with null, returns the same future
     * instance.
     */
    @Override
    public final ListenableFuture apply(Object obj) {
        return this.future;
    }
}
