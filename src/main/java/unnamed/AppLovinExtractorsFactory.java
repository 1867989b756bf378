/*
 * Stateless factory of h_2 arrays, shared through INSTANCE2. createExtractors returns whatever
 * ac.l() yields, and the Uri and Map variant is forwarded to ExtractorsFactoryDefaults with this
 * factory as receiver.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public final class AppLovinExtractorsFactory implements l {

    public static final AppLovinExtractorsFactory INSTANCE2 = new AppLovinExtractorsFactory();

    /**
     * The uri and map arguments are passed through unchanged, so what this returns depends
     * entirely on ExtractorsFactoryDefaults.
     */
    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.$default$a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.ac.l();
    }
}
