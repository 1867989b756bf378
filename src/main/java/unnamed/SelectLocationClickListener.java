package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.SelectLocationActivity;

public class SelectLocationClickListener implements View.OnClickListener {
    public final SelectLocationActivity activity;

    public SelectLocationClickListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only when the network is available and the first-load flag is set. maunal
        // is set before the permission check runs.
        if (activity.loadingHelper.isNetworkAvailable(activity) && activity.session.getFirstLoadLocPage()) {
            activity.maunal = 1;
            activity.CheckUserPermissions();
        }
    }
}
