/*
 * State passes through the AzanActivity: each move stores progress in seekBarProgress and updates
 * timerText, and releasing the bar reads seekBarProgress back to save it and act on it.
 * onStartTrackingTouch is empty.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorvirio.android.muminun.Common.AzanActivity;

/**
 * Tracks the hour offset while the seek bar is dragged, as SeekBarListener does on the settings
 * screen. The offset last shown is saved when the touch ends, the alarms are rescheduled and the
 * times redrawn.
 */
public class TimeChangeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AzanActivity activity;

    public TimeChangeSeekBarListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.seekBarProgress = progress;
        // For progress 3 the label is "( 3  h  )", with the Arabic letter in place of h when the
        // language is ar.
        StringBuilder sb = new StringBuilder("( ");
        sb.append(progress);
        sb.append(" ");
        sb.append(activity.sessionApp.getLang().equalsIgnoreCase("ar") ? " \u0633 " : " h ");
        sb.append(" )");
        activity.timerText.setText(sb.toString());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.sessionApp.setCountTimeChange(activity.seekBarProgress);
        activity.broadcastIntent(activity);
        // getPrayerDetails is skipped until a user latitude has been stored.
        if (activity.sessionApp.getUserLatitude() != null) {
            activity.getPrayerDetails();
        }
    }
}
