/*
 * Each click creates a new DialogLanguage with origin 1 and shows it through the activity's
 * framework FragmentManager, under the tag "Dialog".
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;
import com.lorvirio.android.muminun.Dialog.DialogLanguage;

/**
 * Opens the language picker. Origin 1 makes a pick lead back to HomeActivity and lets a tap
 * outside dismiss the picker.
 */
public class LanguageClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public LanguageClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new DialogLanguage(1).show(activity.getFragmentManager(), "Dialog");
    }
}
