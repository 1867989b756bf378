/*
 * Supplier that returns, on every get, the same media source factory given at construction; it
 * never creates a new one.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier implements Supplier {

    public final MediaSource.Factory factory;

    public MediaSourceFactorySupplier(MediaSource.Factory factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return this.factory;
    }
}
