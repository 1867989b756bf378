package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.SelectLocationActivity;

public class LocationSearchClickListener implements View.OnClickListener {
    public final SelectLocationActivity activity;

    public LocationSearchClickListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Every click is handed to activity.DialogDialogLocationSearch().
     */
    @Override
    public void onClick(View view) {
        activity.DialogDialogLocationSearch();
    }
}
