/*
 * Extractors factory that offers only a TsExtractor. The no-argument form returns a new
 * one-element array holding a fresh extractor on each call. The Uri-and-headers form defers to the
 * shared default helper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.util.Map;

public final class TsExtractorsFactory implements ExtractorsFactory {
    public static final TsExtractorsFactory INSTANCE = new TsExtractorsFactory();

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return new Extractor[]{new TsExtractor()};
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }
}
