/*
 * Acts as a shared TextOutput that ignores subtitles. The CueGroup overload produces no output,
 * and the List overload is forwarded to TextOutputDefaults.$default$onCues with this instance.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;

public final class NoOpTextOutput implements TextOutput {
    public static final NoOpTextOutput INSTANCE = new NoOpTextOutput();

    @Override // com.google.android.exoplayer2.text.TextOutput
    public void onCues(List list) {
        TextOutputDefaults.$default$onCues(this, list);
    }

    @Override // com.google.android.exoplayer2.text.TextOutput
    public final void onCues(CueGroup cueGroup) {
        DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
    }
}
