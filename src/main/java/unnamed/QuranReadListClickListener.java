/*
 * Click handler that calls DialogDialogQuranReadList on the Quran activity with the argument 2 on
 * every click.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranActivity;

public class QuranReadListClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public QuranReadListClickListener(QuranActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.DialogDialogQuranReadList(2);
    }
}
