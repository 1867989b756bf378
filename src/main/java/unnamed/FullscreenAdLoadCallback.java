/*
 * Callback that holds an ad object and an ad unit id. On success it passes both to a static method
 * of the ad class, and the error path is delegated to FullscreenAdListenerDefaults.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxError;

public final class FullscreenAdLoadCallback implements MaxFullscreenAdImpl.d {
    public final MaxFullscreenAdImpl ad;
    public final String adUnitId;

    public FullscreenAdLoadCallback(MaxFullscreenAdImpl maxFullscreenAdImpl, String str) {
        this.ad = maxFullscreenAdImpl;
        this.adUnitId = str;
    }

    @Override
    public void d(MaxError maxError) {
        FullscreenAdListenerDefaults.$default$d(this, maxError);
    }

    @Override
    public final void onSuccess() {
        MaxFullscreenAdImpl.o(this.ad, this.adUnitId);
    }
}
