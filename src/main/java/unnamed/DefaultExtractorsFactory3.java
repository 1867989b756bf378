/*
 * Implements the l extractor-factory interface as a stateless singleton. createExtractors returns
 * the array from a.a.c(), and the Uri-and-map overload is delegated to
 * ExtractorDefaults.$default$a with this instance.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory3 implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a.c();
    }

    @Override // com.applovin.exoplayer2.e.l
    public h_2[] a(Uri uri, Map map) {
        return ExtractorDefaults.$default$a(this, uri, map);
    }
}
