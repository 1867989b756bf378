/*
 * Wraps a stored MaxFullscreenAdImpl.b and MaxAd as a fullscreen-ad callback: on success it passes
 * the pair to MaxFullscreenAdImpl.b.h.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class AdSuccessCallback implements MaxFullscreenAdImpl.d {
    public final MaxFullscreenAdImpl.b adImpl;
    public final MaxAd ad;

    public AdSuccessCallback(MaxFullscreenAdImpl.b bVar, MaxAd maxAd) {
        this.adImpl = bVar;
        this.ad = maxAd;
    }

    @Override // com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.d
    public void d(MaxError maxError) {
        // Errors get no handling of their own here and go to the shared default in
        // FullscreenAdListenerDefaults.
        FullscreenAdListenerDefaults.$default$d(this, maxError);
    }

    @Override // com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.d
    public final void onSuccess() {
        MaxFullscreenAdImpl.b.h(this.adImpl, this.ad);
    }
}
