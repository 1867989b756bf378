/*
 * Shared singleton extractors factory: createExtractors returns the array from
 * com.applovin.exoplayer2.e.h.c.c(), and the Uri-and-map variant delegates to the default helper
 * in ExtractorsFactoryDefaults.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.$default$a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.h.c.c();
    }
}
