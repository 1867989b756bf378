/*
 * Settings seek bar handler. While the bar is dragged, it copies progress into the activity's
 * offset and a label. On release, it saves progress plus the bar's minimum to the session, resets
 * the offset and broadcasts.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AppSettingsActivity activity;

    public SeekBarListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.timeOffset = progress;
        StringBuilder sb = new StringBuilder("( ");
        sb.append(progress);
        sb.append(" ");
        // The suffix depends on the session language: "ar" in any case selects the Arabic letter,
        // and every other language gets h.
        sb.append(this.activity.session.getLang().equalsIgnoreCase("ar") ? " \u0633 " : " h ");
        sb.append(" )");
        activity.timerText.setText(sb.toString());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.timeOffset = 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress starts at zero, so the minimum is added back; for example, progress 3 with
        // minimum -12 stores -9.
        activity.session.setCountTimeChange(seekBar.getProgress() + activity.timeSeekBar.minimumValue);
        this.activity.timeOffset = 0;
        this.activity.broadcastIntent(this.activity);
    }
}
