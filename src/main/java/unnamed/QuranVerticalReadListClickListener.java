package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranVerticalActivity;

public class QuranVerticalReadListClickListener implements View.OnClickListener {
    public final QuranVerticalActivity activity;

    public QuranVerticalReadListClickListener(QuranVerticalActivity activity) {
    this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // NavigateMode is set before the dialog opens, with the same value 3 passed to it.
        activity.NavigateMode = 3;
        activity.DialogDialogQuranReadList(3);
    }
}
