/*
 * Static helper that takes the factory as its first argument and calls the factory's no-argument
 * createExtractors, so the result depends on the factory alone.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

/**
 * Default body of ExtractorsFactory.createExtractors(Uri, Map).
 */
public final class ExtractorsFactoryDefaults {
    public static Extractor[] $default$createExtractors(ExtractorsFactory extractorsFactory, Uri uri, Map map) {
        // The Uri and the response headers are ignored.
        return extractorsFactory.createExtractors();
    }
}
