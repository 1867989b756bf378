/*
 * A Deferred handler that ignores the provider it is given, so registering it has no effect.
 */
package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class NoOpDeferredHandler implements Deferred.DeferredHandler {
    /**
     * It holds no state, so one shared instance serves all callers.
     */
    public static final NoOpDeferredHandler INSTANCE = new NoOpDeferredHandler();

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // The provider is ignored.
    }
}
