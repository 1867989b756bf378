/*
 * Joins two deferred handlers into one: handle passes the same provider to first and then to
 * second, so the constructor's argument order is the call order, and an exception from first means
 * second never runs.
 */
package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredHandlerPair implements Deferred.DeferredHandler {
    public final Deferred.DeferredHandler first;
    public final Deferred.DeferredHandler second;

    public DeferredHandlerPair(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void handle(Provider provider) {
        Deferred.DeferredHandler firstHandler = this.first;
        Deferred.DeferredHandler secondHandler = this.second;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }
}
