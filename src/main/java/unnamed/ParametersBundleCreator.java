/*
 * Bundleable.Creator that rebuilds DefaultTrackSelector.Parameters from a Bundle, shared as a
 * single stateless instance.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ParametersBundleCreator implements Bundleable.Creator {

    public static final ParametersBundleCreator INSTANCE = new ParametersBundleCreator();

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        DefaultTrackSelector.Parameters parameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT;
        // The work is delegated entirely to Parameters.CREATOR, so bundle contents are read
        // exactly as that creator reads them.
        return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
    }
}
