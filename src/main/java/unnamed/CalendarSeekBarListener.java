/*
 * Every progress change updates activity.calendarOffset and rewrites the label text. The session
 * is written only in onStopTrackingTouch, not on each intermediate value.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

/**
 * Tracks the Hijri day offset while the seek bar is dragged, the mirror of SeekBarListener. The
 * offset last shown is saved when the touch ends.
 */
public class CalendarSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AppSettingsActivity activity;

    public CalendarSeekBarListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress set from code also changes calendarOffset and the
        // label.
        activity.calendarOffset = progress;
        StringBuilder sb = new StringBuilder("( ");
        sb.append(progress);
        sb.append(" ");
        // An Arabic UI language gets an Arabic letter as the unit and any other language gets D.
        // For progress 3 in English the label reads "( 3  D  )", with the doubled spaces these
        // appends produce.
        sb.append(activity.session.getLang().equalsIgnoreCase("ar") ? " \u0623 " : " D ");
        sb.append(" )");
        activity.calendarTimerText.setText(sb.toString());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saves whichever value onProgressChanged stored last, even if that value was set from
        // code during the drag.
        activity.session.setCountHijriCalenderChange(activity.calendarOffset);
    }
}
