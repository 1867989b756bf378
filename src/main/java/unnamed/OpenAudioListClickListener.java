/*
 * When the activity reports a network connection, opens the audio list dialog from the home
 * screen; otherwise shows the localized no-connection message.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.R;

public class OpenAudioListClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenAudioListClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loadingRequest.isNetworkAvailable(activity))
            activity.OpenDialogDialogAudioList();
        else
            activity.loadingRequest.MessPoPup(activity.getResources().getString(R.string.no_connection));
    }
}
