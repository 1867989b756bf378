/*
 * Runnable for the athkar screen. It hides the loading progress first and then runs the activity's
 * search with an empty query.
 */
package unnamed;

import com.lorvirio.android.muminun.Common.AthkarActivity;

/**
 * Main-thread end of AzkarLoadTask2: hides the progress indicator and lists every athkar
 * category.
 */
public final class AzkarLoadedTask implements Runnable {
    public final AthkarActivity activity;

    public AzkarLoadedTask(AthkarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingHelper.hideProgress();
        activity.doSearch("");
    }
}
