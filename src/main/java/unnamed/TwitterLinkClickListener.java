/*
 * Click handler that passes a fixed web address, together with the settings activity itself, to
 * that activity's openWebPage.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class TwitterLinkClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public TwitterLinkClickListener(AppSettingsActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onClick(View v) {
        AppSettingsActivity settings = activity;
        settings.openWebPage("https://twitter.com/ExampleApp", settings);
    }
}
