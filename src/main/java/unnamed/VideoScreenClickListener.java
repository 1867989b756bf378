/*
 * Base for a screen's button that opens VideoActivity: a subclass supplies the hosting activity
 * and its LoadingRequest helper, and each click asks that helper whether the network is up before
 * either starting the screen through startActivityLogged or popping up the no_connection string.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvirio.android.muminun.Common.VideoActivity;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.safedk.android.utils.Logger;

/**
 * A screen's YouTube button: opens the video screen when the network check passes, and shows the
 * no-connection message otherwise.
 */
public abstract class VideoScreenClickListener implements View.OnClickListener {

    protected abstract Activity screen();

    /** The screen's progress and message helper. */
    protected abstract LoadingRequest loadingRequest();

    @Override
    public void onClick(View view) {
        // screen() is called up to three times in one click, so a subclass has to return the same
        // activity every time.
        if (loadingRequest().isNetworkAvailable(screen())) {
            startActivityLogged(screen(), new Intent(screen(), VideoActivity.class));
        } else {
            loadingRequest().MessPoPup(screen().getResources().getString(R.string.no_connection));
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // The log line is written before this check, so it appears even when nothing is started.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
