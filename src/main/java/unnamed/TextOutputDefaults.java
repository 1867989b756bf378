/*
 * The receiver is passed explicitly as textOutput, and both arguments are ignored, so calling it
 * has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

/**
 * Default body of TextOutput.onCues(List): the cues are ignored.
 */
public final class TextOutputDefaults {
    public static void $default$onCues(TextOutput textOutput, List list) {
    }
}
