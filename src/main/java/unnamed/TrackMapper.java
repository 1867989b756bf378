/*
 * Identity function over Track objects: apply casts its input to Track and returns it unchanged,
 * so any non-Track input throws ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;

public final class TrackMapper  implements Function {
    public static final TrackMapper INSTANCE = new TrackMapper();

    @Override
    public final Object apply(Object obj) {
        Track track = (Track) obj;
        ExtractorsFactory factory = Mp4Extractor.FACTORY;
        return track;
    }
}
