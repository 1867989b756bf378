/*
 * Guava Supplier whose get returns the RenderersFactory given to the constructor, the same
 * instance on every call.
 */
package unnamed;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class RenderersFactorySupplier2 implements Supplier {
    public final RenderersFactory renderersFactory;

    public RenderersFactorySupplier2(RenderersFactory renderersFactory) {
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        return this.renderersFactory;
    }
}
