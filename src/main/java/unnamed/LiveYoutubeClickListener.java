/*
 * Plugs the live activity and its loadingRequest helper into VideoScreenClickListener. The two
 * overrides only expose what the base class needs to do its work.
 */
package unnamed;

import android.app.Activity;

import com.lorvirio.android.muminun.Common.LiveActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * The YouTube button of the live streams screen (see VideoScreenClickListener).
 */
public class LiveYoutubeClickListener extends VideoScreenClickListener {
    public final LiveActivity activity;

    public LiveYoutubeClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Activity screen() {
        return activity;
    }

    @Override
    protected LoadingRequest loadingRequest() {
        return activity.loadingRequest;
    }
}
