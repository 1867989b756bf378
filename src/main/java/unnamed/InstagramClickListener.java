/*
 * On each click it sends a fixed profile address and the activity to openWebPage. Neither the
 * clicked view nor any state is used.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class InstagramClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public InstagramClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens a fixed profile page, like the Twitter and YouTube links.
        activity.openWebPage("https://www.instagram.com/ExampleApp", activity);
    }
}
