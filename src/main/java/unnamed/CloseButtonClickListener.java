/*
 * Close button of the athan screen. Routing through onBackPressed keeps any back handling that
 * AzanActivity defines in effect for this button.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AzanActivity;

/**
 * A click is handled as a back press on the activity.
 */
public class CloseButtonClickListener implements View.OnClickListener {
    public final AzanActivity activity;

    public CloseButtonClickListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
