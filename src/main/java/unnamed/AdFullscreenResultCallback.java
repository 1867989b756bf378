/*
 * Captures five values for a fullscreen-ad completion step and replays them later. onSuccess hands
 * all five stored values unchanged to MaxFullscreenAdImpl.b.i. The error path d defers to the
 * shared default helper.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class AdFullscreenResultCallback implements MaxFullscreenAdImpl.d {
    public final MaxFullscreenAdImpl.b owner;
    public final MaxAd ad;
    public final boolean flag;
    public final com.applovin.impl.mediation.b.c adData;
    public final MaxError error;

    public AdFullscreenResultCallback(MaxFullscreenAdImpl.b bVar, MaxAd maxAd, boolean z, com.applovin.impl.mediation.b.c cVar, MaxError maxError) {
        this.owner = bVar;
        this.ad = maxAd;
        this.flag = z;
        this.adData = cVar;
        this.error = maxError;
    }

    @Override // com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.d
    public void d(MaxError maxError) {
        // The incoming error goes to the default helper; neither the stored owner nor the stored
        // error is used on this path.
        FullscreenAdCallbackDefaults.$default$d(this, maxError);
    }

    @Override // com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.d
    public final void onSuccess() {
        // The stored error travels as captured at construction, because onSuccess itself receives
        // no arguments.
        MaxFullscreenAdImpl.b.i(this.owner, this.ad, this.flag, this.adData, this.error);
    }
}
