/*
 * Guava Supplier whose get() returns the same MediaSource.Factory given at construction, with no
 * new instance created.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier2
    implements Supplier {
  public final MediaSource.Factory factory;

  public MediaSourceFactorySupplier2(MediaSource.Factory factory) {
    this.factory = factory;
  }

  @Override
  public final Object get() {
    return this.factory;
  }
}
