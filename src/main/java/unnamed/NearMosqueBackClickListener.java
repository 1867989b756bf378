/*
 * Back button of NearMosqueActivity. Routing the click through onBackPressed makes it behave like
 * the system back key, including any override in the activity.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.NearMosqueActivity;

/**
 * A click is handled as a back press on the activity.
 */
public class NearMosqueBackClickListener implements View.OnClickListener {
    public final NearMosqueActivity activity;

    public NearMosqueBackClickListener(NearMosqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
