/*
 * Listens for one full-screen ad's d callbacks. A success calls the static MaxFullscreenAdImpl.k
 * on that ad, while d with an error is forwarded to FullscreenAdListenerDefaults.$default$d.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxError;

public final class FullscreenAdListener implements MaxFullscreenAdImpl.d {
    public final MaxFullscreenAdImpl ad;

    public FullscreenAdListener(MaxFullscreenAdImpl maxFullscreenAdImpl) {
        this.ad = maxFullscreenAdImpl;
    }

    @Override // com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.d
    public void d(MaxError maxError) {
        FullscreenAdListenerDefaults.$default$d(this, maxError);
    }

    @Override // com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.d
    public final void onSuccess() {
        MaxFullscreenAdImpl.k(this.ad);
    }
}
