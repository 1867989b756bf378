/*
 * Singleton extractor factory: the no-argument method returns the array from a static library
 * call, and the uri-and-map variant is delegated to the ExtractorDefaults helper.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorFactory implements com.applovin.exoplayer2.e.l {
    public static final ExtractorFactory INSTANCE = new ExtractorFactory();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorDefaults.$default$a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.g.g.c();
    }
}
