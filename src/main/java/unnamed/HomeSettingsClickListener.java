/*
 * Click handler on the home screen that builds a new DialogAppSetting with argument 0 and shows it
 * with tag "Dialog" through the activity's FragmentManager.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.Dialog.DialogAppSetting;

public class HomeSettingsClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public HomeSettingsClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }
    @Override
    public void onClick(View v) {
        // Each click makes a new dialog instance, so repeated taps can show more than one.
        DialogAppSetting dlgSetting = new DialogAppSetting(0);
        dlgSetting.show(activity.getFragmentManager(), "Dialog");
    }
}
