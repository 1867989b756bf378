/*
 * Plugs the exam activity and its loading helper into VideoScreenClickListener. The two overrides
 * only expose the fields that the base class needs.
 */
package unnamed;

import android.app.Activity;

import com.lorvirio.android.muminun.Common.ExamActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * The YouTube button of the exam screen (see VideoScreenClickListener).
 */
public class ExamYoutubeClickListener extends VideoScreenClickListener {
    public final ExamActivity activity;

    public ExamYoutubeClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Activity screen() {
        return activity;
    }

    @Override
    protected LoadingRequest loadingRequest() {
        return activity.loading;
    }
}
