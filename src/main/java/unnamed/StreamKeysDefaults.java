/*
 * Default getStreamKeys for a MediaPeriod, which ignores the selections passed in and returns an
 * empty immutable list.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

/**
 * Default body of MediaPeriod.getStreamKeys.
 */
public final class StreamKeysDefaults {
    public static List $default$getStreamKeys(MediaPeriod mediaPeriod, List list) {
        return Collections.emptyList();
    }
}
