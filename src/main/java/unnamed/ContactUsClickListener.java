/*
 * Click handler for the contact header of the settings screen. It calls the same static toggle as
 * the calendar header, so the two sections open and close alike.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class ContactUsClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public ContactUsClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the contact us arrow and sub-layout to the activity's toggleSection helper.
        AppSettingsActivity.toggleSection(activity, activity.contactUsArrow, activity.contactUsSubLayout);
    }
}
