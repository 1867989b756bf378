package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class ShareClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public ShareClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes the share string resource and the activity to LoadingRequest.shareTet.
        LoadingRequest.shareTet(activity.getString(R.string.share), activity);
    }


}
