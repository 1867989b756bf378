/*
 * Animation listener that does nothing: both constructors ignore the activity they receive, and
 * onFinish is empty, so finishing an animation triggers no work.
 */
package unnamed;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;
import com.lorvirio.android.muminun.Common.AzanActivity;
import com.lorvirio.android.muminun.Utility.ViewAnimation;

public class EmptyAnimListener implements ViewAnimation.AnimListener {
    public EmptyAnimListener(AzanActivity activity) {
    }

    public EmptyAnimListener(AppSettingsActivity activity) {
    }

    @Override
    public void onFinish() {
        //do nothing
    }
}
