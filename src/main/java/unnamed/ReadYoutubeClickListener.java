/*
 * Fills VideoScreenClickListener's two hooks from one ReadActivity: the activity itself as the
 * screen and its loadingRequest field as the helper, read at call time so a replaced helper is
 * picked up.
 */
package unnamed;

import android.app.Activity;

import com.lorvirio.android.muminun.Common.ReadActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * The YouTube button of the readings screen (see VideoScreenClickListener).
 */
public class ReadYoutubeClickListener extends VideoScreenClickListener {
    public final ReadActivity activity;

    public ReadYoutubeClickListener(ReadActivity activity) {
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
