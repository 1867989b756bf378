/*
 * Shared Ogg extractors factory. Each no-argument call returns a fresh one-element array holding a
 * new OggExtractor. The variant taking a Uri and a map delegates to ExtractorsFactoryDefaults with
 * this factory.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;

import java.util.Map;

public final class OggExtractorsFactory
    implements ExtractorsFactory {
  public static final OggExtractorsFactory INSTANCE = new OggExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    return new Extractor[]{new OggExtractor()};
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
  }
}
