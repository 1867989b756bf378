/*
 * On each click it hands a fixed page address and the activity to openWebPage. The clicked view is
 * not used.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class FacebookClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public FacebookClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens a fixed page, like the Twitter and YouTube links.
        activity.openWebPage("https://www.facebook.com/ExampleApp", activity);
    }
}
