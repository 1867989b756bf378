/*
 * Holds one VideoActivity and forwards every click to its onBackPressed, so the close button
 * leaves the screen exactly as the back key does.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.VideoActivity;

/**
 * A click is handled as a back press on the activity.
 */
public class VideoCloseClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public VideoCloseClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
