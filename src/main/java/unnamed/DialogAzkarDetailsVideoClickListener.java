/*
 * Opens the video screen from the azkar details dialog, but only when a network connection is
 * available. Without one it shows the no-connection message. The activity is started through
 * startActivityLogged, which writes a log line before each launch.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import com.lorvirio.android.muminun.Common.VideoActivity;
import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.safedk.android.utils.Logger;

public class DialogAzkarDetailsVideoClickListener implements View.OnClickListener{

    public final DialogAzkarDetails dialog;

    public DialogAzkarDetailsVideoClickListener(DialogAzkarDetails dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        LoadingRequest lr = new LoadingRequest(dialog.getActivity());
        // The availability check and the Intent both use the dialog's host activity. The dialog
        // has to be attached when clicked, because getActivity() returns null otherwise.
        if (lr.isNetworkAvailable(dialog.getActivity())) {
            Intent i = new Intent(dialog.getActivity(), VideoActivity.class);
            startActivityLogged(dialog, i);
        } else {
            // The message text is read from the dialog's resources, and nothing is started in this
            // branch.
            lr.MessPoPup(dialog.getResources().getString(R.string.no_connection));
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(DialogFragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/DialogFragment;->startActivity(Landroid/content/Intent;)V");
        // The log line is written even for a null intent. After that the method returns without
        // calling startActivity, so a null intent does not reach the fragment.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
