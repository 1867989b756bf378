/*
 * Supplier that returns the RenderersFactory given at construction on every get, so every consumer
 * shares that one instance.
 */
package unnamed;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class RenderersFactorySupplier implements Supplier {
    public final RenderersFactory renderersFactory;

    public RenderersFactorySupplier(RenderersFactory renderersFactory) {
        this.renderersFactory = renderersFactory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return renderersFactory;
    }
}
