/*
 * Close button of the question screen. It uses onBackPressed, so any back handling that
 * QuestionActivity defines also applies to this button.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuestionActivity;

/**
 * A click is handled as a back press on the activity.
 */
public class CloseClickListener5 implements View.OnClickListener {
    public final QuestionActivity activity;

    public CloseClickListener5(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
