/*
 * Defers adding one provider to a Firebase LazySet until run is called. The set and provider are
 * both fixed at construction, and every run adds that same provider again.
 */
package unnamed;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.LazySet;
import com.google.firebase.inject.Provider;

public final class LazySetAddRunnable implements Runnable {
    public final LazySet set;
    public final Provider provider;

    public LazySetAddRunnable(LazySet lazySet, Provider provider) {
        this.set = lazySet;
        this.provider = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LazySet lazySet = this.set;
        int i = ComponentRuntime.a;
        lazySet.add(provider);
    }
}
