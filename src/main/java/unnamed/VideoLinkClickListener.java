/*
 * Click handler in the hadith details dialog that opens VideoActivity when a network is available,
 * and otherwise shows the no_connection message. The activity is started through a static helper
 * that logs the call first.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import com.lorvirio.android.muminun.Common.VideoActivity;
import com.lorvirio.android.muminun.Dialog.DialogSubHadithDetails;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.safedk.android.utils.Logger;

public class VideoLinkClickListener implements View.OnClickListener {
    public final DialogSubHadithDetails dialog;
    public VideoLinkClickListener(DialogSubHadithDetails dialogSubHadithDetails) {
        dialog = dialogSubHadithDetails;
    }
    @Override
    public void onClick(View view){
        // A new LoadingRequest is built on each click; it serves both for the network check and
        // for the popup message.
        LoadingRequest loading = new LoadingRequest(dialog.getActivity());
        if(loading.isNetworkAvailable(dialog.getActivity())){
            // The intent names only VideoActivity and carries no extras.
            Intent intent = new Intent(dialog.getActivity(), VideoActivity.class);
            startActivityFromDialog(dialog,intent);
        }
        else{
            loading.MessPoPup(dialog.getResources().getString(R.string.no_connection));
        }
    }

    /**
     * Logs the call, returns without doing anything when the intent is null, and otherwise starts
     * the activity from the given DialogFragment.
     */
    public static void startActivityFromDialog(DialogFragment dialogFragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/DialogFragment;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;

        dialogFragment.startActivity(intent);
    }
}
