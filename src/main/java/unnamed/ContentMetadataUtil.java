/*
 * Reads the cached content length stored under "exo_len", giving -1 when that key is absent.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public final class ContentMetadataUtil {
    public static long getContentLength(ContentMetadata metadata) {
        return metadata.get("exo_len", -1);
    }
}
