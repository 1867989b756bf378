/*
 * Click handler that passes every click to the activity's back-press handling, so the view behaves
 * as a back button.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AthkarActivity;

public class BackClickListener implements View.OnClickListener {
    public final AthkarActivity activity;

    public BackClickListener(AthkarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
