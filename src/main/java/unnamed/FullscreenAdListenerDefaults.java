/*
 * Static no-op body for the listener callback d; the given MaxError is ignored.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxError;

public final class FullscreenAdListenerDefaults {
    public static void $default$d(MaxFullscreenAdImpl.d listener, MaxError maxError) {
    }
}
