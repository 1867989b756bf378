/*
 * Shared Consumer that releases the DRM session reference held by each
 * SampleQueue.SharedSampleMetadata passed to it.
 */
package unnamed;

import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.util.Consumer;

public final class SharedSampleMetadataReleaser implements Consumer {
    public static final SharedSampleMetadataReleaser INSTANCE = new SharedSampleMetadataReleaser();

    @Override
    public final void accept(Object obj) {
        ((SampleQueue.SharedSampleMetadata) obj).drmSessionReference.release();
    }
}
