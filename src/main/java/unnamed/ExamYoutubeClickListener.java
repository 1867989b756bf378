package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvirio.android.muminun.Common.ExamActivity;
import com.lorvirio.android.muminun.Common.VideoActivity;
import com.lorvirio.android.muminun.R;
import com.safedk.android.utils.Logger;

/**
 * Opens the video screen when the network check passes, and shows the no-connection message
 * otherwise.
 */
public class ExamYoutubeClickListener implements View.OnClickListener {
    public final ExamActivity activity;

    public ExamYoutubeClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.loading.isNetworkAvailable(activity)) {
            startActivityLogged(activity, new Intent(activity, VideoActivity.class));
        } else {
            activity.loading.MessPoPup(activity.getResources().getString(R.string.no_connection));
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
