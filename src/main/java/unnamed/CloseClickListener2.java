/*
 * Close button of the location selection screen. It uses onBackPressed, so any back handling that
 * SelectLocationActivity defines also runs here.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.SelectLocationActivity;

/**
 * A click is handled as a back press on the activity.
 */
public class CloseClickListener2 implements View.OnClickListener {
    public final SelectLocationActivity activity;

    public CloseClickListener2(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
