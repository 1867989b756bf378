/*
 * Click handler that shares the R.string.share text for either the settings activity or the player
 * dialog; each constructor sets one of the two fields and leaves the other null.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;
import com.lorvirio.android.muminun.Dialog.DialogPlayer;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class ShareClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;
    public final DialogPlayer player;

    public ShareClickListener(AppSettingsActivity activity) {
        this.activity = activity;
        this.player = null;
    }

    // The player's share block shares the same text.
    public ShareClickListener(DialogPlayer player) {
        this.activity = null;
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // A non-null player wins; its host activity is then used, since the activity field is null
        // on this path.
        if (player != null) {
            LoadingRequest.shareTet(player.getString(R.string.share), player.getActivity());
            return;
        }
        LoadingRequest.shareTet(activity.getString(R.string.share), activity);
    }


}
