/*
 * Builds the extractor that parses media chunks for a track. It picks a Matroska or fragmented MP4
 * parser from the format's container MIME type and wraps it in a BundledChunkExtractor, and one
 * shared INSTANCE serves as the factory.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.List;

public final class BundledChunkExtractorFactory implements ChunkExtractor.Factory {
    public static final BundledChunkExtractorFactory INSTANCE = new BundledChunkExtractorFactory();

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        ChunkExtractor.Factory factory = BundledChunkExtractor.FACTORY;
        String str = format.containerMimeType;
        // Text containers get no extractor, so callers must handle a null result.
        if (MimeTypes.isText(str)) {
            return null;
        }
        // Any non-text container that is not Matroska goes to the fragmented MP4 extractor, which
        // gets flag value 4 when the boolean is true and 0 otherwise. The list and track output
        // are passed through unchanged.
        Extractor extractor = MimeTypes.isMatroska(str) ? new MatroskaExtractor(1) : new FragmentedMp4Extractor(z ? 4 : 0, null, null, list, trackOutput);
        return new BundledChunkExtractor(extractor, i, format);
    }
}
