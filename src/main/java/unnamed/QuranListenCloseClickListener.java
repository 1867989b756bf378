/*
 * Close control of QuranlistenActivity. It forwards the click to onBackPressed, so closing takes
 * the same path as the system back key, overrides included.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranlistenActivity;

/**
 * A click is handled as a back press on the activity.
 */
public class QuranListenCloseClickListener implements View.OnClickListener {
    public final QuranlistenActivity activity;

    public QuranListenCloseClickListener(QuranlistenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
