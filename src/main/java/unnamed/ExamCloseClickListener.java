/*
 * Close button of the exam screen. Going through onBackPressed keeps any back handling that
 * ExamActivity defines in effect for this button.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.ExamActivity;

/**
 * A click is handled as a back press on the activity.
 */
public class ExamCloseClickListener implements View.OnClickListener {
    public final ExamActivity activity;

    public ExamCloseClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
