/*
 * Animation callback for the calendar screen. The constructor ignores the activity passed to it,
 * and onFinish does nothing.
 */
package unnamed;

import com.lorvirio.android.muminun.Common.CalenderActivity;
import com.lorvirio.android.muminun.Utility.ViewAnimation;

public class CalendarAnimListener implements ViewAnimation.AnimListener {

    public CalendarAnimListener(CalenderActivity activity) {
    }


    @Override
    public void onFinish() {

    }
}
