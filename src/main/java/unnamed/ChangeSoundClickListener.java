/*
 * Each click creates a new DialogAthanSound with argument 1 and shows it through the activity's
 * framework FragmentManager, under the tag "Dialog".
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AzanActivity;
import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

/**
 * Opens the athan sound picker full screen, starting on the fajr sound; the picker switches
 * between the prayers itself.
 */
public class ChangeSoundClickListener implements View.OnClickListener {
    public final AzanActivity activity;

    public ChangeSoundClickListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new DialogAthanSound(1).show(activity.getFragmentManager(), "Dialog");
    }
}
