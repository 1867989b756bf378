/*
 * Guava Supplier that returns the TrackSelector given at construction, the same object on every
 * get. It is declared with the raw type, so callers get an Object.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.common.base.Supplier;

public final class TrackSelectorSupplier implements Supplier {
    public final TrackSelector trackSelector;
    public TrackSelectorSupplier(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }
    @Override
    public final Object get() {
        return trackSelector;
    }
}
