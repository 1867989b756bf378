/*
 * Click listener for the masbaha's video button. It builds a LoadingRequest on the dialog's
 * activity, uses it both for the network check and for the popup, and starts VideoActivity with an
 * explicit intent through the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvirio.android.muminun.Common.VideoActivity;
import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Opens the video screen from the masbaha when the network check passes, and shows the
 * no-connection message otherwise.
 */
public class MasbahaYoutubeClickListener implements View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaYoutubeClickListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A fresh LoadingRequest is built per click; getActivity() supplies the context for the
        // helper, the check and the intent, so the dialog must still be attached.
        LoadingRequest lr = new LoadingRequest(dialog.getActivity());
        if (lr.isNetworkAvailable(dialog.getActivity())) {
            dialog.startActivity(new Intent(dialog.getActivity(), VideoActivity.class));
        } else {
            lr.MessPoPup(dialog.getResources().getString(R.string.no_connection));
        }
    }
}
