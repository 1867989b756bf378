/*
 * Extractor factory whose no-argument method builds a new single-element array holding a fresh
 * Ac3Extractor on each call.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;

import java.util.Map;

public final class Ac3ExtractorsFactory implements ExtractorsFactory {
    public static final Ac3ExtractorsFactory INSTANCE = new Ac3ExtractorsFactory();

    public final Extractor[] createExtractors() {
        Ac3Extractor ac3Extractor = new Ac3Extractor();
        return new Extractor[]{ac3Extractor};
    }

    /**
     * This overload builds nothing itself; it passes this factory, the Uri and the map to the
     * shared default helper.
     */
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }
}
