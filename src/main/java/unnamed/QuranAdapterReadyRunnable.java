/*
 * Runs on the main thread once the reader's adapter is held in activity.adapter. recycler_view is
 * reached as a static field of QuranVerticalActivity rather than through activity. The adapter is
 * set before the scroll so that the list has items to scroll to, and the position comes from the
 * session's last page.
 */
package unnamed;

import com.lorvirio.android.muminun.Common.QuranVerticalActivity;

/**
 * Main-thread end of QuranAdapterLoader: shows the reader's adapter at the last page read and
 * hides the progress indicator.
 */
public final class QuranAdapterReadyRunnable implements Runnable {
    public final QuranVerticalActivity activity;

    public QuranAdapterReadyRunnable(QuranVerticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuranVerticalActivity.recycler_view.setAdapter(activity.adapter);
        QuranVerticalActivity.recycler_view.scrollToPosition(activity.Session.getLastPage());
        activity.loadingRequest.hideProgress();
    }
}
