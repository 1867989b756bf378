/*
 * Supplies extractor arrays through one shared instance. The no-argument method delegates to
 * ExtractorDefaults, and the URI-and-map overload passes this instance to a default helper.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorFactory2  implements com.applovin.exoplayer2.e.l {
    public static final ExtractorFactory2 INSTANCE = new ExtractorFactory2();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorDefaults.$default$a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return ExtractorDefaults.createExtractors();
    }
}
