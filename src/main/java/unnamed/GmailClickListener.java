/*
 * Sends a mailto address through openWebPage, the same helper used for the web links, rather than
 * through a separate mail intent.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class GmailClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public GmailClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens a new mail to the contact address in the mail app.
        activity.openWebPage("mailto:contact@example.com", activity);
    }
}
