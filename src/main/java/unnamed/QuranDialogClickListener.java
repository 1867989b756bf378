/*
 * Opens the activity's Quran read-list dialog with argument 3 whenever the view is clicked.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranActivity;

public class QuranDialogClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public QuranDialogClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.DialogDialogQuranReadList(3);
    }
}
