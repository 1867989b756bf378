/*
 * Extractor factory singleton that supplies no extractors. The no-argument method returns a new
 * zero-length array, and the URI-and-map variant forwards to the shared default helper with
 * itself.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class EmptyExtractorsFactory implements ExtractorsFactory {
    public static final EmptyExtractorsFactory INSTANCE = new EmptyExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[0];
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }
}
