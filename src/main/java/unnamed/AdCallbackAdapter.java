/*
 * Holds a callback, a message and an error so that a later success can hand all three to
 * MaxFullscreenAdImpl.b.c. Error reports go to FullscreenAdListenerDefaults.onError together with
 * this adapter.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxError;

public final class AdCallbackAdapter implements MaxFullscreenAdImpl.d {
    public final MaxFullscreenAdImpl.b callback;
    public final String message;
    public final MaxError error;

    public AdCallbackAdapter(MaxFullscreenAdImpl.b bVar, String str, MaxError maxError) {
        this.callback = bVar;
        this.message = str;
        this.error = maxError;
    }

    public void d(MaxError maxError) {
        FullscreenAdListenerDefaults.onError(this, maxError);
    }

    public final void onSuccess() {
        // Passes the values captured at construction, including the stored error, rather than
        // anything produced by the success itself.
        MaxFullscreenAdImpl.b.c(this.callback, this.message, this.error);
    }
}
