/*
 * A Guava Supplier that returns the same factory instance, given at construction, on every get
 * call.
 */
package unnamed;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class RenderersFactorySupplier3 implements Supplier {
  public final RenderersFactory factory;

  public RenderersFactorySupplier3(RenderersFactory factory) {
    this.factory = factory;
  }

  @Override
  public final Object get() {
    return this.factory;
  }
}
