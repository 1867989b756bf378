/*
 * Singleton extractor factory. The no-argument createExtractors returns the array from b.d(), and
 * a, which takes a Uri and a map, delegates to ExtractorDefaults with this factory.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorFactory
    implements com.applovin.exoplayer2.e.l {
  public static final DefaultExtractorFactory INSTANCE = new DefaultExtractorFactory();

  @Override
  public h_2[] a(Uri uri, Map map) {
    return ExtractorDefaults.$default$a(this, uri, map);
  }

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.b.b.d();
  }
}
