/*
 * Singleton extractor factory. Its no-argument method returns the result of a static call, and its
 * two-argument method passes itself, the URI and the map to a shared default helper.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements com.applovin.exoplayer2.e.l {

    public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return AppLovinExtractorsFactoryDefaults.$default$a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.a.c();
    }
}
