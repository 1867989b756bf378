/*
 * Close button of the sub-hadith screen. It uses onBackPressed, so any back handling that
 * SubHadithActivity defines also applies to this button.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.SubHadithActivity;

/**
 * A click is handled as a back press on the activity.
 */
public class CloseClickListener4 implements View.OnClickListener {
    public final SubHadithActivity activity;

    public CloseClickListener4(SubHadithActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
