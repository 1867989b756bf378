/*
 * The session's question-alert value is the only state: each tap reads it, advances it one step
 * and swaps the icon, then calls the activity's setProgress.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuestionActivity;
import com.lorvirio.android.muminun.R;

/**
 * Cycles the question sound mode 2 → 1 → 0 → 2 (0 reads the questions aloud, 1 keeps the other
 * sounds, 2 is silent), shows the icon of the new mode and applies it to the chime.
 */
public class SoundToggleListener implements View.OnClickListener {
    public final QuestionActivity activity;

    public SoundToggleListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.session.getQuestionAlert() == 2) {
            activity.soundTypeIcon.setImageResource(R.drawable.ic_baseline_notifications_active_24);
            activity.session.setQuestionAlert(1);
        } else if (activity.session.getQuestionAlert() == 1) {
            activity.soundTypeIcon.setImageResource(R.drawable.ic_baseline_volume_up_24);
            activity.session.setQuestionAlert(0);
        } else {
            // Reached for 0 and also for any stored value other than 1 or 2, so an unexpected
            // value resets to 2, silent.
            activity.soundTypeIcon.setImageResource(R.drawable.ic_baseline_notifications_off_24);
            activity.session.setQuestionAlert(2);
        }
        // Called after the new value is saved, so it sees the new mode.
        activity.setProgress();
    }
}
