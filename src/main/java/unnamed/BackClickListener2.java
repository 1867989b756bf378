/*
 * A click handler that forwards any click to the held activity's onBackPressed, so the view
 * behaves like the back action.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.SubVideoActivity;

public class BackClickListener2 implements View.OnClickListener {
    public final SubVideoActivity activity;

    public BackClickListener2(SubVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
