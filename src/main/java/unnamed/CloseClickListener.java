/*
 * Each constructor sets exactly one of the three targets and leaves the other two null. onClick
 * tests them in a fixed order: the settings activity, then the video sub-folder activity, then the
 * dialog. One class therefore serves three different close buttons.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;
import com.lorvirio.android.muminun.Common.VideoSubFolderActivity;
import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Close button. On a screen it is handled as a back press; on a dialog it dismisses the dialog,
 * and when the dialog fills a screen (AppAlarmActivity) it reschedules the alarms, as dismissing
 * does, and closes that screen.
 */
public class CloseClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;
    public final DialogAppSetting dialog;
    public final VideoSubFolderActivity videoSubFolderActivity;

    public CloseClickListener(AppSettingsActivity activity) {
        this.activity = activity;
        this.dialog = null;
        this.videoSubFolderActivity = null;
    }

    public CloseClickListener(VideoSubFolderActivity activity) {
        this.activity = null;
        this.dialog = null;
        this.videoSubFolderActivity = activity;
    }

    public CloseClickListener(DialogAppSetting dialog) {
        this.activity = null;
        this.dialog = dialog;
        this.videoSubFolderActivity = null;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.onBackPressed();
        } else if (videoSubFolderActivity != null) {
            videoSubFolderActivity.onBackPressed();
        } else if (dialog.getShowsDialog()) {
            dialog.dismiss();
        } else {
            // getActivity() is called twice with no null check, so the fragment must still be
            // attached when the button is clicked.
            LoadingRequest.SendDailyBroadCast(dialog.getActivity());
            dialog.getActivity().finish();
        }
    }
}
