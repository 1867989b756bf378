/*
 * Click handler that dismisses the captured Quran read-list dialog whenever its view is clicked.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogQuranReadList;

public class QuranReadListDismissListener implements View.OnClickListener {

    public final DialogQuranReadList dialog;

    public QuranReadListDismissListener(DialogQuranReadList dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
