/*
 * When the view is clicked, opens a fixed channel web page through the activity's openWebPage,
 * passing the activity itself as the second argument.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class YoutubeClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public YoutubeClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openWebPage(
                "https://www.youtube.com/channel/example-channel/videos",
                activity
        );
    }
}
